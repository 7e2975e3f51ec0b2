/*
 * A filter option: its label, the integer value sent, and its selection flag.
 */
package com.brinorel.app.pet.model;

import cn.vallario.hw.base.model.BaseItem;

public class ItemPetFilterOne extends BaseItem {
    public String title;
    public int value;
    public boolean isSelected;
}

/*
 * Theme entry: key is sent as the poster filter, value is its label.
 */
package com.brinorel.app.sale.model;

import cn.vallario.hw.base.model.BaseItem;

public class ItemPosterTheme extends BaseItem {

    public int key;
    public String value;
}

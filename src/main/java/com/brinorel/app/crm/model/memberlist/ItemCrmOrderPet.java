/*
 * Pet and cabinet details attached to an order; petNumber and cateName start as empty strings
 * rather than null.
 */
package com.brinorel.app.crm.model.memberlist;

import cn.vallario.hw.base.model.BaseItem;

public class ItemCrmOrderPet extends BaseItem {
    public String petNumber = "";
    public String cateName = "";
    public int id;
    public String title;
    public String cabinetNum;
    public int cabinetId;
    public int commodityTypeId;
}

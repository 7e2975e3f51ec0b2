/*
 * Holds one wallet record: a numeric amount, its display string, portName and an insert time.
 */
package com.brinorel.app.crm.model;

import cn.vallario.hw.base.model.BaseItem;

import java.util.Date;

/**
 * 宠主钱包记录
 */
public class ItemCrmMoneyRecord extends BaseItem {
    public String portName;

    public double money;
    public String showMoney;
    public Date insertTime;// 时间
}

/*
 * Groups cabinets under one pad with its own id, name and device id. fastjson fills cabinets from
 * the JSON key sub.
 */
package com.brinorel.app.pet.model;

import cn.vallario.hw.base.model.BaseItem;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class ItemCabinetPad extends BaseItem {
    public int id;
    public String name;
    public int deviceId;
    @JSONField(name = "sub")
    public ArrayList<ItemCabinet> cabinets = new ArrayList<>();

}

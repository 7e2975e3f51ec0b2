/*
 * Selectable site entry read from JSON, with siteId mapped to id and isSelect kept as an int flag.
 */
package com.brinorel.app.common.model;

import cn.vallario.hw.base.model.BaseItem;

import com.alibaba.fastjson.annotation.JSONField;

public class ItemSite extends BaseItem {
    @JSONField(name = "siteId")
    public int id;

    public String name;
    public int isSelect;
}

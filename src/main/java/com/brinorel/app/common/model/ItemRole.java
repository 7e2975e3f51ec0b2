/*
 * Role entry mapped from JSON, where identity becomes key and identityName becomes name, and
 * ItemUser compares key against Role.roleKey.
 */
package com.brinorel.app.common.model;

import cn.vallario.hw.base.model.BaseItem;

import com.alibaba.fastjson.annotation.JSONField;

public class ItemRole extends BaseItem {
    @JSONField(name = "identity")
    public String key;
    @JSONField(name = "identityName")
    public String name;
}

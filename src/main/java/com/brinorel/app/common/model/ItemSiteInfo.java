/*
 * Site details read from JSON: name, description, gps coordinates, club contact data, site count,
 * a picture limit taken from the limit key, and several URLs.
 */
package com.brinorel.app.common.model;

import cn.vallario.hw.base.model.BaseItem;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ItemSiteInfo extends BaseItem {
    public int id;
    public String name;
    public String desc;
    public List<Double> gps;

    public String clubLogo;
    public String clubAddress;
    public String clubPhone;

    public int siteCount;

    @JSONField(name = "limit")
    public int recordPicLimit;

    public String sesameUrl;
    public String sesameTitle;
    public String createPetUrl;
    /**
     * This default label stays in place when the JSON has no changeStoreName value.
     */
    public String changeStoreName = "储值";
}

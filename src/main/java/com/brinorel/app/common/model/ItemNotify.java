/*
 * Notification record filled from data, whose getDate formats insertTime through DateUtils with
 * the pattern yyyy-MM-dd.
 */
package com.brinorel.app.common.model;

import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.util.DateUtils;

public class ItemNotify extends BaseItem {
    public int id;
    public String type;
    public String title;
    public String content;
    public String link;
    public String model;
    public long readTime;
    public long insertTime;
    public int clubId;
    public String clubName;
    public int hidden;

    public String icon;

    /**
     * Only the date part of insertTime is kept, and readTime is not used here.
     */
    public String getDate() {
        return DateUtils.formatDate(insertTime, "yyyy-MM-dd");
    }
}

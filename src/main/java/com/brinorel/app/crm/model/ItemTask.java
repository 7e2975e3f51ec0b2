package com.brinorel.app.crm.model;

import cn.vallario.hw.base.model.BaseItem;

/**
 * isDone is an int flag (sample 1), and date is ready-made display text such as "02/20 下午5:47".
 */
public class ItemTask extends BaseItem {
    /**
     * "staffName": "",
     * "id": 2,
     * "staffId": 1202,
     * "isDone": 1,
     * "date": "02/20 下午5:47",
     * "title": "启程回上海"
     */

    public String date;
    public String staffName;
    public String title;

    public int id;
    public int isDone;
    public int staffId;
}

package com.brinorel.app.crm.model;

import cn.vallario.hw.base.model.BaseItem;

/**
 * 销售的顾问项目实体
 * 用于绑定顾问
 */
public class ItemCrmSale extends BaseItem {
    /**
     * "apps":"",
     * "avatar":"",
     * "gender":0,
     * "id":231,
     * "image":"",
     * "name":"",
     * "phone":"",
     * "realname":""
     * "userId: - 86"
     */

    public String avatar;
    public String image;
    public String name;
    public String phone;
    public String realname;

    public int gender;
    public int id;
    /**
     * Separate from id; the sample carries both for one consultant.
     */
    public int userId;
}

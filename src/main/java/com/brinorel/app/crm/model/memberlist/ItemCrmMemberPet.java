package com.brinorel.app.crm.model.memberlist;

import cn.vallario.hw.base.model.BaseItem;

/**
 * Pet bound to a member, with its product details. Gender here is only 1 or 2.
 */
public class ItemCrmMemberPet extends BaseItem {
    // 分类id
    public int id;

    public int petId;

    // 会员名
    public String realname;

    // 宠物名
    public String petName;

    // 手机号
    public String phone;

    // 宠物编号
    public String petNumber;

    // 宠物分类名
    public String petCateName;

    // 绑定时间
    public long bindTime;

    public String productCover;

    // 商品名
    public String title;

    // 商品详情链接
    public String detailUrl;

    // 商品分类名
    public String commodityTypeName;

    // 宠物性别（1 男 2 女）
    public int gender;
}

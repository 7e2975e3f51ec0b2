package com.brinorel.app.crm.model;

import cn.vallario.hw.base.model.BaseItem;

import com.alibaba.fastjson.annotation.JSONField;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberPet;
import com.brinorel.app.crm.model.memberlist.ItemCrmOrder;

import java.util.ArrayList;

/**
 * 会员详情
 */
public class ItemMemberDetail extends BaseItem {
    /**
     * id: 99,
     * insertDate: "2021-02-24",// 创建时间
     * lastSpendDate: "2021-03-21",// 活跃时间
     * workerId: 237,
     * workerName: "",
     * remark: "",// 备注
     * bindStatus: 0,// 是否绑定
     * markLevel: "重点推",// 标识Id
     * markLevelId: 2,
     * wechatCode: "",
     * gender: 0,
     * source: "",// 客户来源
     * realname: "",
     * realavatar: "",// 头像
     * phone: "",
     * pet: [{…}],// 宠物
     * orders: [{…}],// 订单
     * cardNumber:"8888",// 卡号
     * totalWalletMoney: "0.01",
     * usedWalletMoney:"0",
     * leftWalletMoney: "0.01")
     */

    public ArrayList<ItemCrmOrder> orders = new ArrayList<>();
    /**
     * The JSON key is singular "pet", but the field holds a list.
     */
    @JSONField(name = "pet")
    public ArrayList<ItemCrmMemberPet> pets = new ArrayList<>();
    public String cardNumber;
    public String insertDate;
    public String lastSpendDate;
    public String markLevel;
    public String phone;
    public String realavatar;
    public String realname;
    public String remark;
    public String source;
    /**
     * The wallet amounts come as strings. In the sample, left 0.01 is total 0.01 minus used 0.
     */
    public String totalWalletMoney;
    public String usedWalletMoney;
    public String leftWalletMoney;
    public String workerName;
    public String wechatCode;

    public int gender;
    public int id;
    /**
     * markLevel is the display name and markLevelId the level number, e.g. "重点推" with 2.
     */
    public int markLevelId;
    public int workerId;
    /**
     * 绑定顾问状态,
     * 0：未绑定
     * 1：已绑定
     * 2：待绑定
     */
    public int bindStatus;
}

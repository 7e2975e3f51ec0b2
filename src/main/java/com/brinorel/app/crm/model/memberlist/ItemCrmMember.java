package com.brinorel.app.crm.model.memberlist;

import cn.vallario.hw.base.model.BaseItem;

import java.util.ArrayList;

/**
 * Member row in the CRM list. Money fields are strings, while insertTime and lastMaintainTime are
 * long numbers.
 */
public class ItemCrmMember extends BaseItem {
    public int id;

    // 所有者id
    public int workerId;

    // 用户id
    public int userId;

    // 会员名字
    public String realname;

    // 会员头像
    public String realavatar;

    // 手机号
    public String phone;

    public String address;

    // 国家
    public String country;

    public String idCardNumber;

    // 生日
    public int birthday;

    // 性别：0 不限 1 男 2 女
    public int gender;

    // 插入渠道
    public int insertSource;

    // 0 未删除 1删除到回收站 2永久删除
    public int isDel;

    // 是否芝麻会员：0 普通会员 1芝麻会员
    public int isSesame;

    // 芝麻信息最近更新时间
    public String latestSesameTime;

    // 是否绑定了
    public int potentialId;

    // 备注
    public String remark;

    // 芝麻会员卡号
    public String cardNumber;

    // 剩余转账金额
    public String leftWalletMoney;

    // 标记等级
    public int markLevelId;

    // 总转账金额
    public String totalWalletMoney;

    // 已使用转账金额
    public String usedWalletMoney;

    // 最近消费日期
    public String lastSpendDate;

    // 支付宝用户id
    public String alipayUserId;

    // 最后一次修改时间
    public long lastMaintainTime;

    // 录入时间
    public long insertTime;

    /**
     * Orders and pets start as empty lists, so they are never null unless a later assignment sets
     * them to null.
     */
    public ArrayList<ItemCrmOrderInfo> orders = new ArrayList<>();
    public ArrayList<ItemCrmMemberPet> pets = new ArrayList<>();
}

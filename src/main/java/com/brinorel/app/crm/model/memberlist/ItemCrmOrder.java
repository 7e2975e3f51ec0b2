package com.brinorel.app.crm.model.memberlist;

import cn.vallario.hw.base.model.BaseItem;

import com.brinorel.app.crm.model.enums.OrderStatus;

/**
 * Status here is text, while ItemCrmOrderInfo uses numbers; both resolve to OrderStatus.
 */
public class ItemCrmOrder extends BaseItem {
    // 订单编号
    public String subscriptionNo;

    // 状态（NORMAL 正常, OVERDUEDAYS 逾期, SURRENDER 退租, END 结束）
    public String status;

    // 支付宝用户id
    public String alipayUserId;

    // 是否外链：0 非外链 1外链
    public int isLink;

    // 商品id
    public int petId;

    // 商品名字
    public String productName;

    // 绑定时间
    public long bindTime;

    // 退租实际费用
    public double actualMoney;

    // 更新时间
    public long updateTime;

    // 宠物信息
    public ItemCrmOrderPet petInfo;

    public ItemCrmOrderInfo orderInfo;

    // 签订日期
    public long signTime;

    /**
     * Null or unrecognised text yields Other.
     */
    public OrderStatus getStatus(){
        return OrderStatus.getStatusByStr(status);
    }
}

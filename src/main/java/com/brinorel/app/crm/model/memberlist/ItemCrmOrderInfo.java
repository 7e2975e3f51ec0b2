package com.brinorel.app.crm.model.memberlist;

import cn.vallario.hw.base.model.BaseItem;

import com.brinorel.app.crm.model.enums.OrderStatus;

/**
 * Same order as ItemCrmOrder, but status is numeric and signTime is a string here.
 */
public class ItemCrmOrderInfo extends BaseItem {
    // 订单编号
    public String subscriptionNo;

    // 状态（1 正常, 2 逾期, 3 退租, 4 结束）
    public int status;

    // 支付宝用户id
    public String alipayUserId;

    // 是否外链：0 非外链 1外链
    public int isLink;

    // 签订时间
    public String signTime;

    // 退租实际费用
    public double actualMoney;

    // 抵扣金额
    public String deductionAmount;

    // 剩余租金
    public String remainAmount;

    // 总租期
    public int stages;

    // 已扣款期数
    public int useStages;

    // 本期逾期期数
    public int userStages;

    // 产品名
    public String productName;

    // 更新时间
    public long updateTime;

    // 订单状态
    public OrderStatus getStatus(){
        // 0 or any value outside 1 to 4 gives Other.
        return OrderStatus.getStatusByInt(status);
    }
}

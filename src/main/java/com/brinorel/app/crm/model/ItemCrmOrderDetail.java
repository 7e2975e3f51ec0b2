package com.brinorel.app.crm.model;

import cn.vallario.hw.base.model.BaseItem;

import com.brinorel.app.crm.model.enums.OrderStatus;
import com.brinorel.app.crm.model.memberlist.ItemCrmOrderPet;

/**
 * 宠主的订单详情
 */
public class ItemCrmOrderDetail extends BaseItem {
    /**
     * "actual_money": "￥1666.66",
     * "alipay_account": "",
     * "all_time": 3,
     * "auth_phone": "",
     * "cycle": 3,
     * "down_payment": "￥999.99",
     * "is_debug": 0,
     * "is_delay": 0,
     * "nickname": "",
     * "once_info_str": "首期1000元",
     * "once_price": "1000.0",
     * "order_id": 306,
     * "original_price": "￥1666.66",
     * "period_type": "",
     * "pet_id": 175,
     * "petInfo": {},
     * "phone": "",
     * "plan_pay_date": "每月25号",
     * "product_name": "免费领养版1", // 方案名称
     * "remain_amount": "￥666.67",
     * "rescind_reason": "",
     * "rescind_time": 0,
     * "signTime": "2021-03-25 20:18:18",
     * "stages": 3,
     * "status": 2,
     * "status_name": "进行中",
     * "subscription_no": "2316况.12",
     * "unit_price": "￥555.56"
     * "use_stages": 0
     */


    public String actualMoney;
    public String alipayAccount;
    public int allTime; // 评估次数
    public String authPhone;

    public int cycle;

    /**
     * The money values arrive as formatted text such as "￥999.99", so they are strings, not
     * numbers.
     */
    public String downPayment;
    public int isDebug;
    public int isDelay;
    public String nickName;
    public String onceInfoStr;  // 首期方案   扣费规则
    public String oncePrice;
    public int orderId;
    public String originalPrice; // 挂牌价
    public String periodType;

    public int petId;
    /**
     * The nested petInfo object maps onto ItemCrmOrderPet.
     */
    public ItemCrmOrderPet petInfo;
    public String phone;
    public String planPayDate;  // 付费计划日
    public String productName; // 方案名称
    /**
     * In the sample, remainAmount ￥666.67 is actualMoney ￥1666.66 minus downPayment ￥999.99.
     */
    public String remainAmount;
    public String rescindReason;
    public int rescindTime;
    public String signTime;
    public int stages; // 实际记录数量
    public int status;
    public String statusName;
    public String subscriptionNo; // 合同号码
    public String unitPrice;// 单价
    public int useStages;// 扣费期数

    /**
     * Converts the raw status int on each call; the int field itself is never changed.
     */
    public OrderStatus getStatus() {
        return OrderStatus.getStatusByInt(status);
    }
}

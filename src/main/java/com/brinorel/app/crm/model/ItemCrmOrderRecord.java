package com.brinorel.app.crm.model;

import cn.vallario.hw.base.model.BaseItem;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 宠主的订单扣费记录
 */
public class ItemCrmOrderRecord extends BaseItem {
    /**
     * id	int	id
     * deduction_amount	int	金额
     * payment_ts_local	string	缴费时间  北京时间
     * plan_pay_date	string	计划支付时间  北京时间
     * sort	int	序号
     * status	int	状态 0:扣款中;1:扣款成功;2:扣款失败
     * statusColor	string	状态颜色
     * statusName	string	状态
     */

    public double deductionAmount;
    /**
     * Both time fields are Beijing time strings.
     */
    public String paymentTsLocal;
    public String planPayDate;
    public int sort;
    public int status;
    public String statusColor;
    /**
     * The JSON key is "statusNames", not the "statusName" that the field and the list above
     * suggest.
     */
    @JSONField(name = "statusNames")
    public String statusName;

}

package com.brinorel.app.crm.model;

import cn.vallario.hw.base.model.BaseItem;

/**
 * 潜在客户详情
 */
public class ItemPotentialDetail extends BaseItem {
    /**
     * gender: 0,// 性别：0：无；1:男；2:女
     * id: 133,
     * insertDate: "2021-02-17",// 插入事件
     * lastMaintainDate: "2021-03-02",// 最近跟进事件
     * markLevel: "一般",// 标识等级名称
     * markLevelId: 3,// 标识等级
     * phone: "",// 联系方式
     * realname: "",// 昵称
     * remark: "京东卡回款",// 备注
     * bindStatus: 0// 绑定状态 ：0未绑定，1绑定
     * source: "kk",// 来源
     * realavatar: "my_net_img",// 头像
     * wechatCode: "",// 微信号
     * workerId: 231,// 销售Id
     * workerName: "",// 销售名称
     */

    public int bindStatus;
    public int gender;
    public int id;
    public String insertDate;
    /**
     * A date string in the same "yyyy-MM-dd" form as insertDate.
     */
    public String lastMaintainDate;
    public String markLevel;
    public String phone;
    public String realavatar;
    public String realname;
    public String remark;
    public String source;
    public String wechatCode;
    public String workerName;

    public int markLevelId;
    public int workerId;
}

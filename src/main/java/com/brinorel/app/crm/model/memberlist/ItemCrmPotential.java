package com.brinorel.app.crm.model.memberlist;

import cn.vallario.hw.base.model.BaseItem;

/**
 * realname and phone default to empty strings. Dates here are strings, unlike the long times in
 * ItemCrmMember.
 */
public class ItemCrmPotential extends BaseItem {
    public int id;

    // 所有者id
    public int workerId;

    // 会员名
    public String realname = "";

    // 手机号
    public String phone = "";

    // 性别：0 不限 1 男 2 女
    public int gender;

    // 标记等级
    public int markLevelId;

    // 任务状态:(暂无|即将到期|已经逾期)
    public String taskStatus;

    // 任务标签：(今日|过去)
    public String taskTag;

    // 任务时间
    public String taskTime;

    // 录入时间
    public String insertDate;

    // 最后维护时间
    public String lastMaintainDate;

    // 1 vip会员，0 否
    public int isVipUser;
}

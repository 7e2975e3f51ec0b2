package com.brinorel.app.crm.model;

import cn.vallario.hw.base.model.BaseItem;

import java.util.ArrayList;

/**
 * 会员 销售/策划/前台 跟进记录
 */
public class ItemCrmMemberRecord extends BaseItem {
    /**
     * id: "1"
     * content: "只能更改为跟进状态"
     * time: "2021年03月20日"
     * optionName: "客服：待单"
     * images: [ {imageUrl: "my_net_img_1", imgMin: "my_net_img2_1"},
     * {imageUrl: "my_local_img_2"}]
     * insertDate: "2021-03-21 00:24:27"
     * <p>
     * taskTag: "1"
     * taskTime: "2021-3-2 12:01-13:02"
     * taskStatus: 0
     * <p>
     * able: 1
     * status: 0// 状态  0:跟进中  1:已完结  2:已取消
     */

    public String content;
    public String time;// 2021年03月21日
    public int id;
    public int able;
    /**
     * 0 following up, 1 finished, 2 cancelled.
     */
    public int status;
    public String optionName;//  客服：待单
    public String insertDate;// 插入时间  2021-03-21 00:24:27

    public int isTodo;
    public int taskStatus;// 任务：0 待完成 1 已完成
    public String taskTag;
    public String taskTime;// "2021-3-2 12:01-13:02"

    /**
     * Starts as an empty list, so it is not null when nothing fills it.
     */
    public ArrayList<String> images = new ArrayList<>();

}

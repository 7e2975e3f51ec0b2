package com.brinorel.app.sale.model;

import cn.vallario.hw.base.model.BaseItem;

/**
 * Only id, title, url and cover are used by the poster grid. An id of 0 marks the customize
 * placeholder.
 */
public class ItemPoster extends BaseItem {

    public int id;//编号
    public String title;//海报标题
    public String url;//海报链接
    public String tags;//海报标签
    public String cover;//封面图(APP用)
    public int showNew;//是否是新上上架海报
    public int hidden;//是否需要隐藏
    public int purpose;//用途分类
    public int sortList;//显示序
    public long insertTime;//添加时间
    public int size;//宽高比例
    public long startTime;//上架开始时间
    public long endTime;//上架结束时间
}

/*
 * Holds the member-list filter groups and sort options, caches them per role, member role and pool
 * flag, and turns the chosen options into request parameters. parseFilter builds the object from
 * server JSON, marks the first sort as selected and writes the result as fastjson text to
 * key-value storage. getFilterCache reads that text back under the same key. getFilters, toParams
 * and hasChosenFilter all read the isSelected flags on each group's items.
 */
package com.brinorel.app.crm.model.memberlist;

import android.text.TextUtils;

import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.util.KVUtils;

import com.alibaba.fastjson.JSON;
import com.brinorel.app.GlobalModels;
import com.brinorel.app.common.model.ItemSort;
import com.brinorel.app.common.model.enums.MemberRole;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemCrmMemberFilter extends BaseItem {

    /**
     * The full key is this prefix plus current role, member role and isPool, so each combination
     * caches its own filter.
     */
    public static final String KV_KEY = "item_filter_crm_f*9";
    /**
     * Group key that getFilters keeps when only mark-level filters are requested.
     */
    public static final String GROUP_NAME = "markLevelIds";

    public ArrayList<ItemCrmMemberFilterGroup> filterGroups = new ArrayList<>();
    public ArrayList<ItemSort> sorts = new ArrayList<>();

    // 读取缓存的筛选条件，没有缓存时返回空筛选
    public static ItemCrmMemberFilter getFilterCache(MemberRole memberRole, boolean isPool){
        // The key appends the current role, the member role's string form and "true" or "false",
        // so it must be built exactly as in parseFilter to find that entry.
        String filterString = KVUtils.getString(KV_KEY + GlobalModels.getCurrentRole() + memberRole + isPool, "");
        if(!TextUtils.isEmpty(filterString)){
            return JSON.parseObject(filterString, ItemCrmMemberFilter.class);
        }
        return new ItemCrmMemberFilter();
    }

    public static ItemCrmMemberFilter parseFilter(JSONObject data, MemberRole memberRole, boolean isPool) throws JSONException {
        ItemCrmMemberFilter filter = new ItemCrmMemberFilter();
        filter.filterGroups = ItemCrmMemberFilterGroup.parseList(getJSONArray(data, "screen"));
        filter.sorts = parseList(getJSONArray(data, "sort"), ItemSort.class);
        // Selecting the first sort means toParams sends a sort whenever the server supplied at
        // least one.
        if(filter.sorts.size() > 0) {
            filter.sorts.get(0).isSelected = true;
        }

        // Each parse replaces the cached copy for this role, member role and pool combination.
        KVUtils.putString(KV_KEY + GlobalModels.getCurrentRole() + memberRole + isPool, JSON.toJSONString(filter));
        return filter;
    }

    /**
     * Returns the item objects themselves, not copies, so changing their isSelected flags changes
     * this filter. With isMarkFilterOnly set, only the markLevelIds group is read.
     */
    public ArrayList<ItemCrmMemberFilterOne> getFilters(boolean isMarkFilterOnly, boolean onlySelected){
        ArrayList<ItemCrmMemberFilterOne> filters = new ArrayList<>();
        for (ItemCrmMemberFilterGroup group : filterGroups) {
            if(isMarkFilterOnly && !GROUP_NAME.equals(group.key))
                continue;
            if (onlySelected) {
                for (ItemCrmMemberFilterOne item : group.items) {
                    if(item.isSelected) {
                        filters.add(item);
                    }
                }
            }else{
                filters.addAll(group.items);
            }
        }
        return filters;
    }

    /**
     * A group adds an entry only if it has selected items. For example, selected values 2 and 5
     * give "2,5" under the group's key. Groups with nothing selected leave any existing entry in
     * params untouched.
     */
    public void toParams(HashMap<String, Object> params){
        for (ItemCrmMemberFilterGroup group : filterGroups) {
            ArrayList<Integer> values = new ArrayList<>();
            for (ItemCrmMemberFilterOne item : group.items) {
                if(item.isSelected){
                    values.add(item.value);
                }
            }
            if(values.size() > 0) {
                params.put(group.key, TextUtils.join(",", values));
            }
        }

        // Only the first selected sort is sent, under the key "sort".
        for (ItemSort item : sorts) {
            if(item.isSelected){
                params.put("sort", item.value);
                break;
            }
        }
    }

    /**
     * Only filter items are checked; a selected sort does not count as a chosen filter.
     */
    public boolean hasChosenFilter(){
        for (ItemCrmMemberFilterGroup group : filterGroups) {
            for (ItemCrmMemberFilterOne item : group.items) {
                if(item.isSelected){
                    return true;
                }
            }
        }
        return false;
    }
}

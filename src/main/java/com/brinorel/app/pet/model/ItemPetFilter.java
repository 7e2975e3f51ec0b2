/*
 * Holds the filter groups and sort options from a server response. It caches them as JSON under a
 * key for the current user's site, restores that cache, and turns the selections into request
 * parameters. parseFilter and getFilterCache both read the current user's siteId.
 */
package com.brinorel.app.pet.model;

import android.text.TextUtils;

import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.util.KVUtils;

import com.alibaba.fastjson.JSON;
import com.brinorel.app.GlobalModels;
import com.brinorel.app.common.model.ItemSort;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemPetFilter extends BaseItem {
    /**
     * The site id is appended to this prefix, so each site has its own cache entry.
     */
    public static final String KV_KEY_PET = "item_filter_34*L";

    public ArrayList<ItemPetFilterGroup> filterGroups = new ArrayList<>();
    public ArrayList<ItemSort> sorts = new ArrayList<>();

    public static ItemPetFilter parseFilter(JSONObject object) throws JSONException {
        ItemPetFilter filter = new ItemPetFilter();
        filter.filterGroups = ItemPetFilterGroup.parseList(getJSONArray(object, "screen"));
        filter.sorts = parseList(getJSONArray(object, "sort"), ItemSort.class);
        // The first sort option starts out selected, so toParams sends a sort by default. An empty
        // "sort" array leaves no sort selected.
        if (filter.sorts.size() > 0) filter.sorts.get(0).isSelected = true;

        // The cache is rewritten on every parse, including the preselected first sort.
        KVUtils.putString(KV_KEY_PET + GlobalModels.getCurrentUser().siteId, JSON.toJSONString(filter));

        return filter;
    }

    /**
     * Falls back to a new filter with empty lists when nothing is cached for the site.
     */
    public static ItemPetFilter getFilterCache() {
        ItemPetFilter filter;

        String filterJson = KVUtils.getString(KV_KEY_PET + GlobalModels.getCurrentUser().siteId, "");
        if (!TextUtils.isEmpty(filterJson)) {
            filter = JSON.parseObject(filterJson, ItemPetFilter.class);
        } else {
            filter = new ItemPetFilter();
        }
        return filter;
    }

    /**
     * For each group, only the first selected option is sent, as group.key mapped to its value.
     * Groups with nothing selected add no entry. Example: group key "age" with a selected option
     * of value 2 puts age=2. A later group with the same key overwrites an earlier one.
     */
    public void toParams(HashMap<String, Object> params) {
        for (ItemPetFilterGroup group : filterGroups) {
            for (ItemPetFilterOne one : group.items) {
                if (one.isSelected) {
                    params.put(group.key, one.value);
                    break;
                }
            }
        }
        // 排序
        for (ItemSort sort : sorts) {
            // Only the first selected sort is sent, under "sort".
            if (sort.isSelected) {
                params.put("sort", sort.value);
                break;
            }
        }
    }
}

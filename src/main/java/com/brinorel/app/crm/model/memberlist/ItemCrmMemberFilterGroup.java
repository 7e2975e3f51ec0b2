/*
 * Builds filter groups from a server JSON array. Each element gives a key, a display name and a
 * "sub" array, and BaseItem's generic parseList turns that array into ItemCrmMemberFilterOne
 * options.
 */
package com.brinorel.app.crm.model.memberlist;

import cn.vallario.hw.base.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCrmMemberFilterGroup extends BaseItem {
    /**
     * Used by ItemCrmMemberFilter.toParams as the request parameter name for this group's selected
     * values.
     */
    public String key;
    public String name;

    public ArrayList<ItemCrmMemberFilterOne> items = new ArrayList<>();

    /**
     * An empty array gives an empty list; an element that is not a JSON object makes getJSONObject
     * throw.
     */
    public static ArrayList<ItemCrmMemberFilterGroup> parseList(JSONArray data) throws JSONException {
        ArrayList<ItemCrmMemberFilterGroup> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject json = data.getJSONObject(i);

            ItemCrmMemberFilterGroup item = new ItemCrmMemberFilterGroup();
            item.key = getString(json, "key");
            item.name = getString(json, "name");
            item.items = parseList(getJSONArray(json, "sub"), ItemCrmMemberFilterOne.class);

            list.add(item);
        }
        return list;
    }
}

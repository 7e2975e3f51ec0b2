/*
 * Holds a member source channel as a name and an id, built either directly or from a JSON array.
 */
package com.brinorel.app.crm.model;

import cn.vallario.hw.base.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员来源item
 */
public class ItemCrmSource extends BaseItem {
    public String name; //渠道名称
    public int id;

    public ItemCrmSource() {
    }

    public ItemCrmSource(String name, int id) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads each array element in order and builds one item from its name and id. An empty array
     * gives an empty list, and a non-object element makes getJSONObject throw JSONException.
     */
    public static ArrayList<ItemCrmSource> parseList(JSONArray array) throws JSONException {
        ArrayList<ItemCrmSource> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            list.add(new ItemCrmSource(getString(obj, "name"), getInt(obj, "id")));
        }

        return list;
    }
}

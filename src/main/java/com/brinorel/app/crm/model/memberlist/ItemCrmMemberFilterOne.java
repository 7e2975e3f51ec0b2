/*
 * One selectable filter option: a title, an integer value that is sent in requests, and an
 * isSelected flag.
 */
package com.brinorel.app.crm.model.memberlist;

import cn.vallario.hw.base.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCrmMemberFilterOne extends BaseItem {
    public String title;
    public int value;
    public boolean isSelected;

    public ItemCrmMemberFilterOne(){
    }

    public ItemCrmMemberFilterOne(String title, int value){
        this.title = title;
        this.value = value;
    }

    /**
     * Each option's value is read from the JSON "id" field, and every option starts unselected.
     */
    public static ArrayList<ItemCrmMemberFilterOne> parseGroupList(JSONArray data) throws JSONException {
        ArrayList<ItemCrmMemberFilterOne> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject json = data.getJSONObject(i);

            ItemCrmMemberFilterOne item = new ItemCrmMemberFilterOne(getString(json, "title"), getInt(json, "id"));
            list.add(item);
        }
        return list;
    }
}

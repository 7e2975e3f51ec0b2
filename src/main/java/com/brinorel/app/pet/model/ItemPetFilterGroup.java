/*
 * Turns a JSON array of groups into ItemPetFilterGroup objects, reading each group's key, display
 * name and options.
 */
package com.brinorel.app.pet.model;

import cn.vallario.hw.base.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemPetFilterGroup extends BaseItem {
    public String key;
    public String name;
    public ArrayList<ItemPetFilterOne> items = new ArrayList<>();

    public static ArrayList<ItemPetFilterGroup> parseList(JSONArray jsonArray) throws JSONException {
        ArrayList<ItemPetFilterGroup> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            ItemPetFilterGroup item = new ItemPetFilterGroup();
            item.key = getString(object, "key");
            item.name = getString(object, "name");

            // Options come from the "sub" array and are mapped field by field onto
            // ItemPetFilterOne. Nothing is marked selected here, because isSelected starts false.
            JSONArray oneArray = getJSONArray(object, "sub");
            item.items = parseList(oneArray, ItemPetFilterOne.class);
            list.add(item);
        }
        return list;
    }
}

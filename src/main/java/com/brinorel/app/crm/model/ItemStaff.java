/*
 * Holds one staff member for selection lists and builds it from JSON, taking the name from name
 * or, when that is empty, from realname. Both parseList overloads go through parseItem, and
 * makeOptionNone supplies a placeholder entry labelled with the none string.
 */
package com.brinorel.app.crm.model;

import android.content.Context;
import android.text.TextUtils;

import cn.vallario.hw.base.model.BaseItem;

import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.Role;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 员工item
 */
public class ItemStaff extends BaseItem {

    /**
     * avatar: "",
     * id: 66,
     * name: "",
     * phone: "",
     * serverName 代评方案 多个用逗号连接
     */
    public Role roleType;// 角色

    public String avatar;
    public String name;
    public String phone;

    public String serverName;
    public int id;
    public int userId;

    public boolean isChosen;


    /**
     * Wraps a single object as a list: the item is kept only when its parsed id is non-zero, so
     * the result holds zero or one staff.
     */
    public static ArrayList<ItemStaff> parseList(JSONObject obj) throws JSONException {
        ArrayList<ItemStaff> list = new ArrayList<>();

        ItemStaff item = parseItem(obj);
        if (item.id != 0) {
            list.add(item);
        }

        return list;
    }

    public static ArrayList<ItemStaff> parseList(JSONArray array) throws JSONException {
        ArrayList<ItemStaff> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            list.add(parseItem(array.getJSONObject(i)));
        }

        return list;
    }

    /**
     * Fills only id, name and avatar; roleType, serverName, userId and isChosen keep their
     * defaults.
     */
    public static ItemStaff parseItem(JSONObject obj) throws JSONException {
        ItemStaff item = new ItemStaff();
        item.id = getInt(obj, "id");
        item.name = getStringNoneNull(obj, "name");
        // Falls back to realname when name is empty; for example, {"name":"", "realname":"A"}
        // gives the name "A".
        if (TextUtils.isEmpty(item.name)) {
            item.name = getStringNoneNull(obj, "realname");
        }
        item.avatar = getString(obj, "avatar");
        return item;
    }

    /**
     * Its id stays 0, the value that parseList(JSONObject) treats as no staff.
     */
    public static ItemStaff makeOptionNone(Context context) {
        ItemStaff none = new ItemStaff();
        none.name = context.getString(R.string.none);
        return none;
    }

}

/*
 * Push message model and its dispatcher. parseList reads the "list" array and hands each element
 * to parse. parse fills type from a chosen key, "type" by default, and also reads title, ticker,
 * text and an optional data object. handlePushMessage then acts on the type, and only
 * TYPE_KEEP_ALIVE is handled, by opening the settings screen.
 */
package com.brinorel.app.common.model;

import android.content.Context;

import cn.vallario.hw.base.model.BaseItem;

import com.brinorel.app.common.activity.ActivitySetting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemPushMessageBase extends BaseItem {
    /**
     * ServiceKeepAlive writes this type value into the payload of its notification.
     */
    public static final int TYPE_KEEP_ALIVE = 99901;

    public int type;
    public String title;
    public String ticker;
    public String text;

    public JSONObject data;

    public static List<ItemPushMessageBase> parseList(JSONObject object) throws JSONException {
        List<ItemPushMessageBase> list = new ArrayList<>();
        JSONArray jsonArray = getJSONArray(object, "list");
        for (int i = 0; i < jsonArray.length(); i++)
            list.add(parse(jsonArray.getJSONObject(i)));
        return list;
    }

    public static ItemPushMessageBase parse(JSONObject object) {
        return parse(object, "type");
    }

    /**
     * Returns null when reading a field raises JSONException, so parseList can add null entries
     * and callers must allow for them.
     */
    public static ItemPushMessageBase parse(JSONObject object, String keyType) {
        try {
            ItemPushMessageBase item = new ItemPushMessageBase();
            item.type = getInt(object, keyType);
            item.title = getStringNoneNull(object, "title");
            item.ticker = getStringNoneNull(object, "ticker");
            item.text = getStringNoneNull(object, "text");
            item.data = getJSONObject(object, "data");

            return item;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void handlePushMessage(Context context, ItemPushMessageBase message) throws JSONException {
        // Types other than TYPE_KEEP_ALIVE fall through with no action.
        switch (message.type) {
            case TYPE_KEEP_ALIVE: {
                ActivitySetting.start(context);
                break;
            }
        }

    }

}

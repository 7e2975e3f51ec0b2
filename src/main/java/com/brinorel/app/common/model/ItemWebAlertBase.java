/*
 * Command model parsed from a JSON string. It holds a type, a page-close flag, optional data, and
 * a needResult flag paired with resultJs.
 */
package com.brinorel.app.common.model;

import cn.vallario.hw.base.model.BaseItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemWebAlertBase extends BaseItem {

    public String type;
    public int closePage;

    public JSONObject data;

    public int needResult;
    public String resultJs;

    /**
     * Returns null when the string is not valid JSON or a field read throws. Note that the JSON
     * key pageClose fills closePage.
     */
    public static ItemWebAlertBase parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            ItemWebAlertBase item = new ItemWebAlertBase();
            item.type = getString(object, "type");
            item.closePage = getInt(object, "pageClose");
            item.needResult = getInt(object, "needResult");
            item.resultJs = getString(object, "resultJs");
            item.data = getJSONObject(object, "data");

            return item;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}

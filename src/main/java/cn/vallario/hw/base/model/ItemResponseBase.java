/*
 * Parses a response envelope. "cn" must be an integer or getInt throws, and "message" may be null.
 * "data" is sorted by its shape into data, dataArray or dataString. notify is always non-null.
 */
package cn.vallario.hw.base.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回item基类
 */
public class ItemResponseBase extends BaseItem {
    public int cn;
    public String message;
    public JSONArray dataArray;
    public JSONObject data;
    public JSONObject notify;
    public String dataString;

    public static ItemResponseBase parse(String allTxt) throws JSONException {
        JSONObject jsonResult = new JSONObject(allTxt);
        ItemResponseBase item = new ItemResponseBase();
        item.cn = jsonResult.getInt("cn");
        item.message = getString(jsonResult, "message");
        if (jsonResult.has("data")) {
            // For an object, dataArray comes from its "list" key and is empty when that key is
            // absent.
            if (isJSONObject(jsonResult.get("data").toString())) {
                item.data = getJSONObject(jsonResult, "data");
                item.dataArray = getJSONArray(item.data, "list");
            } else if (isJSONArray(jsonResult.get("data").toString())) {
                item.dataArray = getJSONArray(jsonResult, "data");
                item.data = new JSONObject();
            } else {
                // A scalar data value leaves both data and dataArray null.
                item.dataString = jsonResult.get("data").toString();
            }
        } else {
            item.dataArray = new JSONArray();
            item.data = new JSONObject();
        }
        item.notify = getJSONObject(jsonResult, "notify");
        return item;
    }
}

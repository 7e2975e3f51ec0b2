/*
 * Serializable base for model items, holding an _id and static helpers that read values from
 * org.json objects without failing on absent data. The scalar getters return the caller's default
 * when the object is null, the key is missing or the value is JSON null. The boolean and number
 * getters also treat an empty string as absent. The object and array getters never return null and
 * give a fresh empty container instead. The list parsers pass the array's JSON text to fastjson to
 * bind each element to a class.
 */
package cn.vallario.hw.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.Feature;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class BaseItem implements Serializable {

    /**
     * Disabling fastjson's smart match makes this field bind only to a key spelled exactly "_id",
     * not to near matches that differ in case or underscores.
     */
    @JSONField(parseFeatures = Feature.DisableFieldSmartMatch)
    public String _id;

    private final static String TAG = "Object not contain key";
    private final static boolean SHOW_JSON_PARAM_LOST = false;

    public static String getString(JSONObject jsonObject, String key, String defValue) throws JSONException {
        if (jsonObject != null && jsonObject.has(key) && !jsonObject.isNull(key)) {
            // org.json coerces non-string values here, so a number 5 comes back as "5".
            return jsonObject.getString(key);
        } else {
            return defValue;
        }
    }

    public static String getString(JSONObject jsonObject, String key) throws JSONException {
        return getString(jsonObject, key, null);
    }

    public static String getStringNoneNull(JSONObject jsonObject, String key) throws JSONException {
        return getString(jsonObject, key, "");
    }

    public static boolean getBoolean(JSONObject jsonObject, String key, boolean defValue) throws JSONException {
        // A value of "" would make getBoolean throw, so it falls back to the default; other values
        // that are not true, false or their string forms still throw JSONException.
        if (jsonObject != null && jsonObject.has(key) && !jsonObject.isNull(key) && !"".equals(jsonObject.getString(key))) {
            return jsonObject.getBoolean(key);
        } else {
            return defValue;
        }
    }

    public static boolean getBoolean(JSONObject jsonObject, String key) throws JSONException {
        return getBoolean(jsonObject, key, false);
    }

    public static int getInt(JSONObject jsonObject, String key, int defValue) throws JSONException {
        // Numbers and numeric strings are accepted; an empty string gives defValue, while other
        // non-numeric text still makes getInt throw JSONException.
        if (jsonObject != null && jsonObject.has(key) && !jsonObject.isNull(key) && !"".equals(jsonObject.getString(key))) {
            return jsonObject.getInt(key);
        } else {
            return defValue;
        }
    }

    public static int getInt(JSONObject jsonObject, String key) throws JSONException {
        return getInt(jsonObject, key, 0);
    }

    public static long getLong(JSONObject jsonObject, String key, long defValue) throws JSONException {
        if (jsonObject != null && jsonObject.has(key) && !jsonObject.isNull(key) && !"".equals(jsonObject.getString(key))) {
            return jsonObject.getLong(key);
        } else {
            return defValue;
        }
    }

    public static long getLong(JSONObject jsonObject, String key) throws JSONException {
        return getLong(jsonObject, key, 0);
    }

    public static double getDouble(JSONObject jsonObject, String key, double defValue) throws JSONException {
        if (jsonObject != null && jsonObject.has(key) && !jsonObject.isNull(key) && !"".equals(jsonObject.getString(key))) {
            return jsonObject.getDouble(key);
        } else {
            return defValue;
        }
    }

    public static double getDouble(JSONObject jsonObject, String key) throws JSONException {
        return getDouble(jsonObject, key, 0);
    }


    public static JSONObject getJSONObject(JSONObject jsonObject, String key) throws JSONException {
        // The value is checked by re-parsing its string form; a JSON null prints as "null", which
        // is not an object, so it yields an empty object.
        if (jsonObject != null && jsonObject.has(key) && isJSONObject(jsonObject.get(key).toString())) {
            return jsonObject.getJSONObject(key);
        }
        return new JSONObject();
    }

    public static JSONArray getJSONArray(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key) && isJSONArray(jsonObject.get(key).toString())) {
            return jsonObject.getJSONArray(key);
        }
        return new JSONArray();
    }

    public static boolean isJSONObject(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        // nextValue reads only the first value, so any text after a complete object or array is
        // not examined.
        return new JSONTokener(json).nextValue() instanceof JSONObject;
    }

    public static boolean isJSONArray(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        return new JSONTokener(json).nextValue() instanceof JSONArray;
    }

    public static ArrayList<String> parseStringList(JSONArray jsonArray) throws JSONException {
        ArrayList<String> items = new ArrayList<>();
        // Each element goes through getString, so numbers and booleans become their text; a null
        // array throws.
        for (int i = 0; i < jsonArray.length(); i++) {
            items.add(jsonArray.getString(i));
        }
        return items;
    }

    public static <T> ArrayList<T> parseList(JSONObject jsonObject, String key, Class<T> clazz) throws JSONException {
        JSONArray jsonArray = getJSONArray(jsonObject, key);
        // A missing or non-array key gives "[]", so the result is an empty list rather than an
        // error.
        return new ArrayList<>(JSON.parseArray(jsonArray.toString(), clazz));
    }

    public static <T> ArrayList<T> parseList(JSONArray jsonArray, Class<T> clazz) {
        return new ArrayList<>(JSON.parseArray(jsonArray.toString(), clazz));
    }
}

/*
 * Wraps the default MMKV instance behind static typed getters and setters, and stores objects as
 * fastjson JSON strings. init must run before any other call. The first call to getMMKV creates
 * the holder's instance, and its constructor calls MMKV.defaultMMKV, which needs MMKV initialized.
 */
package cn.vallario.hw.base.util;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

/**
 * Description: 基于 MMKV 的本地键值对工具类
 */
public class KVUtils {

    private final MMKV mMMKV;

    /**
     * The holder class loads on the first getMMKV call, so the instance is created lazily and only
     * once under the JVM's class-initialization rules.
     */
    private static class SingletonHolder {
        private static final KVUtils sInstance = new KVUtils();
    }

    public static void init(Application application) {
        MMKV.initialize(application);
    }

    private KVUtils() {
        mMMKV = MMKV.defaultMMKV();
    }

    private static MMKV getMMKV() {
        return SingletonHolder.sInstance.mMMKV;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getMMKV().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getMMKV().encode(key, value);
    }

    public static String getString(String key, String defValue) {
        return getMMKV().decodeString(key, defValue);
    }

    public static void putString(String key, String value) {
        getMMKV().encode(key, value);
    }

    public static void putInt(String key, int value) {
        getMMKV().encode(key, value);
    }

    public static int getInt(String key) {
        // A missing key returns MMKV's default int, 0.
        return getMMKV().decodeInt(key);
    }

    public static int getInt(String key, int defValue) {
        return getMMKV().decodeInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        getMMKV().encode(key, value);
    }

    public static long getLong(String key, long defValue) {
        return getMMKV().decodeLong(key, defValue);
    }

    public static void putDouble(String key, double value) {
        getMMKV().encode(key, value);
    }

    public static double getDouble(String key, double defValue) {
        return getMMKV().decodeDouble(key, defValue);
    }

    public static void clear() {
        getMMKV().clear();
    }

    public static void remove(String key) {
        getMMKV().remove(key);
    }

    public static void putItem(String key, Object object) {
        // A null object is stored as an empty string, which getItem reads back as null, so for
        // getItem a stored null looks the same as a missing key.
        putString(key, object == null ? "" : JSON.toJSONString(object));
    }

    public static <T> T getItem(String key, Class<T> clazz) {
        String json = getString(key, "");
        // A missing key or empty value returns null; otherwise the parse follows fastjson's rules
        // for clazz.
        if (TextUtils.isEmpty(json)) return null;
        return JSON.parseObject(json, clazz);
    }
}

/*
 * Stand-in for the native part of com.tencent.mmkv.MMKV 1.3.9: a Robolectric shadow keeping the values that
 * KVUtils stores in memory, since MMKV's JNI library cannot load on the JVM.
 */
package com.brinorel.stub.shadows;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Values live in a static map per MMKV id, so they survive across activities within one test; tests call
 * {@link #reset()} to start empty. Only the members KVUtils calls are shadowed.
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, Map<String, Object>> STORES = new HashMap<>();
    private static String sRootDir;

    @RealObject
    private MMKV mRealMMKV;
    private String mId;

    /**
     * Empties every store. The initialize() call is kept.
     */
    public static void reset() {
        synchronized (STORES) {
            STORES.clear();
        }
    }

    @Implementation
    protected static String initialize(Context context) {
        // Only the root path is recorded here, whereas MMKV's initialize() also loads its native
        // library; in this shadow nothing is loaded and nothing is written under that path.
        sRootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return sRootDir;
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        if (sRootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV mmkv = ReflectionHelpers.callConstructor(MMKV.class, ReflectionHelpers.ClassParameter.from(long.class, 0L));
        ShadowMMKV shadow = Shadow.extract(mmkv);
        shadow.mId = DEFAULT_ID;
        return mmkv;
    }

    private Map<String, Object> store() {
        Map<String, Object> store = STORES.get(mId);
        if (store == null) {
            store = new HashMap<>();
            STORES.put(mId, store);
        }
        return store;
    }

    private boolean put(String key, Object value) {
        synchronized (STORES) {
            store().put(key, value);
        }
        // Every write in this shadow reports success, whereas MMKV returns false when its native
        // write fails.
        return true;
    }

    private Object get(String key) {
        synchronized (STORES) {
            return store().get(key);
        }
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, int value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, long value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, double value) {
        return put(key, value);
    }

    /**
     * A null value removes the key, as MMKV does.
     */
    @Implementation
    protected boolean encode(String key, String value) {
        if (value == null) {
            remove(key);
            return true;
        }
        return put(key, value);
    }

    @Implementation
    protected boolean getBoolean(String key, boolean defValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    @Implementation
    protected long decodeLong(String key, long defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    @Implementation
    protected double decodeDouble(String key, double defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    @Implementation
    protected SharedPreferences.Editor remove(String key) {
        synchronized (STORES) {
            store().remove(key);
        }
        return mRealMMKV;
    }

    @Implementation
    protected SharedPreferences.Editor clear() {
        clearAll();
        return mRealMMKV;
    }

    @Implementation
    protected void clearAll() {
        synchronized (STORES) {
            store().clear();
        }
    }
}

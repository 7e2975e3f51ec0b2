/*
 * Hidden switch between the development and production server, driven by rapid taps. onSwitchClick
 * counts taps in static fields shared by every caller, saveIsDevServer stores the choice and
 * switches the HTTP base URL, and getIsDevServer reads the choice back.
 */
package com.brinorel.app.common.util;

import cn.vallario.hw.base.util.KVUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;

public class SwitchServerUtils {
    private static final String KV_IS_DEV_MODE = "kv_is_dev_mode189d#";

    private static long mSwitchServiceClickLastTime = 0;
    private static int mSwitchServiceClickCount = 0;

    public static void onSwitchClick(OnSwitchCallback callback) {
        boolean isDev = getIsDevServer();
        // A gap of more than 2000 ms since the last tap restarts the count at 1, and quicker taps
        // add one, so ten taps are needed, each within 2 s of the one before.
        if (System.currentTimeMillis() > mSwitchServiceClickLastTime + 2000) {
            mSwitchServiceClickCount = 1;
        } else {
            mSwitchServiceClickCount++;
        }
        mSwitchServiceClickLastTime = System.currentTimeMillis();

        // Taps 7 to 9 show how many remain (the 7th shows 3). The 10th tap flips the stored flag,
        // notifies the callback and resets the count to 0.
        if (mSwitchServiceClickCount >= 7) {
            if (mSwitchServiceClickCount == 10) {
                mSwitchServiceClickCount = 0;
                saveIsDevServer(!isDev);
                callback.onSwitchServer(!isDev);
            } else {
                String content = isDev ? "正式" : "测试";
                ToastUtils.show("再点" + (10 - mSwitchServiceClickCount) + "次,可以切换到" + content + "服务器");
            }
        }
    }

    public static void saveIsDevServer(boolean isDev) {
        String contentName = isDev ? "开发" : "正式";
        KVUtils.putBoolean(KV_IS_DEV_MODE, isDev);
        RxHttpUtils.switchBaseUrl();
        ToastUtils.show("已切换到" + contentName + "服务器,请登录");
    }

    public static boolean getIsDevServer() {
        // With no stored value this returns false, so production is the default.
        return KVUtils.getBoolean(KV_IS_DEV_MODE, false);
    }

    //region OnSwitchCallback
    public interface OnSwitchCallback {
        void onSwitchServer(boolean isDevServer);
    }
    //endregion
}

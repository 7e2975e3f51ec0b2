/*
 * Configures the Umeng share SDK: sets a file provider authority built from the app's package name
 * and registers the WeChat app credentials.
 */
package com.brinorel.app.common.util.share;

import cn.vallario.hw.base.BaseApp;

import com.umeng.socialize.PlatformConfig;

public class ShareRegister {

    /**
     * 初始化
     */
    public static void register() {
        PlatformConfig.setFileProvider(BaseApp.getInstance().getPackageName() + ".vallario.provider");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }
}

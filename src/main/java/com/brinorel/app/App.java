/*
 * Connects this app to the shared base application. At start it sets up Umeng push and share
 * registration. It also supplies what the base asks for: the server address, the theme colour, the
 * debug flag and the parameters added to every request. Login state is held in GlobalModels:
 * getBaseParams reads it, and logout clears it before sending the user back to the login screen.
 */
package com.brinorel.app;

import android.content.pm.ApplicationInfo;

import cn.vallario.hw.base.ActivitiesContainer;
import cn.vallario.hw.base.BaseApp;

import com.brinorel.app.common.activity.ActivityLogin;
import com.brinorel.app.common.model.ItemUser;
import com.brinorel.app.common.util.SwitchServerUtils;
import com.brinorel.app.common.util.UmengPushMsgHandler;
import com.brinorel.app.common.util.share.ShareRegister;
import com.orhanobut.logger.Logger;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.HashMap;

public class App extends BaseApp {

    public static App getApp() {
        return (App) sInstance;
    }

    @Override
    protected void init() {
        initPush();
        ShareRegister.register();
    }

    /**
     * 友盟推送: 注册失败只记日志, 不影响应用使用
     */
    private void initPush() {
        String appKey = getString(R.string.umeng_app_key);
        // Both calls use the same key and channel, and the push agent is fetched only after init
        // has run.
        UMConfigure.preInit(this, appKey, "official");
        UMConfigure.init(this, appKey, "official", UMConfigure.DEVICE_TYPE_PHONE, getString(R.string.umeng_message_secret));
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setMessageHandler(new UmengPushMsgHandler());
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Logger.d("UmengPush register success: " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                // A failure is only logged; nothing retries it, and the app runs on without push.
                Logger.e("UmengPush register fail: " + errCode + " " + errDesc);
            }
        });
    }

    /**
     * 已登录时每个请求都带上用户的sess
     */
    @Override
    public HashMap<String, Object> getBaseParams() {
        HashMap<String, Object> params = super.getBaseParams();
        ItemUser user = GlobalModels.getCurrentUser();
        // The user is read from storage on each request, so a login or logout applies to the very
        // next request.
        if (user != null) params.put("sess", user.sess);
        return params;
    }

    /**
     * 清除当前用户和门店, 关闭所有页面后回到登录页
     */
    public void logout() {
        GlobalModels.setCurrentUser(null);
        GlobalModels.clearSite();
        // Closing every open page before starting login leaves the login screen alone, so back
        // cannot return to a logged-in page.
        ActivitiesContainer.getInstance().finishAllActivities();
        ActivityLogin.start(this);
    }

    @Override
    public boolean isDevServer() {
        return SwitchServerUtils.getIsDevServer();
    }

    @Override
    public String baseUrl() {
        // The address is resolved on each call, so switching server applies without a restart.
        return getString(isDevServer() ? R.string.api_base_url_dev : R.string.api_base_url);
    }

    @Override
    public int themeColor() {
        return getColor(R.color.theme_color);
    }

    @Override
    public boolean isDebug() {
        // Reads the debuggable flag of the installed package rather than a build constant.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

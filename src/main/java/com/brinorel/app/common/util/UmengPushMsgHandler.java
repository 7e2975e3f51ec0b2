/*
 * Handles push messages. A custom message with a non-empty payload is passed as a string to
 * ActivityPushMessageTransitional, and a notification message keeps the base class handling and is
 * also logged.
 */
package com.brinorel.app.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.brinorel.app.common.activity.ActivityPushMessageTransitional;

import org.json.JSONException;

/**
 * 友盟推送自定义消息处理器
 */
public class UmengPushMsgHandler extends UmengMessageHandler {

    @Override
    public void dealWithCustomMessage(Context context, final UMessage umsg) {
        Logger.d("UmengPush data: " + umsg.custom);

        if (!TextUtils.isEmpty(umsg.custom)) {
            try {
                // A JSONException from forwarding is printed and dropped, so a malformed payload
                // is ignored instead of escaping the handler.
                ActivityPushMessageTransitional.notifyToActivity(context, umsg.custom);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage umsg) {
        super.dealWithNotificationMessage(context, umsg);
        Logger.d("UmengPush notify data: " + umsg.text);
    }
}

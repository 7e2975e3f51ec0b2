/*
 * Maps each share target to the Umeng SHARE_MEDIA value that Share passes to
 * ShareAction.setPlatform.
 */
package com.brinorel.app.common.util.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

public enum SharePlatform {
    Wechat(SHARE_MEDIA.WEIXIN),
    WechatMoments(SHARE_MEDIA.WEIXIN_CIRCLE),
    Weibo(SHARE_MEDIA.SINA);

    SHARE_MEDIA name;

    SharePlatform(SHARE_MEDIA name) {
        this.name = name;
    }
}

/*
 * Stand-in for com.umeng.socialize.ShareAction of the Umeng share SDK, which no Maven registry serves: collects
 * one share and reports it through the listener. No platform app is contacted.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private String mText;
    private BaseMediaObject mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    /**
     * An image, web page, music or video (UMImage, UMWeb, UMusic, UMVideo).
     */
    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    /**
     * Reports onStart then onResult on the main thread; onError instead when the platform or the content is
     * missing.
     */
    public void share() {
        final UMShareListener listener = mListener;
        if (listener == null) {
            return;
        }
        final SHARE_MEDIA platform = mPlatform;
        final boolean valid = platform != null && (mText != null || mMedia != null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!valid) {
                listener.onError(platform, new IllegalArgumentException("share needs a platform and content"));
                return;
            }
            listener.onStart(platform);
            listener.onResult(platform);
        });
    }
}

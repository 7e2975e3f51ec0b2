/*
 * Runs one share through the Umeng ShareAction. build captures the activity, platform and content,
 * setResultCallback is optional, and share checks the input, attaches the content by its type and
 * starts the SDK. The inner OnUMCallback turns the SDK's UMShareListener events into
 * OnShareResultCallback calls, and onFinish follows every success, error or cancel.
 */
package com.brinorel.app.common.util.share;

import android.app.Activity;

import cn.vallario.hw.base.util.ToastUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brinorel.app.R;

/**
 * 分享
 */
public class Share {
    private final Activity mActivity;
    private final SharePlatform mPlatform;
    private final ShareContent mContent;
    /**
     * Not final because setResultCallback sets it after construction; it may stay null.
     */
    private OnShareResultCallback mOnResultCallback;
    private final UMShareListener mOnUMCallback;

    private Share(Activity activity, SharePlatform platform, ShareContent content) {
        mActivity = activity;
        mPlatform = platform;
        mContent = content;
        mOnUMCallback = new OnUMCallback();
    }

    /**
     * 构造
     */
    public static Share build(Activity activity, SharePlatform platform, ShareContent content) {
        return new Share(activity, platform, content);
    }

    public Share setResultCallback(OnShareResultCallback callback) {
        mOnResultCallback = callback;
        return this;
    }

    /**
     * 分享
     */
    public void share() {
        // A missing platform or content ends with a toast and no SDK call, so no result callback
        // fires either.
        if (mPlatform == null || mContent == null) {
            ToastUtils.show(R.string.toast_share_wrong_params);
            return;
        }

        ShareAction shareAction = new ShareAction(mActivity);
        shareAction.setCallback(mOnUMCallback);
        // The enum carries the SDK's SHARE_MEDIA value used here.
        shareAction.setPlatform(mPlatform.name);

        switch (mContent.getShareType()) {
            case Text:
                shareAction.withText(mContent.mText);
                break;
            case Image:
                shareAction.withMedia(mContent.mImage);
                break;
            case TextImage:
                // For TextImage the image is optional, while the text is always attached.
                if (mContent.mImage != null) {
                    shareAction.withMedia(mContent.mImage);
                }
                shareAction.withText(mContent.mText);
                break;
            case Web:
                shareAction.withMedia(mContent.mWeb);
                break;
            case Video:
                shareAction.withMedia(mContent.mVideo);
                break;
            case Music:
                shareAction.withMedia(mContent.mMusic);
                break;
        }

        // Results arrive later through mOnUMCallback, not as a return value of this call.
        shareAction.share();
    }

    //region OnUMCallback
    class OnUMCallback implements UMShareListener {

        /**
         * Start events are not passed on to the result callback.
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The outcome callback runs before onFinish, so onFinish sees the outcome already
            // handled; both are skipped when no callback is set.
            if (mOnResultCallback != null) {
                mOnResultCallback.onSucceed();
                mOnResultCallback.onFinish();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (mOnResultCallback != null) {
                // The throwable's message is passed on unchanged and may be null.
                mOnResultCallback.onError(throwable.getMessage());
                mOnResultCallback.onFinish();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (mOnResultCallback != null) {
                mOnResultCallback.onCancel();
                mOnResultCallback.onFinish();
            }
        }
    }
    //endregion

    //region OnShareResultCallback
    public static abstract class OnShareResultCallback {

        public void onFinish() {
        }

        public void onSucceed() {
        }

        public void onError(String msg) {
        }

        public void onCancel() {
        }
    }
    //endregion
}

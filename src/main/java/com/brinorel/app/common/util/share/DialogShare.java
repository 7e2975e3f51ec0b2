/*
 * Bottom share sheet with WeChat, WeChat Moments and cancel buttons, created with build and set up
 * by chained setters. A platform tap first asks the OnShareDialogListener, and unless that returns
 * true it hands the stored content to Share. Share reports back through one OnResultCallback,
 * which relays each outcome to whatever listener is set at that moment, so the listener may be set
 * before or after the dialog is shown.
 */
package com.brinorel.app.common.util.share;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.view.dialog.BaseBindingDialog;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.brinorel.app.databinding.DialogShareBinding;

/**
 * 对话框：分享
 */
public class DialogShare extends BaseBindingDialog<DialogShareBinding> {
    private final Activity mActivity;
    private OnShareDialogListener mOnShareDialogListener;
    /**
     * Created once in the constructor and reused for every share started from this dialog.
     */
    private final OnResultCallback mOnResultCallback;

    private ShareContent mShareContent; // 分享内容

    private DialogShare(Activity activity) {
        super(activity);
        mActivity = activity;
        mOnResultCallback = new OnResultCallback();
        // Listeners are attached in the constructor, so the binding b must already be usable once
        // super(activity) returns.
        initListener();
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    @Override
    protected void resizeView() {
        resizeBtn(b.layWechat);
        resizeBtn(b.layWechatMoments);
        resizeBtn(b.layCancel);
    }

    /**
     * Expects the button's first child to be an ImageView and its second a TextView; any other
     * layout fails these casts with ClassCastException.
     */
    private void resizeBtn(ShapeLinearLayout layBtn) {
        resizePadding(layBtn, 0, 15, 0, 15);
        ImageView ivBtn = (ImageView) layBtn.getChildAt(0);
        TextView tvBtn = (TextView) layBtn.getChildAt(1);
        resizeView(ivBtn, 45, 45);
        resizePadding(tvBtn, 0, 4, 0, 0);
        resizeText(tvBtn, 12);
    }

    private void initListener() {
        b.layWechat.setOnClickListener(v -> {
            // A null listener, or a false return from onPlatformClick, runs the default share; a
            // true return leaves the tap entirely to the listener.
            if (mOnShareDialogListener == null || !mOnShareDialogListener.onPlatformClick(SharePlatform.Wechat)) {
                share(SharePlatform.Wechat);
            }
        });
        b.layWechatMoments.setOnClickListener(v -> {
            if (mOnShareDialogListener == null || !mOnShareDialogListener.onPlatformClick(SharePlatform.WechatMoments)) {
                share(SharePlatform.WechatMoments);
            }
        });
        // Within this class only cancel dismisses the dialog; starting a share leaves it open.
        b.layCancel.setOnClickListener(v -> DialogShare.this.dismiss());
    }

    public DialogShare setShareListener(OnShareDialogListener listener) {
        mOnShareDialogListener = listener;
        return this;
    }

    /**
     * 构造
     */
    public static DialogShare build(Activity activity) {
        return new DialogShare(activity);
    }

    /**
     * 是否显示按钮
     */
    public DialogShare showButtons(boolean wechat, boolean wechatMoments, boolean showMore, boolean cancel) {
        // A false hides its button with GONE, so the layout closes the gap left behind.
        b.layWechat.setVisibility(wechat ? View.VISIBLE : View.GONE);
        b.layWechatMoments.setVisibility(wechatMoments ? View.VISIBLE : View.GONE);
        b.layCancel.setVisibility(cancel ? View.VISIBLE : View.GONE);
        return this;
    }

    public DialogShare setShareContent(ShareContent content) {
        mShareContent = content;
        return this;
    }

    /**
     * Share catches a null mShareContent and shows a wrong-params toast instead of sharing.
     */
    public void share(SharePlatform platform) {
        Share.build(mActivity, platform, mShareContent)
                .setResultCallback(mOnResultCallback)
                .share();
    }

    //region OnResultCallback
    class OnResultCallback extends Share.OnShareResultCallback {

        @Override
        public void onFinish() {
            if (mOnShareDialogListener != null) {
                mOnShareDialogListener.onFinish();
            }
        }

        @Override
        public void onSucceed() {
            if (mOnShareDialogListener != null) {
                mOnShareDialogListener.onSucceed();
            }
        }

        @Override
        public void onError(String msg) {
            if (mOnShareDialogListener != null) {
                mOnShareDialogListener.onError(msg);
            }
        }

        @Override
        public void onCancel() {
            if (mOnShareDialogListener != null) {
                mOnShareDialogListener.onCancel();
            }
        }
    }
    //endregion

    //region OnShareDialogListener
    public static abstract class OnShareDialogListener {
        /**
         * 返回 true 则不再执行默认分享
         */
        public boolean onPlatformClick(SharePlatform platform) {
            return false;
        }

        public void onSaveLocaleClick() {
        }

        public void onFinish() {
        }

        public void onSucceed() {
        }

        public void onError(String msg) {
            // Unless this is overridden, share errors reach the user as a toast with the SDK's
            // message.
            ToastUtils.show(msg);
        }

        public void onCancel() {
        }
    }
    //endregion
}

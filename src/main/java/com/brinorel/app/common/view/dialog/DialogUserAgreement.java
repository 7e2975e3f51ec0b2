/*
 * Shows a modal dialog asking the user to accept the user agreement and privacy policy. Two
 * character ranges of the body text open the matching web pages. Confirm stores AGREEMENT_VERSION
 * under SP_AGREEMENT and sets mAgreed before dismissing; Quit only dismisses. Both paths end in
 * the dismiss listener, which calls onConfirm or onQuit depending on mAgreed. getAgreed lets
 * callers check a stored acceptance without building the dialog.
 */
package com.brinorel.app.common.view.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.vallario.hw.base.util.KVUtils;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.view.dialog.BaseBindingDialog;

import com.brinorel.app.App;
import com.brinorel.app.R;
import com.brinorel.app.common.activity.ActivityWebSys;
import com.brinorel.app.databinding.DialogUserAgreementBinding;

public class DialogUserAgreement extends BaseBindingDialog<DialogUserAgreementBinding> {
    /**
     * getAgreed compares the stored value with this using >=. Raising the constant makes earlier
     * stored acceptances count as not agreed.
     */
    private static final int AGREEMENT_VERSION = 20230908;
    private static final String SP_AGREEMENT = "sp_agreement_version";

    private final OnUserAgreementCallback mCallback;
    /**
     * Set only by the confirm button and read in the dismiss listener to choose which callback
     * runs.
     */
    private boolean mAgreed;

    public DialogUserAgreement(Context context, @NonNull OnUserAgreementCallback callback) {
        super(context);

        mCallback = callback;
        initView();
        initListener();
    }

    public static boolean getAgreed() {
        // An unset key reads as 0, which is below the constant, so a fresh install reports not
        // agreed.
        return KVUtils.getInt(SP_AGREEMENT, 0) >= AGREEMENT_VERSION;
    }

    @Override
    protected void resizeView() {
        resizeWidth(b.layDialog, 312);
        resizePadding(b.layDialog, 12, 20, 12, 20);
        b.layDialog.getShapeDrawableBuilder()
                .setRadius(realPx(6))
                .intoBackground();

        resizeText(b.tvTitle, 17);

        resizePadding(b.tvContent, 0, 15, 0, 0);
        resizeText(b.tvContent, 14);

        resizeMargin(b.layBtns, 0, 15, 0, 0);
        b.btnQuit.getShapeDrawableBuilder()
                .setStrokeSize(realPx(2))
                .intoBackground();
        resizeMargin(b.btnQuit, 0, 0, 11, 0);
        resizeText(b.btnQuit, 14);
        resizeHeight(b.btnQuit, 36);

        resizeText(b.btnConfirm, 14);
        resizeHeight(b.btnConfirm, 36);
    }

    private void initView() {
        // Caps the scroll area at half the screen height so long text scrolls inside it.
        b.svAgreement.setMaxHeight(ScreenUtils.getScreenHeight() / 2);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        b.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        b.tvContent.setText(getClickableSpan());

        // This blocks back-press and outside-tap dismissal, so the dialog closes only through its
        // two buttons, and each of them reaches a callback.
        setCancelable(false);
    }

    private void initListener() {
        b.btnQuit.setOnClickListener(v -> dismiss());
        b.btnConfirm.setOnClickListener(v -> {
            // The value is persisted before dismiss, so getAgreed() already returns true when
            // onConfirm runs.
            KVUtils.putInt(SP_AGREEMENT, AGREEMENT_VERSION);
            mAgreed = true;
            dismiss();
        });

        // Every dismissal passes through here, and each dismissal fires exactly one of the two
        // callbacks.
        setOnDismissListener(dialog -> {
            if (mAgreed) {
                mCallback.onConfirm();
            } else {
                mCallback.onQuit();
            }
        });
    }

    private SpannableString getClickableSpan() {
        String string = mContext.getString(R.string.txt_user_agreement_dialog_content);

        SpannableString spannableString = new SpannableString(string);

        // These are fixed character indices into the string resource, with the end exclusive, so
        // 11 to 19 covers eight characters. If the resource text changes, these must move too.
        // Offsets beyond the string's length make setSpan throw.
        int start = 11;
        int end = 19;
        spannableString.setSpan(new RedirectClickableSpan(App.getApp().baseUrl() + "app/pet/page/agreement"), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置点击文本2
        start = 20;
        // Covers characters 20 to 25, six in all, and links to the privacy page.
        end = 26;

        spannableString.setSpan(new RedirectClickableSpan(App.getApp().baseUrl() + "app/pet/page/privacy"), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    class RedirectClickableSpan extends ClickableSpan {
        private final String mUrl;

        public RedirectClickableSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Opens the URL in the app's own web activity rather than an external browser.
            ActivityWebSys.start(mContext, mUrl, null);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            //重写该方法可以去掉文字中的超链接下划线
            ds.clearShadowLayer();
            ds.setUnderlineText(false);
            // Link text takes the btn_bg_start color instead of the default link color.
            ds.setColor(mContext.getColor(R.color.btn_bg_start));
        }
    }

    public interface OnUserAgreementCallback {
        void onConfirm();

        void onQuit();
    }
}

/*
 * Alert dialog with an optional title, optional HTML content, a close icon and one confirm button,
 * built on the binding base. The constructors fill the views after the base has inflated them and
 * already sized them through the resizeView override, and each button dismisses the dialog before
 * notifying the listener.
 */
package cn.vallario.hw.base.view.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.databinding.DialogAlertBinding;

/**
 * 警告弹窗，包含标题、文本内容、关闭按钮和单个确认按钮
 */
public class DialogAlert extends BaseBindingDialog<DialogAlertBinding> {
    public DialogAlert(Context context, String content, OnDialogButtonClickListener listener) {
        this(context, null, content, null, listener);
    }

    public DialogAlert(Context context, String title, String content, OnDialogButtonClickListener listener) {
        this(context, title, content, null, listener);
    }

    public DialogAlert(Context context, String title, String content, String confirmButton, OnDialogButtonClickListener listener) {
        super(context, R.style.CustomDialog);
        // An empty or null title hides the title view instead of leaving a blank line; content
        // follows the same rule.
        if (TextUtils.isEmpty(title)) {
            b.tvTitle.setVisibility(View.GONE);
        } else {
            b.tvTitle.setVisibility(View.VISIBLE);
            b.tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            b.tvContent.setVisibility(View.GONE);
        } else {
            b.tvContent.setVisibility(View.VISIBLE);
            // Content is parsed as HTML, so markup tags render as styling, and plain text
            // containing angle brackets may not show as typed.
            b.tvContent.setText(Html.fromHtml(content));
        }

        // Without a custom label, the button keeps the text from the layout.
        if (!TextUtils.isEmpty(confirmButton)) {
            b.btnConfirm.setText(confirmButton);
        }

        // Dismissal happens first, so the listener sees an already closed dialog; a null listener
        // is allowed.
        b.btnConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm(this);
            }
        });
        b.ivClose.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm(this);
            }
        });
    }

    public DialogAlert setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    @Override
    protected void resizeView() {
        // Runs from the base constructor; a width of 312 design units becomes 468 px at ratio 1.5.
        setDialogWidth(realPx(312));

        resizePadding(b.layFrame, 12, 0, 12, 20);
        b.layFrame.getShapeDrawableBuilder().setRadius(realPx(6)).intoBackground();

        resizeView(b.ivClose, 33, 41);
        resizePadding(b.ivClose, 12, 14, 0, 6);

        resizeText(b.tvTitle, 17);

        resizeMargin(b.tvContent, 0, 12, 0, 20);
        resizeText(b.tvContent, 14);

        resizeView(b.btnConfirm, 139, 36);
        resizeText(b.btnConfirm, 14);
    }

    public void setConfirmButtonColor(@DrawableRes int resId, @ColorInt int textColor) {
        b.btnConfirm.setBackgroundResource(resId);
        b.btnConfirm.setTextColor(textColor);
    }

    public TextView getContentTv() {
        return b.tvContent;
    }

    public interface OnDialogButtonClickListener {
        void onConfirm(DialogAlert dialog);
    }
}

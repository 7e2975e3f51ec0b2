/*
 * Builds a confirm/cancel dialog whose title, content and button texts are filled in the
 * constructor, with its three click targets wired to the caller's listener. An empty title or
 * content hides that view, while empty button texts keep whatever the layout already shows. The
 * cancel button and the close icon both dismiss and then report onCancel. The confirm button asks
 * the listener first and dismisses only when it returns false. resizeView scales design sizes
 * through realPx, and the public setters restyle the dialog after construction and return this for
 * chaining.
 */
package cn.vallario.hw.base.view.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.databinding.DialogConfirmBinding;

//确定取消弹窗
public class DialogConfirm extends BaseBindingDialog<DialogConfirmBinding> {

    /**
     * Shortest form: no title and the layout's default button texts, handled by the null checks in
     * the full constructor.
     */
    public DialogConfirm(Context context, String content, OnDialogButtonClickListener listener) {
        this(context, null, content, null, null, listener);
    }

    public DialogConfirm(Context context, String title, String content, OnDialogButtonClickListener listener) {
        this(context, title, content, null, null, listener);
    }

    /**
     * listener must not be null, because all three click handlers call it without a check.
     */
    public DialogConfirm(Context context, String title, String content, String cancelText, String confirmText, OnDialogButtonClickListener listener) {
        super(context, R.style.CustomDialog);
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
            // Content is parsed with Html.fromHtml, so markup in the string is rendered rather
            // than shown as literal tags.
            b.tvContent.setText(Html.fromHtml(content));
        }
        if (!TextUtils.isEmpty(cancelText)) {
            b.btnCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            b.btnConfirm.setText(confirmText);
        }

        // Dismiss runs before onCancel, so the dialog is already closing when the callback sees
        // it.
        b.btnCancel.setOnClickListener(view -> {
            dismiss();
            listener.onCancel(DialogConfirm.this);
        });
        b.btnConfirm.setOnClickListener(view -> {
            // A true result keeps the dialog open, for example so the caller can validate and
            // dismiss it later itself.
            if (!listener.onConfirm(DialogConfirm.this)) {
                dismiss();
            }
        });
        b.ivClose.setOnClickListener(view -> {
            dismiss();
            listener.onCancel(DialogConfirm.this);
        });

    }

    @Override
    protected void resizeView() {
        setDialogWidth(realPx(312));

        resizePadding(b.layFrame, 12, 0, 12, 20);
        b.layFrame.getShapeDrawableBuilder().setRadius(realPx(6)).intoBackground();
        resizeView(b.ivClose, 33, 41);
        resizePadding(b.ivClose, 12, 14, 0, 6);

        resizeText(b.tvTitle, 17);

        resizeMargin(b.tvContent, 0, 12, 0, 20);
        resizeText(b.tvContent, 14);

        // Only the cancel button gets a scaled stroke, 2 design units wide, on its shape
        // background.
        b.btnCancel.getShapeDrawableBuilder().setStrokeSize(realPx(2)).intoBackground();
        resizeMargin(b.btnCancel, 0, 0, 11, 0);
        resizeHeight(b.btnCancel, 36);
        resizeText(b.btnCancel, 14);

        resizeText(b.btnConfirm, 14);
        resizeHeight(b.btnConfirm, 36);
    }

    /**
     * 设置确认按钮样式
     *
     * @param backgroundRes 按钮背景图片的资源id
     * @param textColor     字体颜色
     * @return 链式调用
     */
    public DialogConfirm setConfirmButtonColor(int backgroundRes, int textColor) {
        b.btnConfirm.setBackgroundResource(backgroundRes);
        b.btnConfirm.setTextColor(textColor);
        return this;
    }

    /**
     * 设置取消按钮样式
     *
     * @param backgroundRes 按钮背景图片的资源id
     * @param textColor     字体颜色
     * @return 链式调用
     */
    public DialogConfirm setCancelButtonColor(int backgroundRes, int textColor) {
        b.btnCancel.setBackgroundResource(backgroundRes);
        b.btnCancel.setTextColor(textColor);
        return this;
    }

    public TextView getContentTv() {
        return b.tvContent;
    }

    /**
     * Wraps setCancelable so it can be used in a setter chain.
     */
    public DialogConfirm setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public interface OnDialogButtonClickListener {
        void onCancel(DialogConfirm dialog);

        //返回true表示不消失
        boolean onConfirm(DialogConfirm dialog);
    }
}

/*
 * A single-input dialog created through build() and configured by chained setters. A TextWatcher
 * shows the clear icon while the field has text, but only when mShowClearBtn is set. The confirm
 * button and the keyboard's Done action both go through onConfirm, which passes the current text
 * and dismisses unless the listener returns true. Cancel and close always dismiss.
 * showWithSoftInput shows the dialog, focuses the field and opens the keyboard a moment later.
 */
package cn.vallario.hw.base.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.databinding.DialogEditOneBinding;
import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.util.ScreenUtils;

//一个输入框的弹窗
public class DialogEditOne extends BaseBindingDialog<DialogEditOneBinding> {
    /**
     * Optional listener: every use is null-checked, so without one the buttons simply dismiss.
     */
    private OnDialogButtonClickListener mListener;
    /**
     * Read on every text change by the TextWatcher and updated by showClearBtn.
     */
    private boolean mShowClearBtn = true;

    private DialogEditOne(Context context) {
        super(context);
        initListener();
        // Back press and outside touches do not dismiss, so only the buttons, the close icon or
        // Done can close the dialog.
        setCancelable(false);
    }

    @Override
    protected void resizeView() {
        setDialogWidth(realPx(312));

        resizePadding(b.layFrame, 12, 0, 12, 20);
        b.layFrame.getShapeDrawableBuilder().setRadius(realPx(6)).intoBackground();
        resizeView(b.ivClose, 33, 41);
        resizePadding(b.ivClose, 12, 14, 0, 6);

        resizeText(b.tvTitle, 17);

        resizeMargin(b.tvDes, 0, 12, 0, 15);
        resizeText(b.tvDes, 14);

        resizeHeight(b.layEt, 36);
        b.layEt.getShapeDrawableBuilder().setStrokeSize(realPx(1)).intoBackground();
        resizeMargin(b.layEt, 0,0,0,20);
        resizeText(b.et, 14);
        resizePadding(b.et, 12,0,0,0);
        resizeView(b.ivClear, 40,36);
        resizePadding(b.ivClear, 12,0,12,0);

        b.btnCancel.getShapeDrawableBuilder().setStrokeSize(realPx(2)).intoBackground();
        resizeMargin(b.btnCancel, 0, 0, 11, 0);
        resizeHeight(b.btnCancel, 36);
        resizeText(b.btnCancel, 14);

        resizeText(b.btnConfirm, 14);
        resizeHeight(b.btnConfirm, 36);

        // The clear icon gets a state drawable with separate colors per focus state, built from
        // mContext.
        b.ivClear.setImageDrawable(ImageUtils.getImageFocusStatesDrawable(mContext, R.mipmap.ic_dialog_edit_one_clear,
                Color.parseColor("#D0D0D0"), Color.parseColor("#80D0D0D0"), Color.parseColor("#A0A0A0")));
    }

    private void initListener() {
        b.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mShowClearBtn) {
                    // Typing the first character shows the icon and deleting the last one hides it
                    // again.
                    b.ivClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        b.et.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Done confirms just like the button, and returning false leaves the editor's default
            // handling of the action in place.
            if (i == EditorInfo.IME_ACTION_DONE) {
                onConfirm();
            }
            return false;
        });
        // Clearing the text fires the TextWatcher, which hides the icon again.
        b.ivClear.setOnClickListener(v -> b.et.setText(""));
        b.ivClose.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        b.btnCancel.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        b.btnConfirm.setOnClickListener(v -> {
            onConfirm();
        });
    }

    public static DialogEditOne build(Context context) {
        return new DialogEditOne(context);
    }

    public DialogEditOne setOnClickListener(OnDialogButtonClickListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * The max length is applied first so the content set last is cut by the filter. For example,
     * maxLength 5 with content "abcdefg" leaves "abcde". An empty title or description hides that
     * view.
     */
    public DialogEditOne setData(String title, String des, String hint, String content, int maxLength) {
        return setMaxLength(maxLength).
                setTitle(title).setDescription(des).setHint(hint).setContent(content);
    }

    //标题
    public TextView getTitle() {
        return b.tvTitle;
    }

    public DialogEditOne setTitleRes(int titleRes) {
        // A resource id of 0 is treated as "no title" and hides the view.
        if (titleRes == 0) {
            b.tvTitle.setVisibility(View.GONE);
        } else {
            b.tvTitle.setVisibility(View.VISIBLE);
            b.tvTitle.setText(titleRes);
        }
        return this;
    }

    public DialogEditOne setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            b.tvTitle.setVisibility(View.GONE);
        } else {
            b.tvTitle.setVisibility(View.VISIBLE);
            b.tvTitle.setText(title);
        }
        return this;
    }

    //描述
    public DialogEditOne setDescription(int descriptionRes) {
        if (descriptionRes == 0) {
            b.tvDes.setVisibility(View.GONE);
        } else {
            b.tvDes.setVisibility(View.VISIBLE);
            b.tvDes.setText(descriptionRes);
        }
        return this;
    }

    public DialogEditOne setDescription(String description) {
        if (TextUtils.isEmpty(description)) {
            b.tvDes.setVisibility(View.GONE);
        } else {
            b.tvDes.setVisibility(View.VISIBLE);
            b.tvDes.setText(description);
        }
        return this;
    }

    //输入HINT
    public DialogEditOne setHint(int hintRes) {
        b.et.setHint(hintRes);
        return this;
    }

    public DialogEditOne setHint(String hint) {
        b.et.setHint(hint);
        return this;
    }

    //默认内容
    public DialogEditOne setContent(int contentRes) {
        b.et.setText(contentRes);
        // The cursor is moved to the end so the user edits after the preset text.
        b.et.setSelection(b.et.getText().length());
        return this;
    }

    public DialogEditOne setContent(String content) {
        b.et.setText(content);
        b.et.setSelection(b.et.getText().length());
        return this;
    }

    //设置最大长度
    public DialogEditOne setMaxLength(int maxLength) {
        // A maxLength of 0 or less leaves the current filters unchanged, while a positive value
        // replaces all filters with one LengthFilter.
        if (maxLength > 0) {
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(maxLength);
            b.et.setFilters(filters);
        }
        return this;
    }

    //设置输入类型
    public DialogEditOne setInputType(int inputType) {
        b.et.setInputType(inputType);
        return this;
    }

    //是否显示清除按钮，默认显示
    public DialogEditOne showClearBtn(boolean show) {
        this.mShowClearBtn = show;
        //已经有内容时
        if (show) {
            if (b.et.getText().length() > 0) {
                b.ivClear.setVisibility(View.VISIBLE);
            }
        } else {
            b.ivClear.setVisibility(View.GONE);
        }
        return this;
    }

    private void onConfirm() {
        // With no listener, confirm simply dismisses; with a listener, a true result keeps the
        // dialog open.
        if (mListener == null ||
                !mListener.onConfirm(DialogEditOne.this, b.et.getText().toString())) {
            dismiss();
        }
    }

    public void showWithSoftInput() {
        super.show();
        b.et.requestFocus();
        // The keyboard request is posted 100 ms after show and requestFocus instead of running in
        // the same pass.
        b.et.postDelayed(() -> ScreenUtils.openSoftInput2(b.et, mContext), 100);
    }

    public interface OnDialogButtonClickListener {

        void onCancel();

        //返回true表示不消失
        boolean onConfirm(DialogEditOne dialog, String text);
    }
}

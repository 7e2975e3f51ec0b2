/*
 * Builder-style wrapper that shows a single-column wheel of strings from the pickerview library in
 * a bottom dialog with a custom layout. The setters only store the title, subtitle, button labels,
 * options, selected index and change listener; no views are touched until show(). show() builds a
 * fresh picker whose layout callback binds the layout's first content child, sizes it with static
 * copies of the base dialog's helpers, fills the texts and wires the buttons. The confirm button
 * passes the wheel's current index and text to the OnChooseListener.
 */
package cn.vallario.hw.base.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.R;
import cn.vallario.hw.base.databinding.DialogBottomPickerBinding;
import cn.vallario.hw.base.util.PickerViewUtils;
import cn.vallario.hw.base.util.ScreenUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class DialogBottomPicker {
    private final Context mContext;
    /**
     * Static, so it is read once when the class loads and shared by all instances.
     */
    protected static final float mRatio = BaseApp.getInstance().viewRatio(); // 设计尺寸到像素的换算比例
    private String mTitle, mSubtitle, mCancel, mConfirm;
    /**
     * Holds its own copy of the options; setOptions copies the caller's list, so later edits to
     * that list are not seen.
     */
    private final ArrayList<String> mOptions = new ArrayList<>();
    /**
     * Defaults to 0; show() ignores an index outside the options.
     */
    private int mSelectIndex;
    private OptionsPickerView<String> mPickerView;
    private OnOptionChangeListener mOnOptionChangeListener;
    /**
     * Null until the layout callback in show() binds it.
     */
    private DialogBottomPickerBinding b;

    public DialogBottomPicker(Context context) {
        this.mContext = context;
    }

    public DialogBottomPicker setBtnName(String cancel, String confirm) {
        this.mCancel = cancel;
        this.mConfirm = confirm;
        return this;
    }

    public DialogBottomPicker setTitle(int stringResId) {
        return setTitle(mContext.getString(stringResId), "");
    }

    public DialogBottomPicker setTitle(String title) {
        return setTitle(title, "");
    }

    public DialogBottomPicker setTitle(String title, String subtitle) {
        this.mTitle = title;
        this.mSubtitle = subtitle;
        return this;
    }

    public DialogBottomPicker setOptions(List<String> options) {
        mOptions.clear();
        if (options != null) {
            mOptions.addAll(options);
        }
        return this;
    }

    public DialogBottomPicker setSelected(String option) {
        // An option not in the list gives indexOf -1, so no initial selection is applied.
        return setSelectedIndex(mOptions.indexOf(option));
    }

    public DialogBottomPicker setSelectedIndex(int index) {
        this.mSelectIndex = index;
        return this;
    }

    public DialogBottomPicker setOnOptionChangeListener(OnOptionChangeListener listener) {
        this.mOnOptionChangeListener = listener;
        return this;
    }

    /**
     * Options and selection are applied after build(); the selection is applied only when
     * mSelectIndex lies in 0..size-1.
     */
    public void show(OnChooseListener listener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, null)
                .setOptionsSelectChangeListener((int options1, int options2, int options3) -> {
                    if (mOnOptionChangeListener != null) {
                        // options1 is the index on the only wheel; the binding is passed along so
                        // the listener can update views as the wheel turns.
                        mOnOptionChangeListener.onOptionChanged(options1, mOptions.get(options1), b);
                    }
                })
                .setLayoutRes(R.layout.dialog_bottom_picker, (View root) -> {
                    FrameLayout contentContainer = root.findViewById(R.id.content_container);
                    // The library places the custom layout inside content_container; its first
                    // child is the root that the generated binding is attached to.
                    b = DialogBottomPickerBinding.bind(contentContainer.getChildAt(0));
                    resizeView(b);

                    // An empty title keeps the layout's text; an empty subtitle hides its view.
                    if (!TextUtils.isEmpty(mTitle)) {
                        b.tvTitle.setText(mTitle);
                    }

                    if (TextUtils.isEmpty(mSubtitle)) {
                        b.tvSubtitle.setVisibility(View.GONE);
                    } else {
                        b.tvSubtitle.setVisibility(View.VISIBLE);
                        b.tvSubtitle.setText(mSubtitle);
                    }

                    if (!TextUtils.isEmpty(mCancel)) {
                        b.tvCancel.setText(mCancel);
                    }

                    if (!TextUtils.isEmpty(mConfirm)) {
                        b.tvConfirm.setText(mConfirm);
                    }

                    // Cancel only dismisses; no callback is made.
                    b.tvCancel.setOnClickListener(v -> mPickerView.dismiss());
                    b.tvConfirm.setOnClickListener(v -> {
                        int index = b.options1.getCurrentItem();
                        // With no options, any index fails the check, and confirm only dismisses.
                        if (index >= 0 && index < mOptions.size()) {
                            listener.onSuccess(index, mOptions.get(index));
                        }
                        mPickerView.dismiss();
                    });
                })
                .setContentTextSize(ScreenUtils.px2dp(realPx(20)))
                .isDialog(true);
        // A new picker is built on every show(), so setters called afterwards take effect on the
        // next show().
        mPickerView = builder.build();
        mPickerView.setPicker(mOptions);
        // For example, with 3 options, an index of 3 or -1 leaves the wheel at its default
        // position.
        if (mSelectIndex >= 0 && mSelectIndex < mOptions.size()) {
            mPickerView.setSelectOptions(mSelectIndex);
        }

        PickerViewUtils.showBottom(mPickerView);
    }

    public interface OnOptionChangeListener {
        void onOptionChanged(int position, String text, DialogBottomPickerBinding binding);
    }

    public interface OnChooseListener {
        void onSuccess(int position, String text);
    }

    private void resizeView(DialogBottomPickerBinding b) {
        b.layDialog.setSpecialCorner(realPx(12), realPx(12), 0, 0);

        resizeHeight(b.tvCancel, 52);
        resizePadding(b.tvCancel, 20, 0, 20, 0);
        resizeText(b.tvCancel, 14);

        resizeHeight(b.tvTitle, 52);
        resizeText(b.tvTitle, 16);

        resizeText(b.tvSubtitle, 13);
        resizeMargin(b.tvSubtitle, 0, 40, 0, 0);

        resizeHeight(b.tvConfirm, 28);
        resizeMargin(b.tvConfirm, 17, 12, 17, 12);
        resizePadding(b.tvConfirm, 10, 0, 10, 0);
        resizeText(b.tvConfirm, 14);
        b.tvConfirm.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();

        // 250 is passed as-is, not scaled by mRatio.
        b.optionspicker.setMinimumHeight(250); // 设置pickerview的最小高度
        resizeMargin(b.optionspicker, 14, 0, 14, 0);
    }

    /**
     * Same truncating conversion as the base dialog: 20 units at ratio 1.5 give 30 px.
     */
    public static int realPx(double designPixel) {
        return (int) (designPixel * mRatio);
    }

    public static void resizeText(TextView view, float designTextSize) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, designTextSize * mRatio);
    }

    public static void resizeView(View view, float designWidth, float designHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (designWidth * mRatio);
        params.height = (int) (designHeight * mRatio);
        view.setLayoutParams(params);
    }

    public static void resizeHeight(View view, float designHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = realPx(designHeight);
    }

    public static void resizeWidth(View view, float designWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = realPx(designWidth);
    }

    public static void resizeMargin(View view, float left, float top, float right, float bottom) {
        // The cast needs margin-capable params from the parent, as in the base dialog.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(realPx(left), realPx(top), realPx(right), realPx(bottom));
        view.setLayoutParams(params);
    }

    public static void resizePadding(View view, float left, float top, float right, float bottom) {
        view.setPadding(realPx(left), realPx(top), realPx(right), realPx(bottom));
    }
}

/*
 * Bottom-sheet menu that lists string options as generated rows under an optional title, with a
 * cancel row. The constructor pins the window to the bottom itself, then setOptions builds one
 * TextView per option in layOptions. Each row's click reports its text and index to the listener
 * and dismisses the dialog. setSelectedOne recolors the rows by index after they are built.
 */
package cn.vallario.hw.base.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.databinding.DialogBottomMenuBinding;

import java.util.ArrayList;
import java.util.List;

public class DialogBottomMenu extends BaseBindingDialog<DialogBottomMenuBinding> {

    public List<String> mOptions = new ArrayList<>();
    public OnOptionClickListener mListener;

    public DialogBottomMenu(Context context, String title, List<String> options, OnOptionClickListener listener) {
        super(context, R.style.CustomDialog);
        // Must be non-null before any row is clicked, since row clicks call it directly.
        mListener = listener;

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.DialogBottomAnimation);

        setCancelable(true);
        b.tvCancel.setOnClickListener(view -> dismiss());
        setTitle(title).setOptions(options);

        resizeText(b.tvTitle, 14);
        resizePadding(b.tvTitle, 16, 10, 16, 10);

        resizeText(b.tvCancel, 16);
        resizePadding(b.tvCancel, 16, 10, 16, 10);
    }

    public DialogBottomMenu setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            b.tvTitle.setVisibility(View.GONE);
        } else {
            b.tvTitle.setVisibility(View.VISIBLE);
            b.tvTitle.setText(title);
        }
        return this;
    }

    public DialogBottomMenu setOptions(List<String> options) {
        // Null is treated as an empty list, leaving only the title and the cancel row.
        if (options == null) {
            options = new ArrayList<>();
        }
        mOptions.clear();
        mOptions.addAll(options);

        // Old rows are removed, so repeated calls replace the rows rather than append to them.
        b.layOptions.removeAllViews();
        for (int i = 0; i < mOptions.size(); i++) {
            addOptionView(options.get(i), i);
        }
        return this;
    }

    private void addOptionView(String option, int pos) {
        TextView view = new TextView(mContext);
        // Adding the view to its parent first gives it layout params; without them,
        // getLayoutParams() is null and resizeMargin would fail.
        b.layOptions.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setText(option);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setBackgroundResource(R.drawable.selector_clickable_bg_white);
        resizeText(view, 15);
        resizePadding(view, 16, 10, 16, 10);
        resizeMargin(view, 0, 0, 0, 1);

        view.setTag(pos);
        view.setOnClickListener(v -> {
            // Each row captures its own option and pos, so the callback gets the values from when
            // the row was built; for example, the third row reports pos 2.
            mListener.onOptionClick(option, pos);
            dismiss();
        });
    }

    public DialogBottomMenu setSelectedOne(int position) {
        // Only existing children are visited, so a position outside 0..count-1 leaves every row in
        // the default colour.
        for (int i = 0; i < b.layOptions.getChildCount(); i++) {
            TextView view = (TextView) b.layOptions.getChildAt(i);
            if (i == position) {
                view.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            } else {
                view.setTextColor(Color.parseColor("#333333"));
            }
        }
        return this;
    }

    public interface OnOptionClickListener {
        void onOptionClick(String option, int pos);
    }
}

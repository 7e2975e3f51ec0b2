/*
 * Builds a form row for a date: a label, an optional required marker, a value text with a hint and
 * a date icon, set up from XML attributes. The row holds no date logic of its own. A tap on it
 * calls the registered listener, and whatever text the caller formats is written through setValue
 * and read back unchanged with getValue.
 */
package com.brinorel.app.common.view.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ViewPetFormDateBinding;

public class ViewPetFormDate extends BaseBindingLinearLayout<ViewPetFormDateBinding> {

    public ViewPetFormDate(Context context) {
        this(context, null);
    }

    public ViewPetFormDate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPetFormDate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The required marker is shown by default when vpfd_necessary is not set. The array is
        // recycled only after every value has been read.
        TypedArray array = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.ViewPetFormDate, defStyleAttr, 0);
        b.tvKey.setText(array.getString(R.styleable.ViewPetFormDate_vpfd_key));
        b.tvValue.setHint(array.getString(R.styleable.ViewPetFormDate_vpfd_hint));
        setNecessary(array.getBoolean(R.styleable.ViewPetFormDate_vpfd_necessary, true));
        array.recycle();

        setOnClickListener(view -> mListener.onClick());
    }

    @Override
    protected void resizeView() {
        resizeHeight(b.getRoot(), 60);

        resizePadding(b.getRoot(), 17, 0, 17, 0);

        resizeText(b.tvNecessary, 13);
        resizeText(b.tvKey, 13);
        resizeText(b.tvValue, 13);

        resizeView(b.ivDate, 16, 16);
        resizeMargin(b.ivDate, 5, 0, 0, 0);
    }

    public interface OnClickListener {
        void onClick();
    }

    private OnClickListener mListener;

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden marker takes no space in the row's layout.
     */
    public void setNecessary(boolean necessary) {
        b.tvNecessary.setVisibility(necessary ? View.VISIBLE : View.GONE);
    }

    public void setValue(String value) {
        b.tvValue.setText(value);
    }

    public String getValue() {
        return b.tvValue.getText().toString();
    }

}

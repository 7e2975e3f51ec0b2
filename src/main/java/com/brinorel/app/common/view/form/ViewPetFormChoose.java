/*
 * Builds a tappable form row with a label, an optional required marker and a value text with a
 * hint, set up from XML attributes. A tap anywhere on the row goes to the listener set by
 * setListener. The caller then writes the chosen text back with setValue, and getValue reads it
 * out.
 */
package com.brinorel.app.common.view.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ViewPetFormChooseBinding;

public class ViewPetFormChoose extends BaseBindingLinearLayout<ViewPetFormChooseBinding> {

    public ViewPetFormChoose(Context context) {
        this(context, null);
    }

    public ViewPetFormChoose(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPetFormChoose(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The TypedArray is recycled only after all three attributes are applied. The required
        // marker is shown by default when vpfc_necessary is not set.
        TypedArray array = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.ViewPetFormChoose, defStyleAttr, 0);
        b.tvKey.setText(array.getString(R.styleable.ViewPetFormChoose_vpfc_key));
        b.tvValue.setHint(array.getString(R.styleable.ViewPetFormChoose_vpfc_hint));
        setNecessary(array.getBoolean(R.styleable.ViewPetFormChoose_vpfc_necessary, true));
        array.recycle();

        setOnClickListener(view -> mListener.onBtnClick());
    }

    @Override
    protected void resizeView() {
        resizeHeight(b.getRoot(), 60);

        resizePadding(b.getRoot(), 17, 0, 17, 0);

        resizeText(b.tvNecessary, 13);
        resizeText(b.tvKey, 13);
        resizeText(b.tvValue, 13);

        resizeView(b.ivArrow, 4, 8);
        resizeMargin(b.ivArrow, 6, 0, 0, 0);
    }


    public interface OnBtnClickListener {
        void onBtnClick();
    }

    private OnBtnClickListener mListener;

    public void setListener(OnBtnClickListener listener) {
        mListener = listener;
    }

    public void setNecessary(boolean necessary) {
        b.tvNecessary.setVisibility(necessary ? View.VISIBLE : View.GONE);
    }

    public void setValue(String value) {
        b.tvValue.setText(value);
    }

    /**
     * Returns only the displayed text, so it is an empty string while just the hint is showing.
     */
    public String getValue() {
        return b.tvValue.getText().toString();
    }

}

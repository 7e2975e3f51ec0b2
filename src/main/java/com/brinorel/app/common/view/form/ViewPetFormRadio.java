/*
 * Builds a two-option selector row whose state is a single index: 0 for nothing chosen, and 1 or 2
 * for the matching option. The labels, required flag, initial index and whether a choice may be
 * cleared all come from XML attributes. A tap on either option runs through setChosenRadio, which
 * redraws both icons and text colours from the index. The new index is then reported to the
 * listener if one is set.
 */
package com.brinorel.app.common.view.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ViewPetFormRadioBinding;

public class ViewPetFormRadio extends BaseBindingLinearLayout<ViewPetFormRadioBinding> {
    private int mCurrentIndex;
    private final int mCheckedRes;
    private final int mCheckNotRes;
    private final int mCheckedColor = mContext.getColor(R.color.theme_color_deep);
    private final int mCheckNotColor = Color.parseColor("#C6CAD5");
    /**
     * When true, tapping the chosen option again clears it, and a different icon pair is used.
     * When false, one option stays chosen once picked.
     */
    private final boolean mCanEmpty;

    public ViewPetFormRadio(Context context) {
        this(context, null);
    }

    public ViewPetFormRadio(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPetFormRadio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCurrentIndex = 0;

        TypedArray array = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.ViewPetFormRadio, defStyleAttr, 0);
        b.tvKey.setText(array.getString(R.styleable.ViewPetFormRadio_vpfr_key));
        b.tvRadio1.setText(array.getString(R.styleable.ViewPetFormRadio_vpfr_radio1));
        b.tvRadio2.setText(array.getString(R.styleable.ViewPetFormRadio_vpfr_radio2));
        mCanEmpty = array.getBoolean(R.styleable.ViewPetFormRadio_vpfr_canEmpty, false);
        setNecessary(array.getBoolean(R.styleable.ViewPetFormRadio_vpfr_necessary, true));
        // Both icon resources must be assigned before the setChosenRadio call below, because it
        // reads them to draw the initial state.
        if (mCanEmpty) {
            mCheckedRes = R.mipmap.ic_setting_checked;
            mCheckNotRes = R.mipmap.ic_setting_check_enable;
        } else {
            mCheckedRes = R.mipmap.ic_setting_radio_checked;
            mCheckNotRes = R.mipmap.ic_setting_radio_check_not;
        }

        // The default chosen index of 0 leaves both options unchecked.
        setChosenRadio(array.getInt(R.styleable.ViewPetFormRadio_vpfr_chosenIndex, 0));
        array.recycle();

        b.layRadio1.setOnClickListener(view -> {
            // With mCanEmpty true and option 1 already chosen, a tap moves the index from 1 to 0.
            // Every other case selects 1, so without mCanEmpty a repeat tap keeps 1 and still
            // notifies the listener.
            if (mCanEmpty && mCurrentIndex == 1) {
                setChosenRadio(0);
            } else {
                setChosenRadio(1);
            }

            if (mListener != null) {
                mListener.onRadioChange(mCurrentIndex);
            }
        });

        b.layRadio2.setOnClickListener(view -> {
            // Same rule as option 1: with mCanEmpty true, a tap on an already chosen option 2
            // moves the index from 2 to 0.
            if (mCanEmpty && mCurrentIndex == 2) {
                setChosenRadio(0);
            } else {
                setChosenRadio(2);
            }

            if (mListener != null) {
                mListener.onRadioChange(mCurrentIndex);
            }
        });
    }

    @Override
    protected void resizeView() {
        resizeHeight(b.getRoot(), 60);

        resizePadding(b.getRoot(), 17, 0, 0, 0);

        resizeText(b.tvNecessary, 13);
        resizeText(b.tvKey, 13);

        resizePadding(b.layRadio1, 17, 0, 17, 0);
        resizeView(b.ivRadio1, 12, 12);
        resizeMargin(b.tvRadio1, 2, 0, 0, 0);
        resizeText(b.tvRadio1, 14);

        resizePadding(b.layRadio2, 17, 0, 17, 0);
        resizeView(b.ivRadio2, 12, 12);
        resizeMargin(b.tvRadio2, 2, 0, 0, 0);
        resizeText(b.tvRadio2, 14);
    }

    public interface OnRadioChangeListener {
        void onRadioChange(int index);
    }

    private OnRadioChangeListener mListener;

    public void setListener(OnRadioChangeListener listener) {
        mListener = listener;
    }

    public void setNecessary(boolean necessary) {
        b.tvNecessary.setVisibility(necessary ? View.VISIBLE : View.GONE);
    }

    /**
     * Any index is stored as given, and values other than 1 and 2 draw both options unchecked.
     * Calling this directly never notifies the listener.
     */
    public void setChosenRadio(int index) {
        mCurrentIndex = index;
        b.ivRadio1.setImageResource(index == 1 ? mCheckedRes : mCheckNotRes);
        b.tvRadio1.setTextColor(index == 1 ? mCheckedColor : mCheckNotColor);
        b.ivRadio2.setImageResource(index == 2 ? mCheckedRes : mCheckNotRes);
        b.tvRadio2.setTextColor(index == 2 ? mCheckedColor : mCheckNotColor);
    }

    public int getChosenIndex() {
        return mCurrentIndex;
    }

}

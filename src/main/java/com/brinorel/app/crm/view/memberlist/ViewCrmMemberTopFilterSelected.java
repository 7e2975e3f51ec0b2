/*
 * Shows a strip that summarizes the chosen member filters and a result total, with a reset
 * control. showFilterOnes makes the strip visible and fills its filter text, and showTotal fills
 * the total. A reset click clears both texts, hides the strip and then notifies the
 * FilterSelectedCallback.
 */
package com.brinorel.app.crm.view.memberlist;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.R;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import com.brinorel.app.databinding.ViewCrmMemberTopFilterSelectedBinding;

import java.util.ArrayList;

public class ViewCrmMemberTopFilterSelected extends BaseBindingLinearLayout<ViewCrmMemberTopFilterSelectedBinding> {
    public ViewCrmMemberTopFilterSelected(Context context) {
        this(context, null);
    }

    public ViewCrmMemberTopFilterSelected(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmMemberTopFilterSelected(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        initListener();
    }

    /**
     * Set through setCallBack; it must be set before the reset control is tapped, because
     * onResetClick calls it without a check.
     */
    private FilterSelectedCallback mCallback;

    private void initView() {
        float p = 12;
        resizePadding(b.layFilterSelected, p, 3, p, 0);

        // p1 is the horizontal inset shared by the filter label and the total label.
        float p1 = 6;
        resizePadding(b.tvFilter, p1, 7, p1, 7);
        resizeText(b.tvFilter, 12);
        b.tvFilter.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();

        resizeText(b.tvTotal, 12);
        resizePadding(b.tvTotal, p1, 0, p1, 0);

        float w = 11;
        float h = 11;
        resizeHeight(b.layReset, 30);
        resizeView(b.ivReset, w, h);
        resizeMargin(b.ivReset, 10, 0, 3, 0);
        resizeText(b.tvReset, 12);
        b.ivReset.setImageDrawable(ImageUtils.getImagePressStatesDrawable(mContext,
                R.mipmap.ic_crm_member_group_selected_reset, Color.parseColor("#7F7E93")));
    }

    private void initListener() {
        b.layReset.setOnClickListener(view -> onResetClick());
    }

    public void setCallBack(FilterSelectedCallback callBack) {
        mCallback = callBack;
    }

    /**
     * Titles are joined with a full-width comma, so titles A and B become "A，B". An empty list
     * still makes the strip visible, with empty text.
     */
    public void showFilterOnes(ArrayList<ItemCrmMemberFilterOne> filterOnes) {
        setVisibility(VISIBLE);

        ArrayList<String> titles = new ArrayList<>();
        for (ItemCrmMemberFilterOne filterOne : filterOnes) {
            titles.add(filterOne.title);
        }
        b.tvFilter.setText(TextUtils.join("，", titles));
    }

    /**
     * Clears both texts and hides the strip before notifying, so the strip is already hidden when
     * onFilterReset runs.
     */
    private void onResetClick() {
        b.tvFilter.setText("");
        b.tvTotal.setText("");
        setVisibility(GONE);
        mCallback.onFilterReset();
    }

    /**
     * The total is passed as the string argument of the total format resource. This call does not
     * change visibility, so the total only appears while the strip is shown.
     */
    public void showTotal(String total) {
        b.tvTotal.setText(mContext.getString(R.string.txt_crm_member_filter_selected_total, total));
    }

    //region interface

    public interface FilterSelectedCallback {
        void onFilterReset();
    }
    //endregion
}

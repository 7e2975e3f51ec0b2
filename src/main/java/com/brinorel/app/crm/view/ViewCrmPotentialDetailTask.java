/*
 * Lays out a task card for an ItemPotentialDetail. The card has a title row with a count badge and
 * an add button, a framed area with an empty-state image and text, and a content row with name,
 * date, tag and arrow. resizeView sets every size, margin, padding and text size through the base
 * class helpers. setData only keeps the given item.
 */
package com.brinorel.app.crm.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.crm.model.ItemPotentialDetail;
import com.brinorel.app.databinding.ViewCrmPotentialDetailTaskBinding;

public class ViewCrmPotentialDetailTask extends BaseBindingLinearLayout<ViewCrmPotentialDetailTaskBinding> {
    /**
     * Holds the item last passed to setData, or null before the first call.
     */
    private ItemPotentialDetail mItem;

    public ViewCrmPotentialDetailTask(Context context) {
        this(context, null);
    }

    public ViewCrmPotentialDetailTask(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmPotentialDetailTask(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Override of the base sizing hook. Each number goes to a base helper, while the frame's
     * corner radius and shadow limit and the tag's background radius are set on the widgets
     * themselves with realPx values.
     */
    @Override
    protected void resizeView() {
        resizeMargin(b.layTaskTitle, 14f, 14f, 14f, 5f);

        resizeText(b.tvTaskTitle, 15f);
        resizeMargin(b.tvTaskCount, 4f, 0f, 0f, 0f);
        resizePadding(b.tvTaskCount, 5f, 2f, 5f, 2f);
        resizeText(b.tvTaskCount, 10f);
        resizePadding(b.layTaskAdd, 7f, 5f, 7f, 5f);
        resizeText(b.tvTaskAdd, 12f);
        resizeView(b.ivTaskAdd, 13f, 13f);
        resizeMargin(b.ivTaskAdd, 3f, 0f, 0f, 0f);

        resizeHeight(b.layTaskFrame, 90f);
        resizeMargin(b.layTaskFrame, 12f, 8f, 12f, 0f);
        b.layTaskFrame.setCornerRadius(realPx(5));
        b.layTaskFrame.setShadowLimit(realPx(2));

        resizeView(b.ivTaskEmpty, 57f, 38f);
        resizeText(b.tvTaskEmpty, 11f);
        resizeMargin(b.tvTaskEmpty, 0f, 12f, 0f, 0f);

        resizePadding(b.layTaskContent, 12f, 19f, 14f, 19f);
        resizeText(b.tvTaskName, 13f);
        resizeText(b.tvTaskDate, 12f);
        resizeHeight(b.tvTaskTag, 16f);
        // The tag background is rebuilt from its shape builder with the new radius, so the radius
        // applies only once intoBackground runs.
        b.tvTaskTag.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();
        resizePadding(b.tvTaskTag, 5f, 0f, 5f, 0f);
        resizeMargin(b.tvTaskTag, 4f, 0f, 0f, 0f);
        resizeText(b.tvTaskTag, 11f);
        resizeView(b.ivTaskArrow, 4f, 9f);
    }

    /**
     * Stores the reference only and touches no view.
     */
    public void setData(ItemPotentialDetail item) {
        mItem = item;
    }


}

/*
 * Shows tasks as shadowed cards: a top row with a check view and title, and a rounded bottom bar
 * holding the date, a tag and the staff name. resizeView sizes all of these, but onBindItem fills
 * only the title, so the date, tag, staff and check views keep whatever the layout gives them. No
 * click listener is set here.
 */
package com.brinorel.app.crm.adapter;

import android.content.Context;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.brinorel.app.crm.model.ItemTask;
import com.brinorel.app.databinding.ItemTaskBinding;

public class AdapterTaskList extends BaseBindingAdapter<ItemTask, ItemTaskBinding> {
    public AdapterTaskList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemTaskBinding binding) {
        resizeMargin(binding.getRoot(), 12, 10, 12, 0);
        binding.getRoot().setCornerRadius(realPx(4));
        binding.getRoot().setShadowLimit(realPx(2));

        resizeMargin(binding.layTop, 0, 4, 0, 0);
        resizeWidth(binding.ivCheck, 34);
        resizePadding(binding.ivCheck, 7, 0, 7, 0);

        // The 15 top and bottom margins set the title row's height, since no height is fixed for
        // it.
        resizeMargin(binding.tvTitle, 0, 15, 7, 15);
        resizeText(binding.tvTitle, 12);

        resizeHeight(binding.layBottom, 42);
        // Only the corner radius is set on the bottom bar's background builder.
        binding.layBottom.getShapeDrawableBuilder().setRadius(realPx(3)).intoBackground();
        resizeMargin(binding.layBottom, 7, 0, 7, 8);
        resizePadding(binding.layBottom, 10, 0, 7, 0);

        resizeText(binding.tvDate, 12);
        // The tag's height is fixed at 16, while its width follows its text plus 5 padding on each
        // side.
        resizeHeight(binding.tvTag, 16);
        binding.tvTag.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();
        resizePadding(binding.tvTag, 5, 0, 5, 0);
        resizeMargin(binding.tvTag, 4, 0, 0, 0);
        resizeText(binding.tvTag, 11);

        resizeMargin(binding.tvStaff, 10, 0, 0, 8);
        resizeText(binding.tvStaff, 12);
    }

    @Override
    protected void onBindItem(ItemTaskBinding binding, ItemTask task, int position) {
        binding.tvTitle.setText(task.title);
    }
}

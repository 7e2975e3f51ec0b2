/*
 * Shows a wrap of toggleable filter chips. Tapping a chip flips the isSelected flag on the model
 * object and redraws everything, so the selection lives in the items and survives rebinding. Each
 * bind repaints a chip's background and text colours from that flag.
 */
package com.brinorel.app.crm.adapter;

import android.content.Context;
import android.graphics.Color;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.brinorel.app.R;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import com.brinorel.app.databinding.ItemCrmMemberFilterGroupOneBinding;

public class AdapterCrmMemberFilterGroupOne extends BaseBindingAdapter<ItemCrmMemberFilterOne, ItemCrmMemberFilterGroupOneBinding> {

    public AdapterCrmMemberFilterGroupOne(Context context) {
        super(context);

        // Only the tapped item is toggled and the others are left alone, so several chips can be
        // selected at once. A long press does nothing.
        setClickListener(new OnItemClickListener<ItemCrmMemberFilterOne>() {
            @Override
            public void onClick(ItemCrmMemberFilterOne item, int position) {
                item.isSelected = !item.isSelected;

                notifyDataSetChanged();
            }

            @Override
            public void onLongClick(ItemCrmMemberFilterOne item, int position) {

            }
        });
    }

    @Override
    protected void resizeView(ItemCrmMemberFilterGroupOneBinding binding) {
        resizeMargin(binding.tvFilterOne, 0, 10, 12, 0);
        resizePadding(binding.tvFilterOne, 14, 5, 14, 5);

        resizeText(binding.tvFilterOne, 14);

        // Only the stroke width is set here. Colours are applied on each bind because they depend
        // on the selection state.
        binding.tvFilterOne.getShapeDrawableBuilder()
                .setStrokeSize(realPx(1))
                .intoBackground();
    }

    @Override
    protected void onBindItem(ItemCrmMemberFilterGroupOneBinding binding, ItemCrmMemberFilterOne item, int position) {
        binding.tvFilterOne.setText(item.title);

        // Each branch sets every colour property it uses. Selected drops the stroke to 0 and fills
        // with the theme colour; unselected restores stroke 1 with a grey border and white fill.
        // This way a recycled chip never keeps the other state's look.
        if (item.isSelected) {
            binding.tvFilterOne.getShapeDrawableBuilder()
                    .setStrokeSize(realPx(0))
                    .setSolidColor(mContext.getColor(R.color.theme_color))
                    .setSolidPressedColor(mContext.getColor(R.color.theme_color_pressed))
                    .intoBackground();
            binding.tvFilterOne.getTextColorBuilder()
                    .setTextColor(Color.WHITE)
                    .setTextPressedColor(Color.parseColor("#80FFFFFF"))
                    .intoTextColor();
        } else {
            binding.tvFilterOne.getShapeDrawableBuilder()
                    .setStrokeSize(realPx(1))
                    .setSolidColor(Color.WHITE)
                    .setSolidPressedColor(Color.parseColor("#80FFFFFF"))
                    .setStrokeColor(Color.parseColor("#DFE0E2"))
                    .setStrokePressedColor(Color.parseColor("#80DFE0E2"))
                    .intoBackground();
            binding.tvFilterOne.getTextColorBuilder()
                    .setTextColor(Color.parseColor("#9196A1"))
                    .setTextPressedColor(Color.parseColor("#809196A1"))
                    .intoTextColor();
        }
    }
}

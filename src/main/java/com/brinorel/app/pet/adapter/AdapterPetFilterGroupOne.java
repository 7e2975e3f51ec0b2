/*
 * Shows one group's filter options as chips and keeps the choice single-select by value, with each
 * option's own isSelected flag holding the state. A click clears every option whose value differs
 * from the clicked one, then flips the clicked option. Clicking the selected chip therefore leaves
 * nothing selected. onBindItem then redraws each chip from its flag.
 */
package com.brinorel.app.pet.adapter;

import android.content.Context;
import android.graphics.Color;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ItemPetListFilterGroupOneBinding;
import com.brinorel.app.pet.model.ItemPetFilterOne;

public class AdapterPetFilterGroupOne extends BaseBindingAdapter<ItemPetFilterOne, ItemPetListFilterGroupOneBinding> {
    public AdapterPetFilterGroupOne(Context context) {
        super(context);

        setClickListener(new OnItemClickListener<ItemPetFilterOne>() {
            @Override
            public void onClick(ItemPetFilterOne item, int position) {
                // Options are compared by value, not by identity. Any other option that shares the
                // clicked option's value keeps its current flag.
                for (ItemPetFilterOne one : mItems) {
                    if (one.value != item.value) {
                        one.isSelected = false;
                    }
                }
                // Example: A is selected. Clicking A sets it to false, so nothing is selected.
                // Clicking B instead clears A and sets B to true.
                item.isSelected = !item.isSelected;
                // Other rows can change on a click, not just the clicked one, so the whole list is
                // redrawn.
                notifyDataSetChanged();
            }

            @Override
            public void onLongClick(ItemPetFilterOne item, int position) {

            }
        });
    }

    @Override
    protected void resizeView(ItemPetListFilterGroupOneBinding binding) {
        resizeMargin(binding.tvFilterOne, 0, 10, 12, 0);
        resizePadding(binding.tvFilterOne, 14, 5, 14, 5);
        resizeText(binding.tvFilterOne, 14);

        // The 1px stroke is only the starting style; onBindItem sets the stroke again for each
        // state.
        binding.tvFilterOne.getShapeDrawableBuilder()
                .setStrokeSize(realPx(1))
                .intoBackground();
    }

    @Override
    protected void onBindItem(ItemPetListFilterGroupOneBinding binding, ItemPetFilterOne item, int position) {
        binding.tvFilterOne.setText(item.title);

        // Both branches set the stroke size and the fill colours, so a reused row never keeps the
        // look of its last item. Selected chips have no border, a theme fill and white text.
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
            // Unselected chips have a white fill, a grey 1px border and grey text, and each colour
            // has a pressed variant.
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

/*
 * Renders one group's filter options as tappable chips and keeps each option's isSelected flag in
 * step with taps. The click listener set in the constructor changes the item objects and then
 * rebinds every row. onBindItem picks the selected or unselected chip style from that flag. When
 * mIsMulti is false, a tap clears every other option, so at most one stays selected; when true,
 * taps toggle options independently.
 */
package com.brinorel.app.common.view.dialog.filter;

import android.content.Context;
import android.graphics.Color;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ItemDialogFilterGroupOneBinding;

import java.util.Objects;

public class AdapterDialogFilterGroupOne extends BaseBindingAdapter<ItemDialogFilterOne, ItemDialogFilterGroupOneBinding> {

	/**
	 * Defaults to false, so the adapter is single choice until setIsMulti(true) is called.
	 */
	private boolean mIsMulti;

	public AdapterDialogFilterGroupOne(Context context) {
		super(context);

		setClickListener(new OnItemClickListener<ItemDialogFilterOne>() {
			@Override
			public void onClick(ItemDialogFilterOne item, int position) {
				if (!mIsMulti) {
					for (ItemDialogFilterOne one : mItems) {
						// Comparing by value skips the tapped item itself, so its own flag
						// survives to be flipped below; tapping an already selected chip therefore
						// deselects it and leaves none selected.
						if (!Objects.equals(one.value, item.value)) {
							one.isSelected = false;
						}
					}
				}

				item.isSelected = !item.isSelected;
				// A full rebind is needed because in single mode other rows may have changed too.
				notifyDataSetChanged();
			}

			@Override
			public void onLongClick(ItemDialogFilterOne item, int position) {

			}
		});
	}

	@Override
	protected void resizeView(ItemDialogFilterGroupOneBinding itemBinding) {
		resizeMargin(itemBinding.tvFilterOne, 0, 10, 12, 0);
		resizePadding(itemBinding.tvFilterOne, 14, 5, 14, 5);
		resizeText(itemBinding.tvFilterOne, 14);
		// Sets the base stroke width when the view is sized; onBindItem then sets it to zero or
		// one pixel depending on the state.
		itemBinding.tvFilterOne.getShapeDrawableBuilder()
			.setStrokeSize(realPx(1))
			.intoBackground();
	}

	@Override
	protected void onBindItem(ItemDialogFilterGroupOneBinding dataBinding, ItemDialogFilterOne item, int position) {
		dataBinding.tvFilterOne.setText(item.title);

		// Each branch resets the stroke size along with the fill and text colors, so a recycled
		// view does not keep the other state's look.
		if (item.isSelected) {
			dataBinding.tvFilterOne.getShapeDrawableBuilder()
				.setStrokeSize(realPx(0))
				.setSolidColor(mContext.getColor(R.color.theme_color))
				.setSolidPressedColor(mContext.getColor(R.color.theme_color_pressed))
				.intoBackground();

			dataBinding.tvFilterOne.getTextColorBuilder()
				.setTextColor(Color.WHITE)
				.setTextPressedColor(Color.parseColor("#80FFFFFF"))
				.intoTextColor();
		} else {
			dataBinding.tvFilterOne.getShapeDrawableBuilder()
				.setStrokeSize(realPx(1))
				.setSolidColor(Color.WHITE)
				.setSolidPressedColor(Color.parseColor("#80FFFFFF"))
				.setStrokeColor(Color.parseColor("#DFE0E2"))
				.setStrokePressedColor(Color.parseColor("#80DFE0E2"))
				.intoBackground();


			dataBinding.tvFilterOne.getTextColorBuilder()
				.setTextColor(Color.parseColor("#9196A1"))
				.setTextPressedColor(Color.parseColor("#809196A1"))
				.intoTextColor();
		}
	}


	public void setIsMulti(boolean isMulti) {
		mIsMulti = isMulti;
	}

}

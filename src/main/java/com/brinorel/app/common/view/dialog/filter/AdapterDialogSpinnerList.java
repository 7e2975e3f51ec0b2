/*
 * Shows a plain list of strings for a dropdown and marks one row, chosen by position, with a check
 * icon.
 */
package com.brinorel.app.common.view.dialog.filter;

import android.content.Context;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.brinorel.app.databinding.ItemListSortBinding;

public class AdapterDialogSpinnerList extends BaseBindingAdapter<String, ItemListSortBinding> {

	/**
	 * Position of the checked row; the -1 set in the constructor matches no row, so nothing is
	 * checked.
	 */
	private int mSelected;

	public AdapterDialogSpinnerList(Context context) {
		super(context);
		this.mSelected = -1;
	}

	@Override
	protected void resizeView(ItemListSortBinding itemBinding) {
		resizeHeight(itemBinding.layItem, 44);
		resizePadding(itemBinding.layItem, 12, 0, 12, 0);
		resizeView(itemBinding.ivCheck, 10, 7);
		resizeMargin(itemBinding.ivCheck, 0, 0, 10, 0);
		resizeText(itemBinding.tvName, 12);
	}

	@Override
	protected void onBindItem(ItemListSortBinding dataBinding, String item, int position) {
		// INVISIBLE rather than GONE keeps the icon's space, so the text stays aligned across
		// rows.
		dataBinding.ivCheck.setVisibility(mSelected == position ? View.VISIBLE : View.INVISIBLE);
		dataBinding.tvName.setText(item);
	}

	public void setSelected(int selected) {
		this.mSelected = selected;
		// Rebinds all rows because both the old and the new checked row need updating.
		notifyDataSetChanged();
	}
}

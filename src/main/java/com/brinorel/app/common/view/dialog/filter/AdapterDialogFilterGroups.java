/*
 * Lists filter groups, each with an optional heading above a wrapping chip list driven by a nested
 * AdapterDialogFilterGroupOne. Binding a group hands its items list to that row's nested adapter,
 * whose taps flip isSelected on the options it was given.
 */
package com.brinorel.app.common.view.dialog.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.brinorel.app.databinding.ItemDialogFilterGroupBinding;

public class AdapterDialogFilterGroups extends BaseBindingAdapter<ItemDialogFilterGroup, ItemDialogFilterGroupBinding> {

	public AdapterDialogFilterGroups(Context context) {
		super(context);
	}

	@Override
	protected void resizeView(ItemDialogFilterGroupBinding itemBinding) {
		resizePadding(itemBinding.layItem, 15, 19, 3, 0);
		resizeText(itemBinding.tvGroupName, 13);
		// The flexbox layout lets chips wrap onto new lines instead of forming a single row or
		// column.
		itemBinding.rvGroupOnes.setLayoutManager(new FlexboxLayoutManager(mContext));
	}

	@Override
	protected void onBindItem(ItemDialogFilterGroupBinding dataBinding, ItemDialogFilterGroup item, int position) {
		// A null or empty name hides the heading entirely rather than leaving a blank gap.
		if (TextUtils.isEmpty(item.name)) {
			dataBinding.tvGroupName.setVisibility(View.GONE);
		} else {
			dataBinding.tvGroupName.setVisibility(View.VISIBLE);
			dataBinding.tvGroupName.setText(item.name);
		}

		AdapterDialogFilterGroupOne adapter;
		// A recycled row keeps its nested adapter and only gets new data; a fresh row gets a new
		// adapter.
		if (dataBinding.rvGroupOnes.getAdapter() != null) {
			adapter = (AdapterDialogFilterGroupOne) dataBinding.rvGroupOnes.getAdapter();
		} else {
			adapter = new AdapterDialogFilterGroupOne(mContext);
			dataBinding.rvGroupOnes.setAdapter(adapter);
		}

		adapter.setData(item.items);
	}
}

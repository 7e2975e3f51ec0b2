/*
 * Shows sort options as rows with a title and a check mark that follows each item's isSelected
 * flag. The adapter keeps no selection of its own, so whoever changes isSelected must bind the
 * rows again for the change to appear.
 */
package com.brinorel.app.common.adapter;

import android.content.Context;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.brinorel.app.common.model.ItemSort;
import com.brinorel.app.databinding.ItemListSortBinding;

public class AdapterListSorts extends BaseBindingAdapter<ItemSort, ItemListSortBinding> {

    public AdapterListSorts(Context context) {
        super(context);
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
    protected void onBindItem(ItemListSortBinding itemBinding, ItemSort item, int position) {
        // INVISIBLE keeps the check mark's margin space, so titles do not move when the selection
        // changes.
        itemBinding.ivCheck.setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE);
        itemBinding.tvName.setText(item.title);
    }
}

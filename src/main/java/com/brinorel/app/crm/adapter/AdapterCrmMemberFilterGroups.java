/*
 * Lists filter groups, each row holding an optional heading and a nested flexbox list of chips
 * handled by AdapterCrmMemberFilterGroupOne. resizeView installs the flexbox layout manager once
 * per row view. onBindItem then reuses or creates the nested adapter and passes it the group's
 * items.
 */
package com.brinorel.app.crm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilterGroup;
import com.brinorel.app.databinding.ItemCrmMemberFilterGroupBinding;

public class AdapterCrmMemberFilterGroups extends BaseBindingAdapter<ItemCrmMemberFilterGroup, ItemCrmMemberFilterGroupBinding> {

    public AdapterCrmMemberFilterGroups(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCrmMemberFilterGroupBinding binding) {
        resizePadding(binding.layItem, 15, 19, 3, 0);

        resizeText(binding.tvGroupName, 13);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        binding.rvGroupOnes.setLayoutManager(layoutManager);
    }

    @Override
    protected void onBindItem(ItemCrmMemberFilterGroupBinding binding, ItemCrmMemberFilterGroup item, int position) {
        // The heading is hidden when the name is empty or when there is only one group. For
        // example, a single named group shows its chips with no title.
        if (!TextUtils.isEmpty(item.name) && getItemCount() != 1) {
            binding.tvGroupName.setVisibility(View.VISIBLE);
            binding.tvGroupName.setText(item.name);
        } else {
            binding.tvGroupName.setVisibility(View.GONE);
        }

        AdapterCrmMemberFilterGroupOne adapter;
        // A recycled row keeps its nested adapter, so only a fresh row creates one; either way it
        // receives this group's items through setData.
        if (binding.rvGroupOnes.getAdapter() != null) {
            adapter = (AdapterCrmMemberFilterGroupOne) binding.rvGroupOnes.getAdapter();
        } else {
            adapter = new AdapterCrmMemberFilterGroupOne(mContext);
            binding.rvGroupOnes.setAdapter(adapter);
        }
        adapter.setData(item.items);
    }
}

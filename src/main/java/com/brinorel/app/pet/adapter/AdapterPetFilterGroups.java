/*
 * Lists the filter groups, one row per group. Each row has an optional heading and a nested,
 * wrapping list of option chips driven by AdapterPetFilterGroupOne. Selections live on the option
 * objects each group carries, so reading the groups back gives the chosen options.
 */
package com.brinorel.app.pet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.brinorel.app.databinding.ItemPetListFilterGroupBinding;
import com.brinorel.app.pet.model.ItemPetFilterGroup;

public class AdapterPetFilterGroups extends BaseBindingAdapter<ItemPetFilterGroup, ItemPetListFilterGroupBinding> {
    public AdapterPetFilterGroups(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemPetListFilterGroupBinding binding) {
        resizePadding(binding.layItem, 15, 19, 3, 0);
        resizeText(binding.tvGroupName, 13);

        // A FlexboxLayoutManager wraps the chips onto more lines when a row fills up. It is set
        // once, when the row's binding is sized.
        binding.rvGroupOnes.setLayoutManager(new FlexboxLayoutManager(mContext));
    }

    @Override
    protected void onBindItem(ItemPetListFilterGroupBinding binding, ItemPetFilterGroup item, int position) {
        // A null or empty group name hides the heading rather than leaving a blank line.
        if (TextUtils.isEmpty(item.name)) {
            binding.tvGroupName.setVisibility(View.GONE);
        } else {
            binding.tvGroupName.setVisibility(View.VISIBLE);
            binding.tvGroupName.setText(item.name);
        }

        AdapterPetFilterGroupOne adapterOne;
        // A reused row keeps its nested adapter, which is only rebound with the new group's
        // options. An adapter is created only the first time a row is bound.
        if (binding.rvGroupOnes.getAdapter() != null) {
            adapterOne = (AdapterPetFilterGroupOne) binding.rvGroupOnes.getAdapter();
        } else {
            adapterOne = new AdapterPetFilterGroupOne(mContext);
            binding.rvGroupOnes.setAdapter(adapterOne);
        }

        adapterOne.setData(item.items);
    }
}

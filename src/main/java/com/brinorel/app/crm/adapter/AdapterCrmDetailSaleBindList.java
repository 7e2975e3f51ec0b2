/*
 * Lists staff items with avatar and name, and each row has an unbind button. A tap on that button
 * passes the row's item to the listener given at construction. The adapter never removes the item
 * itself, so the caller must update the data.
 */
package com.brinorel.app.crm.adapter;

import android.content.Context;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ImageUtils;

import com.brinorel.app.R;
import com.brinorel.app.crm.model.ItemStaff;
import com.brinorel.app.databinding.ItemCrmDetailSaleBindBinding;

public class AdapterCrmDetailSaleBindList extends BaseBindingAdapter<ItemStaff, ItemCrmDetailSaleBindBinding> {

    /**
     * The click handler calls this without a null check, so a null listener throws on the first
     * unbind tap.
     */
    private final OnItemUnbindClickListener mListener;

    public AdapterCrmDetailSaleBindList(Context context, OnItemUnbindClickListener listener) {
        super(context);

        mListener = listener;
    }

    @Override
    protected void resizeView(ItemCrmDetailSaleBindBinding binding) {
        resizeView(binding.ivAvatar, 58, 58);
        resizeMargin(binding.ivAvatar, 12, 12, 17, 12);

        resizeText(binding.tvName, 17);

        resizeMargin(binding.btnUnbind, 12, 0, 12, 0);
        resizeView(binding.btnUnbind, 76, 24);
        resizeText(binding.btnUnbind, 12);
    }

    @Override
    protected void onBindItem(ItemCrmDetailSaleBindBinding binding, ItemStaff item, int position) {
        // This margin is set on every bind because it depends on position: only row 0 gets top
        // margin 13. Recycled views are reset to 0 for every other row.
        resizeMargin(binding.layItem, 17, position == 0 ? 13 : 0, 17, 10);

        binding.tvName.setText(item.name);
        ImageUtils.loadImage(mContext, item.avatar, binding.ivAvatar, R.mipmap.default_avatar);

        binding.btnUnbind.setOnClickListener(v -> {
            mListener.onUnbindClick(item);
        });
    }

    public interface OnItemUnbindClickListener {

        void onUnbindClick(ItemStaff item);
    }
}

/*
 * Lists sales staff, each row showing an avatar and a name. A tap opens ActivityCrmPotentialList
 * for that person's id and realname. resizeView sets the row layout once, and onBindItem fills the
 * avatar and name for each row.
 */
package com.brinorel.app.crm.adapter;

import android.content.Context;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ImageUtils;

import com.brinorel.app.R;
import com.brinorel.app.crm.activity.ActivityCrmPotentialList;
import com.brinorel.app.crm.model.ItemCrmSale;
import com.brinorel.app.databinding.ItemCrmSaleBinding;

public class AdapterCrmSalesList extends BaseBindingAdapter<ItemCrmSale, ItemCrmSaleBinding> {
    public AdapterCrmSalesList(Context context) {
        super(context);
        setClickListener(new OnItemClickListener<ItemCrmSale>() {
            @Override
            public void onClick(ItemCrmSale sale, int position) {
                // Passes the sale's id and realname so the next screen lists that person's
                // potential members.
                ActivityCrmPotentialList.start(mContext, sale.id, sale.realname);
            }

            @Override
            public void onLongClick(ItemCrmSale sale, int position) {

            }
        });
    }

    @Override
    protected void resizeView(ItemCrmSaleBinding binding) {
        resizeHeight(binding.getRoot(), 75);
        resizePadding(binding.getRoot(), 10, 0, 10, 0);
        resizeView(binding.ivAvatar, 48, 48);
        binding.ivAvatar.setCornerRadius(realPx(2));

        resizeText(binding.tvName, 13);

        resizeMargin(binding.tvName, 12, 0, 0, 0);
        resizeText(binding.tvPotentialList, 11);

        resizeMargin(binding.tvPotentialList, 3, 0, 3, 0);
        // Arrow icon size beside tvPotentialList, whose text is not set here.
        resizeView(binding.ivArrow, 4, 6);
        resizeHeight(binding.layDivider, 1);
    }

    @Override
    protected void onBindItem(ItemCrmSaleBinding binding, ItemCrmSale sale, int position) {
        // R.mipmap.default_img is handed to ImageUtils.loadImage along with the avatar value.
        ImageUtils.loadImage(mContext, sale.avatar, binding.ivAvatar, R.mipmap.default_img);
        binding.tvName.setText(sale.realname);
    }
}

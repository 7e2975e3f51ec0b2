/*
 * Shows a member's orders as cards, either in a horizontal strip or in a vertical list depending
 * on the constructor flag. Tapping a card opens the order detail screen for its subscription
 * number, and long presses do nothing. resizeView sets fixed sizes for the card, its corners,
 * shadow and text. onBindItem fills in the product, order status, stage progress, total, sign time
 * and pet, and falls back to placeholders when order or pet data is absent.
 */
package com.brinorel.app.crm.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.brinorel.app.R;
import com.brinorel.app.crm.activity.ActivityCrmOrderDetail;
import com.brinorel.app.crm.model.enums.OrderStatus;
import com.brinorel.app.crm.model.memberlist.ItemCrmOrder;
import com.brinorel.app.databinding.ItemCrmOrderBinding;

import java.text.DecimalFormat;

public class AdapterCrmOrderList extends BaseBindingAdapter<ItemCrmOrder, ItemCrmOrderBinding> {
    /**
     * Set once at construction; it decides how onBindItem sizes and spaces each card.
     */
    private final boolean mIsVertical;

    public AdapterCrmOrderList(Context context, boolean isVertical) {
        super(context);
        mIsVertical = isVertical;
        // Registered in the constructor, so every instance opens the detail screen without the
        // caller having to wire it up.
        setClickListener(new OnItemClickListener<ItemCrmOrder>() {
            @Override
            public void onClick(ItemCrmOrder item, int position) {
                ActivityCrmOrderDetail.start(mContext, item.subscriptionNo);
            }

            @Override
            public void onLongClick(ItemCrmOrder item, int position) {
            }
        });
    }

    @Override
    protected void resizeView(ItemCrmOrderBinding binding) {
        // 根元素布局
        resizeHeight(binding.getRoot(), 149);
        binding.getRoot().setCornerRadius(realPx(4));
        binding.getRoot().setShadowLimit(realPx(2));

        resizePadding(binding.layTop, 10, 0, 10, 0);
        resizePadding(binding.layName, 0, 10, 0, 13);
        resizeText(binding.tvName, 14);
        resizePadding(binding.tvName, 0, 0, 47, 0);
        resizeView(binding.ivStatus, 42, 18);
        resizeMargin(binding.ivStatus, -42, 0, 0, 0);
        resizeView(binding.ivArrow, 6, 10);

        resizeHeight(binding.layDivider, 1);

        resizeText(binding.tvProgress, 12);

        resizeText(binding.tvMoney, 12);
        resizeMargin(binding.tvMoney, 17, 0, 0, 0);

        resizeText(binding.tvTime, 12);
        resizeMargin(binding.tvTime, 0, 8, 0, 0);

        resizeHeight(binding.tvPet, 33);
        resizeText(binding.tvPet, 12);
    }

    @Override
    protected void onBindItem(ItemCrmOrderBinding binding, ItemCrmOrder item, int position) {
        if (!mIsVertical) {
            // In horizontal mode a lone card is 340 wide and otherwise 282; the right margin of 10
            // goes only on the last card, so with 3 items positions 0 and 1 get 0 and position 2
            // gets 10.
            resizeWidth(binding.getRoot(), getItemCount() == 1 ? 340 : 282);
            resizeMargin(binding.getRoot(), 10, 0, position < (getItemCount() - 1) ? 0 : 10, 0);
        } else {
            // Vertical mode uses equal side margins and a gap of 10 above each card.
            resizeMargin(binding.getRoot(), 10, 10, 10, 0);
        }

        binding.tvName.setText(item.productName);

        if (item.orderInfo != null) {
            // The status image comes from the OrderStatus returned for this order info.
            OrderStatus orderStatus = item.orderInfo.getStatus();
            binding.ivStatus.setImageResource(orderStatus.imgRes);

            binding.tvProgress.setText(mContext.getString(R.string.txt_crm_member_detail_order_progress, item.orderInfo.useStages, item.orderInfo.stages));

            // Always two decimals, so 12.5 becomes 12.50 and 3 becomes 3.00.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            binding.tvMoney.setText(mContext.getString(R.string.txt_crm_member_detail_order_total, decimalFormat.format(item.orderInfo.actualMoney)));

            binding.tvTime.setText(mContext.getString(R.string.txt_crm_member_detail_order_time, item.orderInfo.signTime));
        } else {
            // With no order info, resource 0 clears the status image and the texts show 0 of 0
            // stages and dashes, so a recycled card does not keep another order's values.
            binding.ivStatus.setImageResource(0);
            binding.tvProgress.setText(mContext.getString(R.string.txt_crm_member_detail_order_progress, 0, 0));
            binding.tvMoney.setText(mContext.getString(R.string.txt_crm_member_detail_order_total, "-"));
            binding.tvTime.setText(mContext.getString(R.string.txt_crm_member_detail_order_time, "-"));
        }

        // A pet id of zero counts as no pet even when pet info is present.
        if (item.petId == 0 || item.petInfo == null) {
            binding.tvPet.setText(R.string.txt_crm_member_detail_order_no_pet);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(item.petInfo.cateName == null ? "" : item.petInfo.cateName);
            // The dash is added only when both parts are non-empty: category "cat" with number
            // "12" gives "cat-12", while a null category with "12" gives just "12".
            if (!TextUtils.isEmpty(item.petInfo.cateName) && !TextUtils.isEmpty(item.petInfo.petNumber)) {
                stringBuilder.append("-");
            }
            stringBuilder.append(item.petInfo.petNumber == null ? "" : item.petInfo.petNumber);
            binding.tvPet.setText(mContext.getString(R.string.txt_crm_member_detail_order_pet, stringBuilder));
        }
    }

}

/*
 * Fills the top card of an order detail page from an ItemCrmOrderDetail. It shows the product
 * name, a status badge, stage progress, sign time, three money lines and a pet line. resizeView,
 * called by the base class, sets the card's scaled sizes, corner radius and shadow. setData does
 * all text and image binding in one pass and keeps no state of its own. The pet line falls back to
 * a fixed "no pet" text when the order has no pet id or no pet info, and otherwise joins category
 * and number.
 */
package com.brinorel.app.crm.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.R;
import com.brinorel.app.crm.model.ItemCrmOrderDetail;
import com.brinorel.app.crm.model.enums.OrderStatus;
import com.brinorel.app.databinding.ViewCrmOrderDetailTopBinding;

/**
 * 订单详情 - 顶部
 */
public class ViewCrmOrderDetailTop extends BaseBindingLinearLayout<ViewCrmOrderDetailTopBinding> {

    public ViewCrmOrderDetailTop(Context context) {
        this(context, null);
    }

    public ViewCrmOrderDetailTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmOrderDetailTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.getRoot(), 10, 60, 10, 0);

        resizeHeight(b.getRoot(), 149);
        // The root supports corner radius and shadow settings directly, so both are set here in
        // scaled pixels rather than in a background drawable.
        b.getRoot().setCornerRadius(realPx(4));
        b.getRoot().setShadowLimit(realPx(2));

        resizePadding(b.layTop, 10, 0, 10, 0);
        resizePadding(b.layName, 0, 10, 0, 13);
        resizeText(b.tvName, 14);
        // The name gets 47 of right padding, and the 42-wide badge is pulled left by 42. The badge
        // therefore sits over the padded end of the name, and its left edge still clears the text
        // by 5.
        resizePadding(b.tvName, 0, 0, 47, 0);
        resizeView(b.ivStatus, 42, 18);
        resizeMargin(b.ivStatus, -42, 0, 0, 0);

        resizeHeight(b.layDivider, 1);

        resizeMargin(b.layInfoLine1, 0, 0, 0, 8);
        resizeText(b.tvProgress, 11);
        // tvProgress and tvMoneyFirst share the same fixed width of 105.
        resizeWidth(b.tvProgress, 105);
        resizeText(b.tvTime, 11);

        resizeText(b.tvMoneyFirst, 11);
        resizeWidth(b.tvMoneyFirst, 105);
        resizeText(b.tvMoneyTotal, 11);
        resizeText(b.tvMoneyContinue, 11);

        resizeHeight(b.tvPet, 33);
        resizeText(b.tvPet, 12);
    }

    public void setData(ItemCrmOrderDetail data) {
        b.tvName.setText(data.productName);

        // The status badge image comes straight from the OrderStatus that getStatus returns, so
        // each status needs an imgRes.
        OrderStatus status = data.getStatus();
        b.ivStatus.setImageResource(status.imgRes);

        // Progress is formatted as used stages against total stages, for example useStages 2 with
        // stages 6. The order of those two arguments must match the string resource's
        // placeholders.
        b.tvProgress.setText(mContext.getString(R.string.txt_crm_order_detail_progress, data.useStages, data.stages));
        b.tvTime.setText(mContext.getString(R.string.txt_crm_order_detail_sign_time, data.signTime));

        b.tvMoneyFirst.setText(mContext.getString(R.string.txt_crm_order_detail_money_fist, data.downPayment));
        b.tvMoneyTotal.setText(mContext.getString(R.string.txt_crm_order_detail_money_total, data.actualMoney));
        b.tvMoneyContinue.setText(mContext.getString(R.string.txt_crm_order_detail_money_continue, data.onceInfoStr));

        // Either a petId of 0 or a missing petInfo counts as "no pet". The null check also
        // protects the petInfo reads in the else branch.
        if (data.petId == 0 || data.petInfo == null) {
            b.tvPet.setText(R.string.txt_crm_member_detail_order_no_pet);

        } else {
            // The dash is added only when both parts are present. For example, cateName "Cat" with
            // petNumber "07" gives "Cat-07", while an empty petNumber gives just "Cat". If both
            // are empty, the template gets an empty string.
            StringBuilder pet = new StringBuilder();
            pet.append(TextUtils.isEmpty(data.petInfo.cateName) ? "" : data.petInfo.cateName);
            if (!TextUtils.isEmpty(data.petInfo.cateName) && !TextUtils.isEmpty(data.petInfo.petNumber)) {
                pet.append("-");
            }
            pet.append(TextUtils.isEmpty(data.petInfo.petNumber) ? "" : data.petInfo.petNumber);
            b.tvPet.setText(mContext.getString(R.string.txt_crm_member_detail_order_pet, pet));
        }
    }
}

/*
 * A titled subscription section. It shows either an info card with the subscription number and
 * sign time, or an empty placeholder. refreshData chooses between them from the item's
 * subscription number and uses a string resource as the title when the item's title is empty.
 * resizeView scales the title, card padding, shadowed background and placeholder image from design
 * units.
 */
package com.brinorel.app.pet.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.vallario.hw.base.util.DateUtils;
import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ViewInsuranceDetailWfbBinding;
import com.brinorel.app.pet.model.ItemInsurance;

public class ViewInsuranceDetailWfb extends BaseBindingLinearLayout<ViewInsuranceDetailWfbBinding> {

    public ViewInsuranceDetailWfb(Context context) {
        this(context, null);
    }

    public ViewInsuranceDetailWfb(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewInsuranceDetailWfb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.tvWfb, 10, 12, 0, 0);
        resizeText(b.tvWfb, 14);

        resizeMargin(b.layWfbInfo, 8, 3, 8, 10);
        resizePadding(b.layWfbInfo, 11, 14, 11, 14);
        b.layWfbInfo.getShapeDrawableBuilder().setRadius(realPx(7))
                .setShadowOffsetY(realPx(1)).setShadowSize(realPx(2)).intoBackground();
        resizeMargin(b.layWfbNo, 0, 0, 0, 15);

        resizeText(b.tvWfbNoKey, 12);
        resizeText(b.tvWfbNo, 12);
        resizeText(b.tvWfbTimeKey, 12);
        resizeText(b.tvWfbTime, 12);

        resizeMargin(b.ivWfbEmpty, 0, 6, 0, 15);
        resizeView(b.ivWfbEmpty, 91, 61);
        resizeMargin(b.tvWfbEmpty, 0, 0, 0, 10);
        resizeText(b.tvWfbEmpty, 11);
    }

    public void refreshData(ItemInsurance item) {
        // A null or empty tabTitle falls back to the default string resource.
        b.tvWfb.setText(TextUtils.isEmpty(item.tabTitle) ? mContext.getString(R.string.txt_insurance_detail_wfb) : item.tabTitle);

        // An empty subscription number hides the card and shows the placeholder. After each call
        // exactly one of the two is visible.
        if (TextUtils.isEmpty(item.subscriptionNo)) {
            b.layWfbInfo.setVisibility(GONE);
            b.layWfbEmpty.setVisibility(VISIBLE);
        } else {
            b.layWfbInfo.setVisibility(VISIBLE);
            b.layWfbEmpty.setVisibility(GONE);

            b.tvWfbNo.setText(item.subscriptionNo);
            // signTime is treated as seconds. The 1000L keeps the product in long arithmetic even
            // if signTime is an int, so 90 becomes 90000 ms before it is formatted.
            b.tvWfbTime.setText(DateUtils.formatDate(item.signTime * 1000L, "yyyy-MM-dd HH:mm"));
        }
    }

}

/*
 * Shows the first card of a potential customer's detail page, with name, gender icon,
 * last-maintenance date, add time, remark and a call button. The caller passes an
 * ItemPotentialDetail to setData, which fills the views, and the base class calls resizeView to
 * apply sizes. The call button opens the phone dialer with the stored number.
 */
package com.brinorel.app.crm.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.R;
import com.brinorel.app.crm.model.ItemPotentialDetail;
import com.brinorel.app.databinding.ViewCrmPotentialDetailInfo1Binding;

public class ViewCrmPotentialDetailInfo1
        extends BaseBindingLinearLayout<ViewCrmPotentialDetailInfo1Binding> {
    /**
     * Holds the item from the latest setData; the call listener reads it when clicked, so it dials
     * the phone number of the most recent item.
     */
    private ItemPotentialDetail mItem;

    public ViewCrmPotentialDetailInfo1(Context context) {
        this(context, null);
    }

    public ViewCrmPotentialDetailInfo1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmPotentialDetailInfo1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        b.ivCall.setOnClickListener(view -> systemCall(mContext, mItem.phone));
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.layInfo1, 14, 19, 14, 0);
        resizePadding(b.layInfo1, 14, 8, 14, 20);
        b.layInfo1.getShapeDrawableBuilder()
                .setRadius(realPx(6))
                .setStrokeSize(realPx(1))
                .intoBackground();
        resizeText(b.tvName, 15);
        // The name keeps 25 units of right padding, and the gender icon's -22 left margin pulls it
        // back into that space, so the icon sits right after the name text.
        resizePadding(b.tvName, 0, 0, 25, 0);
        resizeView(b.ivGender, 14, 14);
        resizeMargin(b.ivGender, -22, 0, 0, 0);
        resizeView(b.ivCall, 24, 33);
        resizePadding(b.ivCall, 9, 9, 0, 9);
        resizeMargin(b.layLastMaintain, 0, 7, 0, 0);
        resizeText(b.tvLastMaintainKey, 12);
        resizeMargin(b.tvLastMaintainKey, 0, 0, 5, 0);
        resizeText(b.tvLastMaintain, 12);
        resizeMargin(b.layAddTime, 0, 12, 0, 0);
        resizeText(b.tvAddTimeKey, 12);
        resizeMargin(b.tvAddTimeKey, 0, 0, 5, 0);
        resizeText(b.tvAddTime, 12);
        resizeMargin(b.layRemark, 0, 12, 0, 0);
        resizeText(b.tvRemarkKey, 12);
        resizeMargin(b.tvRemarkKey, 0, 0, 5, 0);
        resizeText(b.tvRemark, 12);
    }

    public void setData(ItemPotentialDetail item) {
        mItem = item;
        b.tvName.setText(parseValue(mItem.realname));
        if (item.gender == 1) {
            b.ivGender.setImageResource(R.mipmap.ic_crm_member_male);
        } else if (item.gender == 2) {
            b.ivGender.setImageResource(R.mipmap.ic_crm_member_female);
        } else {
            b.ivGender.setImageDrawable(null);
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no phone
        // number, so the row does not shift.
        b.ivCall.setVisibility(TextUtils.isEmpty(mItem.phone) ? INVISIBLE : VISIBLE);
        b.tvLastMaintain.setText(parseValue(mItem.lastMaintainDate));
        b.tvAddTime.setText(parseValue(mItem.insertDate));
        b.tvRemark.setText(parseValue(mItem.remark));
    }

    /**
     * Turns null or empty fields into "-" so the row shows a placeholder instead of blank text,
     * e.g. a null remark shows "-".
     */
    private String parseValue(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    private void systemCall(Context act, String phoneNum) {
        try {
            Intent intent = new Intent();
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNum));
            act.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("System not support");
        }
    }
}

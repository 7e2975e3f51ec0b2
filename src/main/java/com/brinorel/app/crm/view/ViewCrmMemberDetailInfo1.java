/*
 * Shows a member's summary card: name, a gender icon, member number, last spend date, and a call
 * button. setData stores the item and fills every field. The call button's handler reads that
 * stored item later, so setData must run before the button can be tapped. Tapping call opens the
 * system dialer with the number filled in, and a toast appears if no dialer can be started.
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
import com.brinorel.app.crm.model.ItemMemberDetail;
import com.brinorel.app.databinding.ViewCrmMemberDetailInfo1Binding;

public class ViewCrmMemberDetailInfo1 extends BaseBindingLinearLayout<ViewCrmMemberDetailInfo1Binding> {
    private ItemMemberDetail mItem;

    public ViewCrmMemberDetailInfo1(Context context) { this(context, null); }
    public ViewCrmMemberDetailInfo1(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public ViewCrmMemberDetailInfo1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mItem is read when the tap happens, not when the listener is attached. The button is
        // only visible once setData has seen a non-empty phone.
        b.ivCall.setOnClickListener(v -> systemCall(mContext, mItem.phone));
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.layInfo1, 12, 20, 12, 0);
        resizePadding(b.layInfo1, 14, 8, 14, 20);
        b.layInfo1.getShapeDrawableBuilder().setRadius(realPx(6)).setStrokeSize(realPx(1)).intoBackground();

        resizeMargin(b.layInfo1Top, 0, 0, 0, 7);

        resizeText(b.tvName, 15);
        resizePadding(b.tvName, 0, 0, 25, 0);
        resizeView(b.ivGender, 14, 14);
        // The -22 left margin pulls the 14-unit gender icon back over the 25 units of right
        // padding reserved after the name, so the icon sits next to the name text.
        resizeMargin(b.ivGender, -22, 0, 0, 0);
        resizeView(b.ivCall, 24, 33);
        resizePadding(b.ivCall, 9, 9, 0, 9);

        resizeText(b.tvNoKey, 12);
        resizeMargin(b.tvNoKey, 0, 0, 2, 0);
        resizeText(b.tvNo, 12);

        resizeText(b.tvSpendTimeKey, 12);
        resizeMargin(b.tvSpendTimeKey, 0, 0, 2, 0);
        resizeText(b.tvSpendTime, 12);
    }

    public void setData(ItemMemberDetail item) {
        mItem = item;

        b.tvName.setText(parseValue(mItem.realname));
        // A gender value of 1 shows the male icon and 2 shows the female icon. Any other value
        // clears the image, so a recycled view does not keep an earlier icon.
        if (item.gender == 1) {
            b.ivGender.setImageResource(R.mipmap.ic_crm_member_male);
        } else if (item.gender == 2) {
            b.ivGender.setImageResource(R.mipmap.ic_crm_member_female);
        } else {
            b.ivGender.setImageDrawable(null);
        }
        // INVISIBLE rather than GONE keeps the call button's space, so the header layout does not
        // shift when there is no phone number.
        b.ivCall.setVisibility(!TextUtils.isEmpty(mItem.phone) ? VISIBLE : INVISIBLE);

        // The member number shown is the numeric id. For example, an id of 1024 displays as
        // "1024".
        b.tvNo.setText(String.valueOf(mItem.id));

        b.tvSpendTime.setText(parseValue(mItem.lastSpendDate));
    }

    private String parseValue(String value) {
        // Both null and "" display as "-". For example, a missing last spend date shows "-".
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * ACTION_DIAL opens the dialer with the number prefilled and does not place the call. Any
     * exception from starting the activity, for example when no app handles tel: URIs, is caught
     * and shown as a toast.
     */
    private void systemCall(Context context, String phone) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("System not support");
        }
    }
}

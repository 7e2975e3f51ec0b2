/*
 * Shows a member's wallet balance, total top-up and spent amounts from an ItemMemberDetail, and
 * can open the money screen when tapped. The constructor sets up two tap handlers and the balance
 * label. The handlers read mShowArrows and mItem only when a tap happens, so setIsMemberDetail and
 * setData can be called in any order after construction. mItem stays null until setData runs, so a
 * tap before that, with arrows enabled, passes null to the money screen.
 */
package com.brinorel.app.crm.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.crm.activity.ActivityCrmMemberMoney;
import com.brinorel.app.crm.model.ItemMemberDetail;
import com.brinorel.app.databinding.ViewCrmMemberDetailMoneyBinding;

public class ViewCrmMemberDetailMoney extends BaseBindingLinearLayout<ViewCrmMemberDetailMoneyBinding> {

    /**
     * Holds the last item given to setData so the tap handlers can forward it. It is null until
     * then.
     */
    private ItemMemberDetail mItem;
    /**
     * Starts false, so taps do nothing until setIsMemberDetail(true) is called.
     */
    private boolean mShowArrows;

    public ViewCrmMemberDetailMoney(Context context) {
        this(context, null);
    }

    public ViewCrmMemberDetailMoney(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmMemberDetailMoney(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Tapping anywhere on the card opens the money screen with 0. The spend section has its
        // own listener, so a tap there is handled by that listener and passes 1.
        b.getRoot().setOnClickListener(v -> {
            if (mShowArrows) {
                ActivityCrmMemberMoney.start(mContext, mItem, 0);
            }
        });
        b.laySpend.setOnClickListener(v -> {
            if (mShowArrows) {
                ActivityCrmMemberMoney.start(mContext, mItem, 1);
            }
        });

        // The site name is read once, here, so the label keeps the name from construction time
        // even if the current site changes later.
        String changeStoreName = GlobalModels.getCurrentSite().changeStoreName;
        b.tvRemainKey.setText(changeStoreName + mContext.getString(R.string.txt_crm_member_detail_money_remain));
    }

    /**
     * Called by the base class to apply scaled sizes. The numbers are passed as they stand to its
     * resize helpers.
     */
    @Override
    protected void resizeView() {
        resizeHeight(b.getRoot(), 111);
        resizeMargin(b.getRoot(), 12, 0, 12, 0);
        resizePadding(b.getRoot(), 5, 14, 5, 5);

        resizeText(b.tvRemainKey, 12);
        resizeMargin(b.tvRemainKey, 6, 0, 0, 0);
        resizeText(b.tvRemain, 19);
        resizeMargin(b.tvRemain, 6, 0, 0, 0);
        resizeView(b.ivMoneyArrow, 6, 10);
        resizeMargin(b.ivMoneyArrow, 6, 0, 6, 0);

        resizeHeight(b.layMoneyBottom, 40);
        resizeMargin(b.layMoneyBottom, 0, 4, 0, 0);
        // The bottom strip's rounded background uses a radius of 5 converted through realPx,
        // matching the scaled sizes above.
        b.layMoneyBottom.getShapeDrawableBuilder()
                .setRadius(realPx(5))
                .intoBackground();

        resizeText(b.tvTotalKey, 12);
        resizeText(b.tvTotal, 12);
        resizeMargin(b.tvTotal, 5, 0, 5, 0);
        resizeView(b.ivTotal, 6, 6);
        resizeView(b.layMoneyDivider, 1, 21);

        resizeText(b.tvSpendKey, 12);
        resizeText(b.tvSpend, 12);
        resizeMargin(b.tvSpend, 5, 0, 5, 0);
        resizeView(b.ivSpend, 6, 6);
    }

    /**
     * One flag controls two things: whether the three arrow icons are shown, and whether the tap
     * handlers set up in the constructor do anything.
     */
    public void setIsMemberDetail(boolean isMemberDetail) {
        mShowArrows = isMemberDetail;
        if (isMemberDetail) {
            b.ivMoneyArrow.setVisibility(VISIBLE);
            b.ivTotal.setVisibility(VISIBLE);
            b.ivSpend.setVisibility(VISIBLE);
        } else {
            b.ivMoneyArrow.setVisibility(GONE);
            b.ivTotal.setVisibility(GONE);
            b.ivSpend.setVisibility(GONE);
        }
    }

    /**
     * Keeps the item for the tap handlers and shows the three amounts exactly as they arrive, with
     * no formatting here. data must not be null.
     */
    public void setData(ItemMemberDetail data) {
        mItem = data;
        b.tvRemain.setText(data.leftWalletMoney);
        b.tvTotal.setText(data.totalWalletMoney);
        b.tvSpend.setText(data.usedWalletMoney);
    }
}

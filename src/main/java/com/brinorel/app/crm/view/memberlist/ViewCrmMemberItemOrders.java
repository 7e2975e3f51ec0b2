/*
 * Renders a member list row's order preview: up to two order cards, each with a product name, a
 * stage progress line and a colored status badge, plus a "more" icon when the list holds three or
 * more orders. resizeView sets the sizes of the cards, badges and divider. setData then sets
 * visibility and fills the text from the list, so the same view can be rebound with lists of any
 * length.
 */
package com.brinorel.app.crm.view.memberlist;

import android.content.Context;
import android.util.AttributeSet;

import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.R;
import com.brinorel.app.crm.model.enums.OrderStatus;
import com.brinorel.app.crm.model.memberlist.ItemCrmOrderInfo;
import com.brinorel.app.databinding.ViewCrmMemberItemOrdersBinding;

import java.util.ArrayList;

public class ViewCrmMemberItemOrders extends BaseBindingLinearLayout<ViewCrmMemberItemOrdersBinding> {
    public ViewCrmMemberItemOrders(Context context) {
        this(context, null);
    }

    public ViewCrmMemberItemOrders(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmMemberItemOrders(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Both cards and both badges take their padding, corner radius and badge size from the shared
     * locals p, r, statusWidth and statusHeight, so changing one of those values changes both
     * cards alike.
     */
    @Override
    protected void resizeView() {
        resizeHeight(b.layAllOrders, 62);
        resizeHeight(b.layDivider, 1);
        resizeMargin(b.layDivider, 0, 0, 14, 0);

        float p = 10;
        float r = 4;
        resizePadding(b.layOrder1, p, 0, 0, 0);
        b.layOrder1.getShapeDrawableBuilder().setRadius(realPx(r)).setStrokeSize(realPx(1)).intoBackground();
        resizeText(b.tvTitle1, 12);
        resizeMargin(b.tvProgress1, 0, 6, 0, 0);
        resizeText(b.tvProgress1, 12);
        resizeText(b.tvStatus1, 11);
        float statusHeight = 21;
        float statusWidth = 43;
        resizeView(b.tvStatus1, statusWidth, statusHeight);
        resizeMargin(b.tvStatus1, 5, 1, 1, 0);
        // Only the top-right and bottom-right corners are rounded
        b.tvStatus1.getShapeDrawableBuilder().setRadius(0, realPx(r), realPx(r), 0).intoBackground();

        resizeMargin(b.layOrder2, 4, 0, 4, 0);
        resizePadding(b.layOrder2, p, 0, 0, 0);
        b.layOrder2.getShapeDrawableBuilder().setRadius(realPx(r)).setStrokeSize(realPx(1)).intoBackground();
        resizeText(b.tvTitle2, 12);
        resizeMargin(b.tvProgress2, 0, 6, 0, 0);
        resizeText(b.tvProgress2, 12);
        resizeText(b.tvStatus2, 11);
        resizeView(b.tvStatus2, statusWidth, statusHeight);
        resizeMargin(b.tvStatus2, 5, 1, 1, 0);
        b.tvStatus2.getShapeDrawableBuilder().setRadius(0, realPx(r), realPx(r), 0).intoBackground();

        resizeWidth(b.ivMore, 14);
    }

    /**
     * orders must be non-null. Only indexes 0 and 1 are displayed, and any further entries only
     * make ivMore visible. For example, three orders give ivMore VISIBLE, card two from index 1,
     * card one from index 0 and the divider GONE. An empty list hides layAllOrders and shows the
     * divider instead.
     */
    public void setData(ArrayList<ItemCrmOrderInfo> orders) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout when there are fewer
        // than three orders.
        if (orders.size() >= 3) {
            b.ivMore.setVisibility(VISIBLE);
        } else {
            b.ivMore.setVisibility(INVISIBLE);
        }

        // Card two is filled before card one, but the two blocks touch separate views, so their
        // order has no effect on the result.
        if (orders.size() >= 2) {
            b.layOrder2.setVisibility(VISIBLE);

            ItemCrmOrderInfo bean = orders.get(1);
            b.tvTitle2.setText(bean.productName);

            OrderStatus status = bean.getStatus();
            // An Other status hides the badge with INVISIBLE, which keeps its space. Any other
            // status supplies both the badge fill color and its label resource.
            if (status == OrderStatus.Other) {
                b.tvStatus2.setVisibility(INVISIBLE);
            } else {
                b.tvStatus2.setVisibility(VISIBLE);
                b.tvStatus2.getShapeDrawableBuilder().setSolidColor(status.bgColor).intoBackground();
                b.tvStatus2.setText(status.nameRes);
            }
            // The progress format resource receives bean.useStages as its first argument and
            // bean.stages as its second.
            b.tvProgress2.setText(mContext.getString(
                    R.string.txt_crm_member_item_order_progress, bean.useStages, bean.stages));
        } else {
            b.layOrder2.setVisibility(GONE);
        }

        // A non-empty list shows the order area and hides the divider, and an empty list does the
        // reverse, so exactly one of the two is visible after every call.
        if (orders.size() >= 1) {
            b.layAllOrders.setVisibility(VISIBLE);
            b.layDivider.setVisibility(GONE);

            ItemCrmOrderInfo bean = orders.get(0);
            b.tvTitle1.setText(bean.productName);

            OrderStatus status = bean.getStatus();
            if (status == OrderStatus.Other) {
                b.tvStatus1.setVisibility(INVISIBLE);
            } else {
                b.tvStatus1.setVisibility(VISIBLE);
                b.tvStatus1.getShapeDrawableBuilder().setSolidColor(status.bgColor).intoBackground();
                b.tvStatus1.setText(status.nameRes);
            }
            b.tvProgress1.setText(mContext.getString(
                    R.string.txt_crm_member_item_order_progress, bean.useStages, bean.stages));
        } else {
            b.layAllOrders.setVisibility(GONE);
            b.layDivider.setVisibility(VISIBLE);
        }
    }
}

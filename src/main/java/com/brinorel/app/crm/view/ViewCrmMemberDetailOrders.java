/*
 * Shows a member's orders as a horizontal list, with a "more" link that opens the member's full
 * order list. The constructor sets up the list and the link once. setData then swaps between the
 * list and an empty-state text and hands the orders to the adapter. The link reads mItem when
 * tapped, so it needs setData to have run first.
 */
package com.brinorel.app.crm.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.crm.activity.ActivityCrmMemberOrderList;
import com.brinorel.app.crm.adapter.AdapterCrmOrderList;
import com.brinorel.app.crm.model.ItemMemberDetail;
import com.brinorel.app.databinding.ViewCrmMemberDetailOrdersBinding;

public class ViewCrmMemberDetailOrders extends BaseBindingLinearLayout<ViewCrmMemberDetailOrdersBinding> {

    /**
     * Created once in the constructor and reused; each setData call replaces its contents.
     */
    private final AdapterCrmOrderList mAdapter;
    private ItemMemberDetail mItem;

    public ViewCrmMemberDetailOrders(Context context) {
        this(context, null);
    }

    public ViewCrmMemberDetailOrders(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmMemberDetailOrders(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        b.rvOrders.setLayoutManager(new LinearLayoutManager(mContext, HORIZONTAL, false));
        b.rvOrders.setAdapter(mAdapter = new AdapterCrmOrderList(mContext, false));
        // mItem.id is read at tap time, not here, so it always uses the most recent item. A tap
        // before setData would find mItem null.
        b.layOrdersMore.setOnClickListener(v -> ActivityCrmMemberOrderList.start(mContext, mItem.id));
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.getRoot(), 0, 9, 0, 0);

        resizeText(b.tvOrdersTitle, 15);
        resizeMargin(b.tvOrdersTitle, 12, 0, 0, 0);
        resizePadding(b.layOrdersMore, 12, 9, 12, 9);
        resizeText(b.tvOrdersMore, 12);
        resizeView(b.ivOrdersArrow, 5, 9);
        resizeMargin(b.ivOrdersArrow, 5, 0, 0, 0);
        resizeText(b.tvOrdersEmpty, 11);
        resizeMargin(b.tvOrdersEmpty, 12, 14, 0, 23);
    }

    /**
     * data.orders must not be null: both branches and the adapter call depend on it.
     */
    public void setData(ItemMemberDetail data) {
        mItem = data;

        if (data.orders.isEmpty()) {
            b.tvOrdersEmpty.setVisibility(VISIBLE);
            b.rvOrders.setVisibility(GONE);
        } else {
            b.rvOrders.setVisibility(VISIBLE);
            b.tvOrdersEmpty.setVisibility(GONE);
        }

        // INVISIBLE rather than GONE keeps the link's space, so the title row height stays the
        // same. For example, 0 or 1 orders hides the link, while 2 or more shows it.
        b.layOrdersMore.setVisibility(data.orders.size() < 2 ? INVISIBLE : VISIBLE);
        mAdapter.setData(mItem.orders);
    }
}

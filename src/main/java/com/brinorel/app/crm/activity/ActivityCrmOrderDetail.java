/*
 * Shows one order: a header card and its list of deduction records, both filled from a single
 * request keyed by the order's subscription number. initView sizes the header and sets up the
 * empty-state view, and onListener fades the header background as the app bar collapses. Refresh
 * and load-more are both off, so loadData runs once and its one response feeds both the header and
 * the list.
 */
package com.brinorel.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseLoadActivity;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.ViewPageStatus;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.alibaba.fastjson.JSON;
import com.brinorel.app.R;
import com.brinorel.app.crm.adapter.AdapterCrmOrderRecordList;
import com.brinorel.app.crm.model.ItemCrmOrderDetail;
import com.brinorel.app.crm.model.ItemCrmOrderRecord;
import com.brinorel.app.databinding.ActivityCrmOrderDetailBinding;
import com.brinorel.app.databinding.ItemCrmOrderRecordBinding;

import java.util.HashMap;

import org.json.JSONException;

public class ActivityCrmOrderDetail extends BaseLoadActivity<ItemCrmOrderRecord, ItemCrmOrderRecordBinding, ActivityCrmOrderDetailBinding> {

    /**
     * Unlike the int ids of the sibling activities, this id is a String sent as subscriptionNo; it
     * is null if start was bypassed and the extra is missing.
     */
    private String mId;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ActivityCrmOrderDetail.class);
        intent.putExtra("intent_id", id);
        context.startActivity(intent);
    }

    @Override
    public LoadMoreRecyclerView getBaseRecyclerView() {
        return b.rvBase;
    }

    @Override
    public BaseBindingAdapter<ItemCrmOrderRecord, ItemCrmOrderRecordBinding> getAdapter() {
        return new AdapterCrmOrderRecordList(mActivity);
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("intent_id");
    }

    @Override
    protected void initView() {
        super.initView();

        // The 139 here is the same height used in the fade calculation in onListener; change both
        // together.
        resizeHeight(b.layTopBg, 139);
        resizeView(b.ivTop, 156, 68);
        resizeMargin(b.ivTop, 0, 6, 0, 0);
        resizeMargin(b.tvRecordTitle, 12, 17, 12, 0);
        resizeText(b.tvRecordTitle, 15);

        // The empty view shows when the order has no deduction records.
        ViewPageStatus pageStatusView = b.rvBase.getPageStatusView();
        pageStatusView.setEmptyImageRes(R.mipmap.ic_crm_member_empty);
        pageStatusView.setImageSize(91, 61);
        pageStatusView.getTextView().setTextColor(Color.parseColor("#A3ABC4"));
        // Removing the item animator turns off item change animations in the records list.
        b.rvBase.getRv().setItemAnimator(null);
        resizeText(pageStatusView.getTextView(), 12);
        pageStatusView.setEmptyText(getString(R.string.txt_crm_order_detail_record_empty));
        pageStatusView.setTopPadding(realPx(50));
    }

    @Override
    public boolean canRefresh() {
        // No pull-to-refresh: one call fills both header and list, so there is nothing to refresh
        // separately.
        return false;
    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    protected void onListener() {
        // fade out the top background as the app bar collapses
        b.layAppBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Alpha = 1 - min(1, -offset / realPx(139)); at offset 0 it is 1, at half of
            // realPx(139) collapsed it is 0.5, and past realPx(139) min clamps the ratio to 1 so
            // alpha stays at 0 instead of going negative.
            b.layTopBg.setAlpha(1 - Math.min(1f, ((float) -verticalOffset) / realPx(139)));
        });
    }

    @Override
    public void loadData(int pageIndex) {
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("subscriptionNo", mId);
        mDisposable = RxHttpUtils.post("app/potential/customer/get-sesame-order-info", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                // The header data is the JSON object under "list" inside data, re-serialized and
                // parsed with fastjson into ItemCrmOrderDetail.
                b.layTop.setData(JSON.parseObject(BaseItem.getJSONObject(responseBase.data, "list").toString(), ItemCrmOrderDetail.class));
                // The deduction records come from the "deducts" array of the same data object.
                loadSuccess(BaseItem.parseList(responseBase.data, "deducts", ItemCrmOrderRecord.class));
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }
}

/*
 * Shows a member's detail page: header sections filled from a details request, and below them a
 * paged list of maintenance records. Details reload on every onResume and on
 * EventCrmMemberDetailNeedRefresh. Records load through the base paging flow and restart on
 * EventCrmMemberRecordNeedRefresh, which the add-record screen posts after a successful commit.
 * canRefresh is false, so these events and resuming the screen are what bring new data. The
 * add-record dialog is built once for this member's id.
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
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.ViewPageStatus;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.appbar.AppBarLayout;
import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.crm.adapter.AdapterCrmMemberRecordList;
import com.brinorel.app.crm.model.ItemCrmMemberRecord;
import com.brinorel.app.crm.model.ItemMemberDetail;
import com.brinorel.app.crm.model.event.EventCrmMemberDetailNeedRefresh;
import com.brinorel.app.crm.model.event.EventCrmMemberRecordNeedRefresh;
import com.brinorel.app.crm.view.dialog.DialogCrmAddRecord;
import com.brinorel.app.databinding.ActivityCrmMemberDetailBinding;
import com.brinorel.app.databinding.ItemCrmMemberRecordBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class ActivityCrmMemberDetail extends BaseLoadActivity<ItemCrmMemberRecord, ItemCrmMemberRecordBinding, ActivityCrmMemberDetailBinding> {
    private int mId;
    /**
     * Null until the first details response; while null, loading shows the wait dialog, so later
     * refreshes run without it.
     */
    private ItemMemberDetail mItem;
    private DialogCrmAddRecord dialogAddRecord;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ActivityCrmMemberDetail.class);
        intent.putExtra("intent_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mId = getIntent().getIntExtra("intent_id", 0);
        // Built with mId, so the id must be read first.
        dialogAddRecord = new DialogCrmAddRecord(mActivity, MemberRole.Member, mId);
    }

    @Override
    protected void initView() {
        super.initView();

        // 131 is also the distance used in the header fade below, so the two must change together.
        resizeHeight(b.layTopBg, 131);
        resizeMargin(b.layMoney, 0, 20, 0, 0);
        b.layMoney.setIsMemberDetail(true);
        resizeMargin(b.tvRecordTitle, 12, 10, 12, 0);
        resizeText(b.tvRecordTitle, 15);

        ViewPageStatus statusView = b.rvBase.getPageStatusView();
        statusView.setEmptyImageRes(R.mipmap.ic_crm_member_empty);
        statusView.setImageSize(91, 61);
        statusView.getTextView().setTextColor(Color.parseColor("#A3ABC4"));
        b.rvBase.getRv().setItemAnimator(null);
        resizeText(statusView.getTextView(), 12);
        statusView.setEmptyText(getString(R.string.txt_crm_member_detail_record_empty));
        statusView.setTopPadding(realPx(50));

        resizeText(b.btnAddRecord, 13);
        resizeView(b.btnAddRecord, 173, 36);
        resizeMargin(b.btnAddRecord, 0, 13, 0, 13);
    }

    @Override
    protected void onListener() {
        b.btnAddRecord.setOnClickListener(v -> dialogAddRecord.show());
        b.layAppBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when fully expanded and grows negative while collapsing; if
            // realPx(131) is 131, an offset of -65.5 gives alpha 0.5, and any offset past -131 is
            // clamped to alpha 0.
            b.layTopBg.setAlpha(1f - Math.min(1f, (float) -verticalOffset / realPx(131)));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Details are fetched every time the screen returns to the foreground, so edits made on
        // other screens show up.
        loadDetailFromServer();
    }

    private void loadDetailFromServer() {
        if (mItem == null) showWaitDialog();
        HashMap<String, Object> map = BaseApp.getHttpParams();
        map.put("customerId", mId);
        RxHttpUtils.post("app/potential/customer/details", map, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) {
                dismissWaitDialog();
                // One parsed object feeds all five header sections.
                mItem = JSON.parseObject(item.data.toString(), ItemMemberDetail.class);
                b.layInfo1.setData(mItem);
                b.layInfo2.setData(mItem);
                b.layMoney.setData(mItem);
                b.layOrders.setData(mItem);
                b.layPets.setData(mItem);
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                // On failure the previously shown mItem stays on screen.
                ToastUtils.show(msg, R.string.toast_load_error);
            }
        });
    }

    @Override
    public boolean canRefresh() {
        return false;
    }

    @Override
    public void loadData(int page) {
        HashMap<String, Object> map = BaseApp.getHttpParams();
        // The page index comes from the base paging flow, and mPageSize sets how many records each
        // request asks for.
        map.put("pageIndex", page);
        map.put("pageSize", mPageSize);
        map.put("customerId", mId);
        mDisposable = RxHttpUtils.post("app/potential/customer/get-maintain-record", map, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) {
                loadSuccess(BaseItem.parseList(item.dataArray, ItemCrmMemberRecord.class));
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    @Override
    public BaseBindingAdapter<ItemCrmMemberRecord, ItemCrmMemberRecordBinding> getAdapter() {
        return new AdapterCrmMemberRecordList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getBaseRecyclerView() {
        return b.rvBase;
    }

    @Subscribe
    public void onNeedRefreshEvent(EventCrmMemberDetailNeedRefresh item) {
        // Reuses the same path as onResume, so no wait dialog appears once details have loaded.
        loadDetailFromServer();
    }

    @Subscribe
    public void onRecordNeedRefreshEvent(EventCrmMemberRecordNeedRefresh item) {
        // Restarts the record list after a new record is added elsewhere.
        startRefresh();
    }
}

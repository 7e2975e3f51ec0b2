/*
 * Shows a potential customer: an info header reloaded on every resume and on a detail-refresh
 * event, plus a paged list of maintenance records that reloads on a record-refresh event. A bottom
 * button opens a dialog for adding a record, and ticking a task in the list sends its flipped
 * status to the server and passes the returned record to the adapter. The detail request and the
 * records request are separate, so each can be refreshed on its own.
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
import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.crm.adapter.AdapterCrmMemberRecordList;
import com.brinorel.app.crm.model.ItemCrmMemberRecord;
import com.brinorel.app.crm.model.ItemPotentialDetail;
import com.brinorel.app.crm.model.event.EventCrmMemberDetailNeedRefresh;
import com.brinorel.app.crm.model.event.EventCrmMemberRecordNeedRefresh;
import com.brinorel.app.crm.view.dialog.DialogCrmAddRecord;
import com.brinorel.app.databinding.ActivityCrmPotentialDetailBinding;
import com.brinorel.app.databinding.ItemCrmMemberRecordBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class ActivityCrmPotentialDetail extends BaseLoadActivity<ItemCrmMemberRecord, ItemCrmMemberRecordBinding, ActivityCrmPotentialDetailBinding> {

    /**
     * Potential customer id from the "intent_id" extra; 0 when absent.
     */
    private int mId;
    /**
     * Created once in initData with the Potential role and mId, then reused for every tap on the
     * add button.
     */
    private DialogCrmAddRecord dialogAddRecord;

    /**
     * Stays null until the first detail load succeeds; loadDetailFromServer uses that to decide
     * whether to show the wait dialog.
     */
    private ItemPotentialDetail mItem;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ActivityCrmPotentialDetail.class);
        intent.putExtra("intent_id", id);
        context.startActivity(intent);
    }

    @Override
    public LoadMoreRecyclerView getBaseRecyclerView() {
        return b.rvBase;
    }

    @Override
    public BaseBindingAdapter<ItemCrmMemberRecord, ItemCrmMemberRecordBinding> getAdapter() {
        return new AdapterCrmMemberRecordList(mActivity);
    }

    @Override
    protected void initData() {
        mId = getIntent().getIntExtra("intent_id", 0);
        // Must come after mId is read, since the dialog is built with the id.
        dialogAddRecord = new DialogCrmAddRecord(mActivity, MemberRole.Potential, mId);
    }

    @Override
    protected void initView() {
        super.initView();

        // 131 matches the fade height used in onListener; change both together.
        resizeHeight(b.layTopBg, 131);
        resizeMargin(b.tvRecordTitle, 12, 20, 12, 0);
        resizeText(b.tvRecordTitle, 15);

        ViewPageStatus pageStatusView = b.rvBase.getPageStatusView();
        pageStatusView.setEmptyImageRes(R.mipmap.ic_crm_member_empty);
        pageStatusView.setImageSize(91, 61);
        pageStatusView.getTextView().setTextColor(Color.parseColor("#A3ABC4"));
        b.rvBase.getRv().setItemAnimator(null);
        resizeText(pageStatusView.getTextView(), 12);
        pageStatusView.setEmptyText(getString(R.string.txt_crm_potential_detail_record_empty));
        pageStatusView.setTopPadding(realPx(50));

        resizeText(b.btnAddRecord, 13);
        resizeView(b.btnAddRecord, 173, 36);
        resizeMargin(b.btnAddRecord, 0, 13, 0, 13);

        // The bottom layout receives the same role and id as the add-record dialog.
        b.layBottomOld.initView(MemberRole.Potential, mId);
    }

    @Override
    public boolean canRefresh() {
        // Pull-to-refresh is off; the records list is refreshed through onRecordNeedRefreshEvent
        // instead.
        return false;
    }

    @Override
    protected void onListener() {
        b.btnAddRecord.setOnClickListener(v -> {
            dialogAddRecord.show();
        });

        // fade out the top background as the app bar collapses
        b.layAppBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Alpha = 1 - min(1, -offset / realPx(131)); e.g. an offset of -realPx(131)/2 gives
            // 0.5, and any offset beyond realPx(131) stays at 0.
            b.layTopBg.setAlpha(1 - Math.min(1f, ((float) -verticalOffset) / realPx(131)));
        });

        ((AdapterCrmMemberRecordList) mAdapter).setTaskCheckListener(this::changeTaskStatusToServer);
    }

    /**
     * Toggles one task: it shows a wait dialog, posts the record id with the flipped status, and
     * on success parses the record the server returns and passes it to the adapter's updateRecord;
     * on error it only shows a toast, so the list is not changed.
     */
    private void changeTaskStatusToServer(ItemCrmMemberRecord item) {
        showWaitDialog();

        // toggle the task status between 0 and 1
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("id", item.id);
        // A status of 1 sends 0, and any other value (0, or anything else) sends 1.
        params.put("status", item.status == 1 ? 0 : 1);

        // Unlike loadData, this call is not stored in mDisposable.
        RxHttpUtils.post("app/potential/potential/update-task-record", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) {
                dismissWaitDialog();

                // The server's returned record is the one handed to the adapter, not the local
                // item.
                ItemCrmMemberRecord item = JSON.parseObject(responseBase.data.toString(), ItemCrmMemberRecord.class);
                ((AdapterCrmMemberRecordList) mAdapter).updateRecord(item);
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();

                // Shows the server message, with toast_network_error also passed to ToastUtils.
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The detail is fetched on every resume, so changes made on other screens appear on
        // return.
        loadDetailFromServer();
    }

    private void loadDetailFromServer() {
        // The wait dialog shows only while nothing has loaded yet; later reloads update the views
        // quietly. If the first load fails, mItem stays null and the next load shows the dialog
        // again.
        if (mItem == null) {
            showWaitDialog();
        }

        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("potentialId", mId);

        RxHttpUtils.post("app/potential/potential/details", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) {
                dismissWaitDialog();

                mItem = JSON.parseObject(responseBase.data.toString(), ItemPotentialDetail.class);

                // Both info sections are bound to the same parsed detail object.
                b.layInfo1.setData(mItem);
                b.layInfo2.setData(mItem);
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();

                ToastUtils.show(msg, R.string.toast_load_error);
            }
        });
    }

    @Override
    public void loadData(int pageIndex) {
        HashMap<String, Object> params = BaseApp.getHttpParams();
        // The records are paged: the base class's pageIndex and mPageSize go to the server with
        // the customer id.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", mPageSize);
        params.put("potentialId", mId);
        mDisposable = RxHttpUtils.post("app/potential/potential/get-maintain-record", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) {
                loadSuccess(BaseItem.parseList(responseBase.dataArray, ItemCrmMemberRecord.class));
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    /**
     * Reloads only the header detail; the records list is untouched.
     */
    @Subscribe
    public void onNeedRefreshEvent(EventCrmMemberDetailNeedRefresh event) {
        loadDetailFromServer();
    }

    @Subscribe
    public void onRecordNeedRefreshEvent(EventCrmMemberRecordNeedRefresh event) {
        // Restarts the records list through startRefresh without reloading the detail.
        startRefresh();
    }
}

/*
 * Shows which staff member, if any, is bound as the salesperson of a potential customer or member,
 * and lets the user bind or unbind one. loadData asks the endpoint for the role's binding info,
 * turns the answer into a list of zero or one staff and keeps that entry in mCurrentSale. The
 * adapter's unbind callback posts the unbind request and empties the list. The bind button opens a
 * dialog with the current staff id and refreshes when the dialog reports back.
 */
package com.brinorel.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseLoadActivity;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.crm.adapter.AdapterCrmDetailSaleBindList;
import com.brinorel.app.crm.model.ItemStaff;
import com.brinorel.app.crm.view.dialog.DialogCrmDetailSaleBind;
import com.brinorel.app.databinding.ActivityCrmDetailSaleBindBinding;
import com.brinorel.app.databinding.ItemCrmDetailSaleBindBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCrmDetailSaleBind extends BaseLoadActivity<ItemStaff, ItemCrmDetailSaleBindBinding, ActivityCrmDetailSaleBindBinding> {
    private static final String INTENT_TARGET_ROLE = "intent_target_role";
    /**
     * The staff currently bound, or null when nobody is; the bind dialog receives -1 in that case.
     */
    private ItemStaff mCurrentSale;
    private MemberRole mTargetRole;
    private int mId;

    public static void start(Context context, MemberRole targetRole, int id) {
        Intent intent = new Intent(context, ActivityCrmDetailSaleBind.class);
        intent.putExtra(INTENT_TARGET_ROLE, targetRole);
        intent.putExtra("intent_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mTargetRole = (MemberRole) getIntent().getSerializableExtra(INTENT_TARGET_ROLE);
        mId = getIntent().getIntExtra("intent_id", 0);
    }

    @Override
    public boolean canLoadMore() {
        // At most one binding exists, so there is never a next page.
        return false;
    }

    @Override
    protected void initView() {
        super.initView();

        resizeText(b.btnBind, 13);
        resizeView(b.btnBind, 173, 36);
        resizeMargin(b.btnBind, 0, 13, 0, 13);
    }

    @Override
    protected void onListener() {
        b.btnBind.setOnClickListener(v -> {
            DialogCrmDetailSaleBind dialog = new DialogCrmDetailSaleBind(mActivity);
            // The callback reloads through startRefresh, so the list and mCurrentSale show the new
            // binding.
            dialog.show(mTargetRole, mId, mCurrentSale == null ? -1 : mCurrentSale.id, () -> ActivityCrmDetailSaleBind.this.startRefresh());
        });
    }

    @Override
    public void loadData(int page) {
        HashMap<String, Object> map = BaseApp.getHttpParams();
        // An unknown role leaves the url empty and adds no id.
        String url = "";
        if (mTargetRole == MemberRole.Potential) {
            map.put("potentialId", mId);
            url = "app/potential/potential/get-binding-info";
        } else if (mTargetRole == MemberRole.Member) {
            map.put("customerId", mId);
            url = "app/potential/customer/get-binding-info";
        }
        mDisposable = RxHttpUtils.post(url, map, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) throws JSONException {
                ArrayList<ItemStaff> list = new ArrayList<>();
                // Overwritten on every load, so the bind dialog always gets the latest bound id.
                mCurrentSale = parseBindItem(item.data);
                if (mCurrentSale != null) list.add(mCurrentSale);
                loadSuccess(list);
                // The bottom bar appears only after a successful load; a failed load leaves it as
                // it was.
                b.layBottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    //解析绑定的信息
    private ItemStaff parseBindItem(JSONObject data) throws JSONException {
        // A workerId of 0 means nobody is bound, which yields an empty list.
        int id = BaseItem.getInt(data, "workerId");
        if (id == 0) return null;
        // The staff details come from the nested workerInfo object, not from workerId.
        return ItemStaff.parseItem(BaseItem.getJSONObject(data, "workerInfo"));
    }

    //解绑
    private void unbindToServer(ItemStaff item) {
        // The request names the customer or potential by mId alone, not by the staff in the row.
        showWaitDialog();
        HashMap<String, Object> map = BaseApp.getHttpParams();
        String url = "";
        if (mTargetRole == MemberRole.Potential) {
            map.put("potentialId", mId);
            url = "app/potential/potential/manger-un-binding";
        } else if (mTargetRole == MemberRole.Member) {
            map.put("customerId", mId);
            url = "app/potential/customer/un-binding-sale";
        }
        RxHttpUtils.post(url, map, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg);
                // Local state is cleared instead of reloading; layBottom stays visible so a new
                // binding can be made.
                mCurrentSale = null;
                loadSuccess(new ArrayList<>());
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    @Override
    public BaseBindingAdapter<ItemStaff, ItemCrmDetailSaleBindBinding> getAdapter() {
        // The adapter's callback sends a row's unbind tap to unbindToServer.
        return new AdapterCrmDetailSaleBindList(mActivity, ActivityCrmDetailSaleBind.this::unbindToServer);
    }

    @Override
    public LoadMoreRecyclerView getBaseRecyclerView() {
        return b.rvBase;
    }
}

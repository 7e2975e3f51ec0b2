/*
 * Lists the orders linked to one customer with a single request and no paging. start puts the
 * customer id in the intent, and initData reads it back. loadData posts that id and hands the
 * parsed ItemCrmOrder list, or the error message, to the base loader.
 */
package com.brinorel.app.crm.activity;

import android.content.Context;
import android.content.Intent;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseLoadActivity;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.databinding.ActivityBaseLoadBinding;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.brinorel.app.R;
import com.brinorel.app.crm.adapter.AdapterCrmOrderList;
import com.brinorel.app.crm.model.memberlist.ItemCrmOrder;
import com.brinorel.app.databinding.ItemCrmOrderBinding;

import java.util.HashMap;

import org.json.JSONException;

public class ActivityCrmMemberOrderList extends BaseLoadActivity<ItemCrmOrder, ItemCrmOrderBinding, ActivityBaseLoadBinding> {

    private int mId;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ActivityCrmMemberOrderList.class);
        intent.putExtra("intent_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, which is then sent as customerId.
        mId = getIntent().getIntExtra("intent_id", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        b.layTitle.setTitle(R.string.txt_crm_member_detail_orders);
    }

    @Override
    protected void onListener() {

    }

    @Override
    public LoadMoreRecyclerView getBaseRecyclerView() {
        return b.rvBase;
    }

    /**
     * With load-more off, loadData ignores its page argument and each load fetches the full list.
     */
    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public BaseBindingAdapter<ItemCrmOrder, ItemCrmOrderBinding> getAdapter() {
        return new AdapterCrmOrderList(mActivity, true);
    }

    @Override
    public void loadData(int page) {
        String url = "app/potential/customer/get-sesame-relation-pet";
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("customerId", mId);
        mDisposable = RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // The response's dataArray is parsed into ItemCrmOrder items; on error the message
                // goes to loadFail.
                loadSuccess(BaseItem.parseList(response.dataArray, ItemCrmOrder.class));
            }
            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }
}

/*
 * Shows a searchable list of sales people loaded from the server in a single request.
 * BaseLoadActivity supplies the page number to loadData and takes the adapter and recycler view
 * from the overrides here. A search stores the key in mKey and calls startRefresh. From then on,
 * every loadData call sends the key as a realname filter.
 */
package com.brinorel.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseLoadActivity;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.brinorel.app.crm.adapter.AdapterCrmSalesList;
import com.brinorel.app.crm.model.ItemCrmSale;
import com.brinorel.app.databinding.ActivityCrmSalesListBinding;
import com.brinorel.app.databinding.ItemCrmSaleBinding;

import java.util.HashMap;

public class ActivityCrmSaleList extends BaseLoadActivity<ItemCrmSale, ItemCrmSaleBinding, ActivityCrmSalesListBinding> {

    private String mKey;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityCrmSaleList.class));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onListener() {
        resizeHeight(b.laySearch, 31);
        b.laySearch.setListener(key -> {
            mKey = key;
            startRefresh();
        });
    }

    @Override
    public BaseBindingAdapter<ItemCrmSale, ItemCrmSaleBinding> getAdapter() {
        return new AdapterCrmSalesList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getBaseRecyclerView() {
        return b.rv;
    }

    @Override
    public void loadData(int page) {
        // The shared request parameters from BaseApp are extended with paging fields.
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("pageIndex", page);
        // Together with canLoadMore returning false, a page size of 999 means the first page is
        // expected to hold the whole list.
        params.put("pageSize", 999);
        // A null or empty key leaves out the filter, so clearing the search lists everyone.
        if (!TextUtils.isEmpty(mKey)) {
            params.put("realname", mKey);
        }
        // The request handle is kept in mDisposable, a field of the base class.
        mDisposable = RxHttpUtils.post("app/pet/app/get-sales-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase result, String msg) {
                // The response's dataArray is parsed into ItemCrmSale objects and passed to
                // loadSuccess.
                loadSuccess(BaseItem.parseList(result.dataArray, ItemCrmSale.class));
            }

            @Override
            public void onError(int code, String errorMsg) {
                loadFail(errorMsg);
            }
        });
    }

    @Override
    public boolean canLoadMore() {
        // Paging is turned off, so only the first loadData result is shown.
        return false;
    }
}

/*
 * Paged list of the user's insurance records, filtered by a filter view that writes its own
 * request parameters and displays the total count. Filter changes and the add and delete events
 * from the related screens all call startRefresh, which reloads through loadData. Tapping a row
 * opens the detail screen with the full item, while the add button opens the pet list first.
 */
package com.brinorel.app.pet.activity;

import android.content.Context;
import android.content.Intent;

import cn.vallario.hw.base.activity.BaseLoadActivity;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.brinorel.app.App;
import com.brinorel.app.R;
import com.brinorel.app.databinding.ActivityInsuranceListBinding;
import com.brinorel.app.databinding.ItemInsuranceBinding;
import com.brinorel.app.pet.adapter.AdapterInsuranceList;
import com.brinorel.app.pet.model.ItemInsurance;
import com.brinorel.app.pet.model.event.EventInsuranceAdded;
import com.brinorel.app.pet.model.event.EventInsuranceDeleted;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public class ActivityInsuranceList extends BaseLoadActivity<ItemInsurance, ItemInsuranceBinding, ActivityInsuranceListBinding> {

    public static void start(Context context){
        Intent intent = new Intent(context, ActivityInsuranceList.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        resizeHeight(b.btnAdd, 36);
        resizeMargin(b.btnAdd, 12, 13, 12, 13);
        resizeView(b.ivAdd, 21, 21);
        resizeText(b.tvAdd, 13);
        resizeMargin(b.tvAdd, 5, 0, 0, 0);
        b.rv.getPageStatusView().setEmptyImageRes(R.mipmap.ic_empty);
        b.rv.getPageStatusView().setEmptyText(getString(R.string.txt_insurance_list_empty));
    }

    @Override
    protected void onListener() {
        // Any filter change reloads from the first page so the results and the total match the new
        // filter.
        b.layFilter.setCallBack(() -> startRefresh());
        //添加投保
        b.btnAdd.setOnClickListener(v -> {
            if(App.isFastClick()) return;
            // Adding starts from the pet list rather than opening the insurance form directly.
            ActivityInsurancePetList.start(mActivity);
        });
        //点击投保
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemInsurance>() {
            @Override
            public void onClick(ItemInsurance item, int pos) {
                // Passing the whole item lets the detail screen draw immediately instead of
                // showing a loading state.
                ActivityInsuranceDetail.start(mActivity, item);
            }

            @Override
            public void onLongClick(ItemInsurance item, int pos) {

            }
        });
    }

    @Override
    public BaseBindingAdapter<ItemInsurance, ItemInsuranceBinding> getAdapter() {
        return new AdapterInsuranceList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getBaseRecyclerView() {
        return b.rv;
    }

    @Override
    public void loadData(int page) {
        HashMap<String, Object> params = App.getHttpParams();
        params.put("pageIndex", page);
        params.put("pageSize", mPageSize);
        // The filter view adds its own fields to the same map, so the paging keys and the filter
        // travel in one request.
        b.layFilter.toParams(params);
        mDisposable = RxHttpUtils.post("app/insurance/insure/get-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) throws JSONException {
                //总数量
                if(page == 0){
                    b.layFilter.setTotal(BaseItem.getInt(item.data, "total"));
                }
                //数据处理
                loadSuccess(ItemInsurance.parseList(item.dataArray, ItemInsurance.class));
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    @Subscribe
    public void onInsuranceAdded(EventInsuranceAdded event){
        startRefresh();
    }

    @Subscribe
    public void onInsuranceDeleted(EventInsuranceDeleted event){
        startRefresh();
    }

}

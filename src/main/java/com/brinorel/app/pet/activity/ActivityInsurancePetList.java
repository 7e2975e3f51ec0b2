/*
 * Shows a paged list of pets for the insurance flow, loaded from the server using the filter bar's
 * criteria. The base class drives paging by calling loadData with a page index, and the callback
 * hands the result back through loadSuccess or loadFail. The filter bar adds the request
 * parameters and shows the total count, which is set only when the first page arrives. The add
 * button and choosing a pet both open the insurance-add screen, and the screen closes itself when
 * the insurance-added bus event arrives.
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
import com.brinorel.app.databinding.ActivityInsurancePetListBinding;
import com.brinorel.app.databinding.ItemInsurancePetBinding;
import com.brinorel.app.pet.adapter.AdapterInsurancePetList;
import com.brinorel.app.pet.model.ItemInsurance;
import com.brinorel.app.pet.model.ItemInsurancePet;
import com.brinorel.app.pet.model.event.EventInsuranceAdded;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public class ActivityInsurancePetList extends BaseLoadActivity<ItemInsurancePet, ItemInsurancePetBinding, ActivityInsurancePetListBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityInsurancePetList.class));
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
        // A filter change restarts paging from the first page instead of appending to the rows
        // already shown.
        b.layFilter.setCallBack(this::startRefresh);
        b.btnAdd.setOnClickListener(v -> {
            // The fast-click check stops a double tap from opening the add screen twice; choosing
            // a pet below has no such check.
            if (!App.isFastClick()) {
                ActivityInsuranceAdd.start(mActivity);
            }
        });
        ((AdapterInsurancePetList) mAdapter).setChosenListener(item -> {
            // Passing the chosen pet opens the add screen for that pet, while the add button opens
            // it with no pet.
            ActivityInsuranceAdd.start(mActivity, item);
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    public BaseBindingAdapter<ItemInsurancePet, ItemInsurancePetBinding> getAdapter() {
        return new AdapterInsurancePetList(mActivity);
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
        // The filter writes into the same map after the paging keys, so a filter key with the same
        // name replaces the paging value.
        b.layFilter.toParams(params);
        mDisposable = RxHttpUtils.post("app/insurance/insure/get-pet-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // Page 0 is the first page of a refresh, so the total is set once per refresh and
                // later pages leave it alone.
                if (page == 0) {
                    b.layFilter.setTotal(BaseItem.getInt(response.data, "total"));
                }
                loadSuccess(ItemInsurance.parseList(response.dataArray, ItemInsurancePet.class));
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    /**
     * Closing on this event takes the user back to the previous screen once an insurance has been
     * added.
     */
    @Subscribe
    public void onInsuranceAdded(EventInsuranceAdded event) {
        finish();
    }
}

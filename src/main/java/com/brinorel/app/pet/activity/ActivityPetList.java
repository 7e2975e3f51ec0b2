/*
 * Shows a paged, filterable list of the user's pets from the pet-list endpoint, with an add button
 * that opens the current site's create-pet web page. The button is shown only when that site has a
 * createPetUrl, and the list's bottom padding changes with it. The base class drives paging
 * through loadData, and results come back through loadSuccess or loadFail. The filter bar supplies
 * the request parameters and receives the total count. A home-refresh bus event reloads the list
 * from the first page.
 */
package com.brinorel.app.pet.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseLoadActivity;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.activity.ActivityWeb;
import com.brinorel.app.common.model.ItemSiteInfo;
import com.brinorel.app.databinding.ActivityPetListBinding;
import com.brinorel.app.databinding.ItemPetListBinding;
import com.brinorel.app.pet.adapter.AdapterPetList;
import com.brinorel.app.pet.model.ItemPet;
import com.brinorel.app.pet.model.event.EventNeedHomeRefresh;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public class ActivityPetList extends BaseLoadActivity<ItemPet, ItemPetListBinding, ActivityPetListBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityPetList.class));
    }
    @Override
    public BaseBindingAdapter<ItemPet, ItemPetListBinding> getAdapter() {
        return new AdapterPetList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getBaseRecyclerView() {
        return b.rv;
    }

    @Override
    protected void initView() {
        super.initView();
        resizeView(b.btnAdd, 173, 36);
        resizeText(b.btnAdd, 13);
        resizeMargin(b.btnAdd, 0, 0, 0, 12);

        // The site is read once here, so the button's visibility reflects the site at the time the
        // view was set up.
        ItemSiteInfo site = GlobalModels.getCurrentSite();
        b.btnAdd.setVisibility(TextUtils.isEmpty(site.createPetUrl) ? View.GONE : View.VISIBLE);
        // Bottom padding is added only when the button is shown, so the last rows can scroll clear
        // of it.
        resizePadding(b.rv.getRv(), 0, 0, 0, TextUtils.isEmpty(site.createPetUrl) ? 0 : 50);

        b.rv.getPageStatusView().setEmptyImageRes(R.mipmap.ic_empty);
        b.rv.getPageStatusView().setEmptyText(getString(R.string.txt_insurance_list_empty));
    }

    @Override
    protected void onListener() {
        b.layFilter.setCallBack(this::startRefresh);
        b.btnAdd.setOnClickListener(v -> {
            // Repeated quick taps are ignored, so the web page does not open twice.
            if (BaseApp.isFastClick()) return;
            // The URL is read again at click time instead of reusing the site object from
            // initView, and the page title is left empty.
            ActivityWeb.start(mActivity, GlobalModels.getCurrentSite().createPetUrl, "");
        });
    }

    @Override
    public void loadData(int page) {
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("pageIndex", page);
        params.put("pageSize", mPageSize);
        b.layFilter.toParams(params);
        mDisposable = RxHttpUtils.post("app/pet/app/get-pet-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // The total is set only for the first page, so it changes once per refresh and not
                // on every page load.
                if (page == 0) {
                    b.layFilter.setTotal(BaseItem.getInt(response.data, "total"));
                }

                // Each element of the response's data array becomes an ItemPet, and loadSuccess
                // hands the page to the base class.
                ArrayList<ItemPet> pets = BaseItem.parseList(response.dataArray, ItemPet.class);
                loadSuccess(pets);
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Any home-refresh event restarts loading from page 0, so pet changes made elsewhere appear in
     * this list.
     */
    @Subscribe
    public void onNeedRefresh(EventNeedHomeRefresh event) {
        startRefresh();
    }
}

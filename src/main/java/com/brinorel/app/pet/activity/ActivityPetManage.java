/*
 * Shows a searchable, paged pet list with filter and sort options, built on a base loading
 * activity that supplies the binding b and the list plumbing. Filter and sort state lives in
 * mFilter. It starts from a cache, is replaced by the server's options after bindData, and is
 * updated whenever the filter or sort dialog returns a choice. Search edits, dialog choices and
 * EventNeedHomeRefresh events all call startRefresh. Each loadData call sends the page, the
 * keyword and mFilter's parameters to the pet list endpoint.
 */
package com.brinorel.app.pet.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseLoadActivity;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.ImageUtils;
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
import com.brinorel.app.pet.model.ItemPetFilter;
import com.brinorel.app.pet.model.event.EventNeedHomeRefresh;
import com.brinorel.app.pet.view.dialog.DialogPetListFilter;
import com.brinorel.app.pet.view.dialog.DialogPetListSort;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public class ActivityPetManage extends BaseLoadActivity<ItemPet, ItemPetListBinding, ActivityPetListBinding> {
    private ItemPetFilter mFilter;
    /**
     * These flags are set once the user confirms a sort or a filter in a dialog. A later server
     * filter response then keeps that choice instead of taking the server's values.
     */
    private boolean mSortsPicked;
    private boolean mFilterGroupsPicked;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityPetManage.class));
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
    protected void initData() {
        mFilter = ItemPetFilter.getFilterCache();
    }

    @Override
    protected void initView() {
        super.initView();
        resizeHeight(b.laySearch, 27);
        resizeMargin(b.laySearch, 14, 10, 14, 0);
        resizeView(b.ivSearch, 13, 13);
        resizeMargin(b.ivSearch, 15, 7, 0, 0);
        resizeText(b.etSearch, 12);
        resizePadding(b.etSearch, 33, 0, 15, 0);

        resizeHeight(b.layFilterAndSort, 37);
        resizePadding(b.layFilter, 33, 0, 33, 0);
        resizeView(b.ivFilter, 17, 17);
        resizeText(b.tvFilter, 13);
        resizeMargin(b.tvFilter, 4, 0, 0, 0);
        resizePadding(b.laySort, 33, 0, 33, 0);
        resizeView(b.ivSort, 17, 17);
        resizeText(b.tvSort, 13);
        resizeMargin(b.tvSort, 4, 0, 0, 0);

        resizeView(b.btnAdd, 173, 36);
        resizeText(b.btnAdd, 13);
        resizeMargin(b.btnAdd, 0, 0, 0, 12);

        b.ivFilter.setImageDrawable(ImageUtils.getImagePressStatesDrawable(mActivity, R.mipmap.ic_pet_list_filter, -1));
        b.ivSort.setImageDrawable(ImageUtils.getImagePressStatesDrawable(mActivity, R.mipmap.ic_pet_list_sort, -1));

        ItemSiteInfo site = GlobalModels.getCurrentSite();
        // The add button and the list's 50-unit bottom padding both depend on the current site
        // having a createPetUrl, which btnAdd opens in ActivityWeb. Without that URL the button is
        // gone and the padding is 0.
        b.btnAdd.setVisibility(!TextUtils.isEmpty(site.createPetUrl) ? View.VISIBLE : View.GONE);
        resizePadding(b.rv.getRv(), 0, 0, 0, !TextUtils.isEmpty(site.createPetUrl) ? 50 : 0);
    }

    @Override
    protected void onListener() {
        b.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, so each keystroke refreshes the list. The clear icon is
                // shown only while text is present.
                b.ivSearchClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                startRefresh();
            }
        });
        // Setting empty text goes through afterTextChanged, which hides this icon and refreshes
        // the list.
        b.ivSearchClear.setOnClickListener(v -> b.etSearch.setText(""));
        b.laySort.setOnClickListener(v -> {
            // When BaseApp.isFastClick reports true, the tap is dropped and no dialog opens.
            if (BaseApp.isFastClick()) {
                return;
            }

            new DialogPetListSort(mActivity)
                    .setData(mFilter.sorts)
                    .setListener(sorts -> {
                        mFilter.sorts = sorts;
                        mSortsPicked = true;
                        startRefresh();
                    })
                    .show();
        });
        b.layFilter.setOnClickListener(v -> {
            if (BaseApp.isFastClick()) {
                return;
            }

            new DialogPetListFilter(mActivity)
                    .setData(mFilter.filterGroups)
                    .setListener(filterGroups -> {
                        mFilter.filterGroups = filterGroups;
                        mFilterGroupsPicked = true;
                        startRefresh();
                    })
                    .show();
        });
        b.btnAdd.setOnClickListener(v -> {
            if (BaseApp.isFastClick()) {
                return;
            }

            ActivityWeb.start(mActivity, GlobalModels.getCurrentSite().createPetUrl, "");
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Filter options are requested after the base bindData, and their arrival does not reload
        // the list.
        getFilterDataFromServer();
    }

    @Override
    public void loadData(int pageIndex) {
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", mPageSize);

        // The keyword is trimmed and sent only when non-blank. Typing "  cat " sends keyword
        // "cat", while "   " sends no keyword.
        String str = b.etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            params.put("keyword", str);
        }
        // mFilter writes its sort and filter parameters into the same map, so they go out
        // alongside page and keyword.
        mFilter.toParams(params);

        // The request's Disposable is kept in the base field mDisposable. On success, dataArray is
        // parsed into ItemPet objects for loadSuccess. On error, the message goes to loadFail.
        mDisposable = RxHttpUtils.post("app/pet/app/get-pet-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) {
                ArrayList<ItemPet> pets = BaseItem.parseList(responseBase.dataArray, ItemPet.class);
                loadSuccess(pets);
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    private void getFilterDataFromServer() {
        // This request sends null params, unlike loadData, which starts from
        // BaseApp.getHttpParams.
        RxHttpUtils.post("app/pet/app/get-pet-screen", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                // Success replaces mFilter, keeping sorts or filter groups chosen before the
                // response arrived. On error the previous mFilter is kept.
                ItemPetFilter filter = ItemPetFilter.parseFilter(responseBase.data);
                if (mSortsPicked) {
                    filter.sorts = mFilter.sorts;
                }
                if (mFilterGroupsPicked) {
                    filter.filterGroups = mFilter.filterGroups;
                }
                // The list is not refreshed here. The new filter applies from the next loadData
                // onward and is also the starting data for the dialogs.
                mFilter = filter;
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Subscribe
    public void onNeedRefresh(EventNeedHomeRefresh e) {
        // Each EventNeedHomeRefresh delivered to this subscriber reloads the list.
        startRefresh();
    }
}

/*
 * Shows the cabinet pads returned by the server as a single, unpaged list, optionally filtered by
 * a cabinet number typed into the search box. Each edit of the search text calls startRefresh,
 * which reaches loadData, and that posts the current filter to the server. The response's pads and
 * its unbound cabinets are merged into one list before it is handed to loadSuccess.
 */
package com.brinorel.app.pet.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseLoadActivity;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ActivityCabinetListBinding;
import com.brinorel.app.databinding.ItemCabinetListPadBinding;
import com.brinorel.app.pet.adapter.AdapterCabinetPads;
import com.brinorel.app.pet.model.ItemCabinet;
import com.brinorel.app.pet.model.ItemCabinetPad;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ActivityCabinetManage extends BaseLoadActivity<ItemCabinetPad, ItemCabinetListPadBinding, ActivityCabinetListBinding> {

    /**
     * Needs no extras, because the screen builds all of its request state from the search box when
     * it loads.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, ActivityCabinetManage.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        resizeHeight(b.laySearch, 40);
        resizeMargin(b.laySearch, 17, 19, 17, 0);
        resizeView(b.ivSearch, 13, 13);
        resizeMargin(b.ivSearch, 15, 0, 6, 0);
        resizeText(b.etSearch, 13);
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
                // Every change to the text, including deleting characters, reloads the list from
                // the start, so the results always match the current box contents.
                startRefresh();
            }
        });
    }

    @Override
    public BaseBindingAdapter<ItemCabinetPad, ItemCabinetListPadBinding> getAdapter() {
        return new AdapterCabinetPads(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getBaseRecyclerView() {
        return b.rvBase;
    }

    @Override
    public void loadData(int page) {
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("pageIndex", page);
        params.put("pageSize", mPageSize);
        // Trimming means a box with only spaces counts as empty, and then no cabinetNum is sent,
        // so the server gets the unfiltered request.
        String filter = b.etSearch.getText().toString().trim();
        if(!TextUtils.isEmpty(filter)){
            params.put("cabinetNum", filter);
        }
        mDisposable = RxHttpUtils.post("app/pet/cabinet/get-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) throws JSONException {
                // Pads come from the "screen" array and unbound cabinets from the "unbindCabinet"
                // array of the same data object.
                ArrayList<ItemCabinetPad> mPads = BaseItem.parseList(item.data, "screen", ItemCabinetPad.class);
                ArrayList<ItemCabinet> cabinets = BaseItem.parseList(item.data, "unbindCabinet", ItemCabinet.class);
                // Unbound cabinets are grouped under one synthetic pad named with the "no pad"
                // string and appended last. For example, 2 pads and 3 unbound cabinets give 3
                // rows, where the third holds those 3 cabinets; with no unbound cabinets only the
                // 2 real pads are shown.
                if(cabinets.size() > 0){
                    ItemCabinetPad pad = new ItemCabinetPad();
                    pad.name = getString(R.string.txt_cabinet_list_no_pad);
                    pad.cabinets.addAll(cabinets);
                    mPads.add(pad);
                }
                loadSuccess(mPads);
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    @Override
    public boolean canLoadMore() {
        // Paging is off, so only the page requested on refresh is ever loaded and a single
        // response must carry the whole list.
        return false;
    }
}

/*
 * Shows a customer's pets as a single, unpaged list fetched from the server for the id passed to
 * start. initData reads the id, loadData sends it as customerId and hands the parsed pets to
 * loadSuccess, and tapping a pet opens its detailUrl in ActivityWeb.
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
import com.brinorel.app.common.activity.ActivityWeb;
import com.brinorel.app.crm.adapter.AdapterCrmMemberDetailPets;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberPet;
import com.brinorel.app.databinding.ItemCrmMemberDetailPetBinding;

import java.util.HashMap;

import org.json.JSONException;

public class ActivityCrmMemberPetList extends BaseLoadActivity<ItemCrmMemberPet, ItemCrmMemberDetailPetBinding, ActivityBaseLoadBinding> {

    /**
     * Customer id read from the "intent_id" extra, 0 when the extra is absent.
     */
    private int mId;

    /**
     * The "intent_id" key must match the one read in initData, or mId falls back to 0.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ActivityCrmMemberPetList.class);
        intent.putExtra("intent_id", id);
        context.startActivity(intent);
    }

    @Override
    public BaseBindingAdapter<ItemCrmMemberPet, ItemCrmMemberDetailPetBinding> getAdapter() {
        return new AdapterCrmMemberDetailPets(mActivity, true);
    }

    @Override
    public LoadMoreRecyclerView getBaseRecyclerView() {
        return b.rvBase;
    }

    @Override
    protected void initData() {
        // With no extra the default 0 is used, so the request would ask for customerId 0.
        mId = getIntent().getIntExtra("intent_id", 0);
    }

    @Override
    protected void initView() {
        super.initView();

        b.layTitle.setTitle(R.string.txt_crm_member_detail_pets);
    }

    @Override
    protected void onListener() {
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemCrmMemberPet>() {
            @Override
            public void onClick(ItemCrmMemberPet pet, int position) {
                ActivityWeb.start(mActivity, pet.detailUrl, "");
            }

            // Long press is left empty, so only a tap reacts.
            @Override
            public void onLongClick(ItemCrmMemberPet pet, int position) {

            }
        });
    }

    @Override
    public boolean canLoadMore() {
        // The full pet list comes back in one request, so loadData never uses pageIndex.
        return false;
    }

    @Override
    public void loadData(int pageIndex) {
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("customerId", mId);
        mDisposable = RxHttpUtils.post("app/potential/customer/get-customer-pet", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                // The pets arrive as the response's dataArray, parsed item by item into
                // ItemCrmMemberPet.
                loadSuccess(BaseItem.parseList(responseBase.dataArray, ItemCrmMemberPet.class));
            }

            @Override
            public void onError(int code, String msg) {
                // The server's message goes to loadFail as is.
                loadFail(msg);
            }
        });
    }
}

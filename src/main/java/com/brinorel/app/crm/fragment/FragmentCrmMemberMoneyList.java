/*
 * Shows one member's wallet records as a paged list, either top-ups or spending, chosen by an
 * index passed in at creation. newInstance packs the member id and the index into the arguments,
 * and initVariable reads them back. Each loadData call posts a page request; the parsed rows go to
 * loadSuccess, or the error text goes to loadFail.
 */
package com.brinorel.app.crm.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.databinding.FragmentBaseLoadBinding;
import cn.vallario.hw.base.fragment.BaseLoadFragment;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.brinorel.app.crm.adapter.AdapterCrmMemberMoneyRecordList;
import com.brinorel.app.crm.model.ItemCrmMoneyRecord;
import com.brinorel.app.databinding.ItemCrmMemberMoneyRecordBinding;

import java.util.HashMap;

/**
 * 显示会员钱包充值或消费记录列表
 */
public class FragmentCrmMemberMoneyList extends BaseLoadFragment<ItemCrmMoneyRecord, ItemCrmMemberMoneyRecordBinding, FragmentBaseLoadBinding> {

    /**
     * Member id, sent to the server as customerId with every page request.
     */
    private int mId;
    /**
     * Selects the endpoint in loadData: 0 for top-up records, any other value for spending
     * records.
     */
    private int mIndex;

    public static Fragment newInstance(int id, int index) {
        Fragment fg = new FragmentCrmMemberMoneyList();
        Bundle args = new Bundle();
        // These keys must match the ones initVariable reads; putSerializable stores a boxed
        // Integer, which the Bundle's getInt reads back.
        args.putSerializable("ARGS_ID", id);
        args.putSerializable("ARGS_POSITION", index);
        fg.setArguments(args);
        return fg;
    }

    @Override
    protected void initVariable() {
        super.initVariable();
        // Reads back the values set in newInstance; a missing key reads as 0, which picks the
        // top-up list.
        mId = getArguments().getInt("ARGS_ID");
        mIndex = getArguments().getInt("ARGS_POSITION");
    }

    @Override
    protected void onListener() {
        // 不需要监听
    }

    @Override
    public BaseBindingAdapter<ItemCrmMoneyRecord, ItemCrmMemberMoneyRecordBinding> getAdapter() {
        return new AdapterCrmMemberMoneyRecordList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public void loadData(int pageIndex) {
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", mPageSize);
        params.put("customerId", mId);
        // Example: mIndex 0 posts to the recharge list, while mIndex 1 or any other non-zero value
        // posts to the spend list.
        String url = mIndex == 0 ? "app/potential/customer/get-recharge-list" : "app/potential/customer/get-spend-list";
        mDisposable = RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {

            @Override
            public void onSuccess(ItemResponseBase response, String message) {
                // Each element of dataArray is parsed into an ItemCrmMoneyRecord, and the page is
                // handed to the base class through loadSuccess.
                loadSuccess(BaseItem.parseList(response.dataArray, ItemCrmMoneyRecord.class));
            }

            @Override
            public void onError(int code, String errInfo) {
                loadFail(errInfo);
            }
        });
    }
}

/*
 * Shows a member's money records in two tabs, recharges and spending, below a header with the
 * member's details. The detail item comes through the intent and is shown at once in bindData. It
 * is fetched again from the server on every onResume and pushed into the same header. Each tab is
 * a FragmentCrmMemberMoneyList built from the member id and its tab index.
 */
package com.brinorel.app.crm.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseBindingActivity;
import cn.vallario.hw.base.adapter.AdapterFragmentPager;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.network.RxHttpUtils;

import com.alibaba.fastjson.JSON;
import com.brinorel.app.R;
import com.brinorel.app.crm.fragment.FragmentCrmMemberMoneyList;
import com.brinorel.app.crm.model.ItemMemberDetail;
import com.brinorel.app.databinding.ActivityCrmMemberMoneyBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityCrmMemberMoney extends BaseBindingActivity<ActivityCrmMemberMoneyBinding> {

    /**
     * Serializable detail passed by start; replaced by each successful server response.
     */
    private ItemMemberDetail mItem;
    private int mDefaultIndex;

    public static void start(Context context, ItemMemberDetail item, int defaultIndex) {
        Intent intent = new Intent(context, ActivityCrmMemberMoney.class);
        intent.putExtra("intent_item", item);
        // The "intent_id" extra carries the starting tab index, not an id: 0 is recharge, 1 is
        // spend.
        intent.putExtra("intent_id", defaultIndex);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mItem = (ItemMemberDetail) getIntent().getSerializableExtra("intent_item");
        mDefaultIndex = getIntent().getIntExtra("intent_id", 0);
    }

    @Override
    protected void initView() {
        resizeMargin(b.layTop, 0, 10, 0, 0);
        b.layTop.setIsMemberDetail(false);
        b.layTabs.setIsFillScreenWidth(false);
        b.layTabs.setTabs(getString(R.string.txt_crm_member_money_tab_recharge),
                getString(R.string.txt_crm_member_money_tab_spend));
        b.layTabs.setViewPager(b.vp);
        // The fragment order must match the tab labels, so index 0 is recharge and index 1 is
        // spend; a defaultIndex of 1 opens on spend.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(FragmentCrmMemberMoneyList.newInstance(mItem.id, 0));
        fragmentList.add(FragmentCrmMemberMoneyList.newInstance(mItem.id, 1));
        // The title list is empty because the tab labels are set on layTabs.
        b.vp.setAdapter(new AdapterFragmentPager(getSupportFragmentManager(), fragmentList, new ArrayList<>()));
        b.vp.setCurrentItem(mDefaultIndex);
    }

    @Override
    protected void bindData() {
        b.layTop.setData(mItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the header after returning from other screens; an
        // error keeps the data already shown.
        loadDetailFromServer();
    }

    @Override
    protected void onListener() {

    }

    private void loadDetailFromServer() {
        String url = "app/potential/customer/details";
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("customerId", mItem.id);
        RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                // fastjson parses the response data into a new ItemMemberDetail, which replaces
                // mItem.
                mItem = JSON.parseObject(response.data.toString(), ItemMemberDetail.class);
                b.layTop.setData(mItem);
            }
            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}

/*
 * Shows one insurance record and lets the user delete it when the record allows. The screen can
 * start from a full ItemInsurance, which is drawn at once and then refreshed quietly from the
 * server, or from an id alone, which shows a loading state until the detail arrives. refreshView
 * draws everything from mItem, and it runs after each successful fetch.
 */
package com.brinorel.app.pet.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.vallario.hw.base.activity.BaseBindingActivity;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.RxSchedulerUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.ViewPageStatus;
import cn.vallario.hw.base.view.dialog.DialogConfirm;

import com.alibaba.fastjson.JSON;
import com.brinorel.app.App;
import com.brinorel.app.R;
import com.brinorel.app.databinding.ActivityInsuranceDetailBinding;
import com.brinorel.app.pet.model.ItemInsurance;
import com.brinorel.app.pet.model.event.EventInsuranceDeleted;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ActivityInsuranceDetail extends BaseBindingActivity<ActivityInsuranceDetailBinding> {

    /**
     * Id-only launch: nothing is drawn until the server responds, and a failure shows the
     * retryable error state.
     */
    public static void start(Context context, String id){
        Intent intent = new Intent(context, ActivityInsuranceDetail.class);
        intent.putExtra("intent_id", id);
        context.startActivity(intent);
    }

    /**
     * Item launch: the passed object is displayed immediately, and its id is used for the refresh.
     */
    public static void start(Context context, ItemInsurance item){
        Intent intent = new Intent(context, ActivityInsuranceDetail.class);
        intent.putExtra("intent_item", item);
        context.startActivity(intent);
    }

    private String mId;
    private View tvDelete;
    private ItemInsurance mItem;
    /**
     * Recorded only when the loading state is shown, and passed to the scheduler as the base time
     * for showing the error.
     */
    private long mStartLoadTime;

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("intent_id");
        if(getIntent().hasExtra("intent_item")){
            mItem = (ItemInsurance) getIntent().getSerializableExtra("intent_item");
        }
    }

    @Override
    protected void initView() {
        // The delete button is created hidden, and refreshView reveals it only for records whose
        // isBack is 1.
        tvDelete = b.layTitle.addTextButton(false, getString(R.string.delete));
        tvDelete.setVisibility(View.GONE);
        resizeHeight(b.layTopBg, 131);
    }

    @Override
    protected void onListener() {
        //点击删除按钮
        tvDelete.setOnClickListener(v -> {
            new DialogConfirm(mActivity, getString(R.string.txt_insurance_detail_delete_title), getString(R.string.txt_insurance_detail_delete_content), new DialogConfirm.OnDialogButtonClickListener() {
                @Override
                public boolean onConfirm(DialogConfirm dialog) {
                    deleteToServer();
                    return false;
                }

                @Override
                public void onCancel(DialogConfirm dialog) {

                }
            }).show();
        });
        //点击重试
        b.layPageStatus.setClickListener(status -> {
            // Retry reloads only from the error state; taps in any other page status do nothing.
            if(status == ViewPageStatus.Status.Error){
                getDataFromServer();
            }
        });
    }

    @Override
    protected void bindData() {
        // Drawing the passed item before fetching avoids an empty screen while the refresh runs.
        if(mItem != null){
            refreshView();
        }
        getDataFromServer();
    }

    private void refreshView(){
        if(mItem == null) return;
        b.layPageStatus.hide();
        tvDelete.setVisibility(mItem.isBack == 1 ? View.VISIBLE : View.GONE);
        b.layPageStatus.hide();
        b.layContent.setVisibility(View.VISIBLE);
        b.layInfo.setData(mItem);
        b.layPics.setData(mItem.petBodyPic, mItem.petFacePic);
        b.layWyb.refreshData(mItem);
    }

    private void getDataFromServer(){
        // The loading state is shown only when there is nothing to display yet, so a refresh of a
        // passed item happens without visible loading.
        if(mItem == null){
            mStartLoadTime = System.currentTimeMillis();
            //显示加载中状态
            b.layPageStatus.showLoading();
        }
        HashMap<String, Object> params = App.getHttpParams();
        // Uses the item's id when an item is held, otherwise the id from the intent.
        params.put("id", mItem != null ? mItem.id : mId);
        RxHttpUtils.post("app/Insurance/insure/insure-detail", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) {
                // Replaces the held item with the server copy, so later deletes use fresh petId
                // and outPetNo values.
                mItem = JSON.parseObject(item.data.toString(), ItemInsurance.class);
                refreshView();
            }

            @Override
            public void onError(int code, String msg) {
                // When a record is already shown, a failed refresh is silent and the old data
                // stays on screen.
                if(mItem == null){
                    //显示提示信息
                    RxSchedulerUtils.runOnUiThreadBaseTime(() -> {
                        ToastUtils.show(msg, R.string.toast_network_error);
                        //显示网络错误状态
                        b.layPageStatus.showError();
                    }, mStartLoadTime, 600);
                }
            }
        });
    }

    private void deleteToServer(){
        showWaitDialog();
        HashMap<String, Object> params = App.getHttpParams();
        // Deletion is keyed by petId, not by the record id used for loading, and mItem is set
        // whenever the delete button is visible.
        params.put("petId", mItem.petId);
        RxHttpUtils.post("app/insurance/insure/del-alipay-pet", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) {
                ToastUtils.show(msg);
                finish();
                //通知UI更新
                EventBus.getDefault().post(new EventInsuranceDeleted(mItem.outPetNo));
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }
}

/*
 * A bottom dialog that loads a staff list, lets the user choose one staff member and sends the ids
 * for allocation. show stores the role and ids and enters Loading, which starts the list request.
 * Success moves to Choosing and failure to Error, where a tap on the info text tries again. The
 * adapter callback enables confirm once an id other than -1 is chosen. Confirm posts the ids with
 * that staff id; on success it posts a refresh event on EventBus and closes the dialog.
 */
package com.brinorel.app.crm.view.memberlist;

import android.content.Context;
import android.view.View;


import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseActivity;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.dialog.BaseBindingDialog;

import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.Role;
import com.brinorel.app.crm.model.ItemStaff;
import com.brinorel.app.crm.model.event.EventCrmMemberListNeedRefresh;
import com.brinorel.app.databinding.DialogCrmMemberAllocateChooseBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Description: 会员分配选择弹框
 */
public class DialogCrmMemberAllocateChoose extends BaseBindingDialog<DialogCrmMemberAllocateChooseBinding> {
    /**
     * Decides whether the info text or the list is shown; after its first value it is only changed
     * by setStatus.
     */
    private Status mStatus = Status.Loading;
    private final AdapterCrmMemberAllocateStaffList mAdapter;
    /**
     * Staff parsed from the last load that worked; the adapter gets this same list.
     */
    private final List<ItemStaff> mStaffList = new ArrayList<>();
    private String mUserIds;
    private Role mRole;
    /**
     * Chooses the parameter key that carries the ids: potentialIds when true, vipIds when false.
     */
    private final boolean mIsPotential;
    /**
     * The context is cast to BaseActivity, so the dialog must be built from one; it shows and
     * hides the wait dialog.
     */
    private final BaseActivity mActivity;

    public DialogCrmMemberAllocateChoose(Context context, boolean isPotential) {
        super(context);
        mActivity = (BaseActivity) mContext;
        mIsPotential = isPotential;
        // Confirm is enabled only while the chosen id is not -1, so it starts disabled until a row
        // is tapped.
        mAdapter = new AdapterCrmMemberAllocateStaffList(mContext, chosenId -> b.tvConfirm.setEnabled(chosenId != -1));
        b.rvList.setAdapter(mAdapter);

        b.tvCancel.setOnClickListener(v -> dismiss());
        b.tvConfirm.setOnClickListener(v -> allocateToServer());
        b.tvInfo.setOnClickListener(v -> {
            // Only Error allows a retry, so taps while loading or choosing do not start another
            // request.
            if (mStatus == Status.Error) setStatus(Status.Loading);
        });
    }

    @Override
    protected void resizeView() {
        b.layDialog.setSpecialCorner(realPx(12), realPx(12), 0, 0);
        resizeText(b.tvCancel, 15);
        resizePadding(b.tvCancel, 17, 17, 17, 17);
        resizeText(b.tvTitle, 15);
        resizeView(b.tvConfirm, 58, 29);
        resizeText(b.tvConfirm, 13);
        resizeMargin(b.tvConfirm, 17, 12, 17, 12);
        b.tvConfirm.getShapeDrawableBuilder().setRadius(realPx(3)).intoBackground();
        resizeMargin(b.layDivider, 17, 0, 17, 0);
        // The info text and the list have the same height, two thirds of the screen, for example
        // 1920 * 2 / 3 = 1280 px, so switching between them keeps the dialog the same size.
        b.tvInfo.getLayoutParams().height = ScreenUtils.getScreenHeight() * 2 / 3;
        b.rvList.getLayoutParams().height = ScreenUtils.getScreenHeight() * 2 / 3;
        resizeText(b.tvInfo, 16);
        resizePadding(b.rvList, 0, 2, 0, 2);
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    /**
     * chosenUserIds is sent unchanged as the id parameter on confirm. Only the Sale role sets a
     * specific title and a request url.
     */
    public void show(Role role, String chosenUserIds) {
        mRole = role;
        mUserIds = chosenUserIds;
        if (mRole == Role.Sale) {
            b.tvTitle.setText(R.string.txt_crm_potential_bottom_allocate_sale_choose);
        }
        // Loading starts the request before the dialog appears, so each show loads the list again.
        setStatus(Status.Loading);
        show();
    }

    private void getListFromServer() {
        String url = null;
        if (mRole == Role.Sale) {
            url = "app/potential/potential/get-worker-list";
        }
        RxHttpUtils.post(url, null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String toast) throws JSONException {
                // Clearing first makes a reload replace the old staff rather than add to it.
                mStaffList.clear();
                mStaffList.addAll(ItemStaff.parseList(responseBase.dataArray));
                setStatus(Status.Choosing);
            }

            @Override
            public void onError(int code, String toast) {
                ToastUtils.show(toast, R.string.toast_network_error);
                setStatus(Status.Error);
            }
        });
    }

    private void allocateToServer() {
        // Starts from the common request parameters from BaseApp, then adds the ids under the key
        // chosen by mIsPotential.
        HashMap<String, Object> map = BaseApp.getHttpParams();
        if (mIsPotential) {
            map.put("potentialIds", mUserIds);
        } else {
            map.put("vipIds", mUserIds);
        }
        String url = null;
        if (mRole == Role.Sale) {
            // The staff id comes from the adapter, which can only be a chosen id here because
            // confirm stays disabled while it is -1.
            map.put("workerId", mAdapter.getChosenId());
            url = "app/potential/potential/set-worker-id";
        }
        // The wait dialog is shown before the request and hidden in both the success and the error
        // callback.
        mActivity.showWaitDialog();
        RxHttpUtils.post(url, map, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String toast) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(toast);
                // Subscribers to the refresh event can reload their member lists. The dialog
                // closes only here, so after an error it stays open and confirm can be tapped
                // again.
                EventBus.getDefault().post(new EventCrmMemberListNeedRefresh());
                dismiss();
            }

            @Override
            public void onError(int code, String toast) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(toast, R.string.toast_network_error);
            }
        });
    }

    private void setStatus(Status status) {
        mStatus = status;
        if (mStatus == Status.Loading) {
            // Entering Loading always sends a request, on the first show and on each retry from
            // Error.
            getListFromServer();
            b.tvInfo.setText(R.string.txt_data_loading);
            b.tvInfo.setVisibility(View.VISIBLE);
            b.rvList.setVisibility(View.GONE);
        } else if (mStatus == Status.Error) {
            b.tvInfo.setText(R.string.txt_data_loaded_fail_please_click_again);
            b.tvInfo.setVisibility(View.VISIBLE);
            b.rvList.setVisibility(View.GONE);
        } else if (mStatus == Status.Choosing) {
            // An empty result shows the empty-data text instead of the list, and the adapter is
            // left as it was.
            if (mStaffList.size() == 0) {
                b.tvInfo.setText(R.string.txt_data_loaded_empty_data);
                b.tvInfo.setVisibility(View.VISIBLE);
                b.rvList.setVisibility(View.GONE);
            } else {
                mAdapter.setData(mStaffList);
                b.tvInfo.setVisibility(View.GONE);
                b.rvList.setVisibility(View.VISIBLE);
            }
        }
    }

    enum Status {
        Loading, Error, Choosing
    }
}

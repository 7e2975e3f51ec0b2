/*
 * Runs a bottom dialog that binds a staff member to a potential customer or a member. show with
 * arguments stores the target, id and listener, preselects chosenId and enters Loading. Loading
 * fetches the worker list, and the reply moves the dialog to Choosing, which shows the list or an
 * empty message, or to Error, where tapping the info text loads again. Confirm is enabled only
 * while the adapter reports a selection. Confirm posts the chosen worker id to the role's binding
 * endpoint, and on success dismisses and calls onSaleBind.
 */
package com.brinorel.app.crm.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseActivity;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.dialog.BaseBindingDialog;

import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.crm.model.ItemStaff;
import com.brinorel.app.crm.view.memberlist.AdapterCrmMemberAllocateStaffList;
import com.brinorel.app.databinding.DialogCrmMemberAllocateChooseBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class DialogCrmDetailSaleBind extends BaseBindingDialog<DialogCrmMemberAllocateChooseBinding> {
    private final BaseActivity mActivity;
    /**
     * Target, id and listener are replaced on each show call, not in the constructor.
     */
    private MemberRole mTargetRole;
    private int mId;
    private OnSaleBindListener mListener;
    private final AdapterCrmMemberAllocateStaffList mAdapter;
    private Status mStatus = Status.Loading;
    /**
     * Refilled on each successful load, so a reload replaces the earlier list.
     */
    private final List<ItemStaff> mStaffList = new ArrayList<>();

    public DialogCrmDetailSaleBind(@NonNull Context context) {
        super(context);
        mActivity = (BaseActivity) mContext;
        // The adapter reports -1 when nothing is chosen, which disables confirm.
        mAdapter = new AdapterCrmMemberAllocateStaffList(mContext, position -> b.tvConfirm.setEnabled(position != -1));
        b.rvList.setAdapter(mAdapter);
        b.tvCancel.setOnClickListener(v -> dismiss());
        b.tvConfirm.setOnClickListener(v -> allocateToServer());
        // Only the Error state reacts to a tap; during Loading or on an empty list the tap does
        // nothing.
        b.tvInfo.setOnClickListener(v -> {
            if (mStatus == Status.Error) {
                setStatus(Status.Loading);
            }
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

        // The info text and the list both take two thirds of the screen height, for example 1280
        // on a 1920 screen, so the dialog keeps its height when it switches between them.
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
     * Use this overload rather than plain show(), which would leave the role, id and listener
     * unset; entering Loading starts the request before the dialog appears.
     */
    public void show(MemberRole targetRole, int id, int chosenId, OnSaleBindListener listener) {
        mListener = listener;
        mTargetRole = targetRole;
        mId = id;
        mAdapter.setChosenId(chosenId);
        setStatus(Status.Loading);
        show();
    }

    private void getListFromServer() {
        String api = "";
        if (mTargetRole == MemberRole.Potential) {
            api = "app/potential/potential/get-worker-list";
        } else if (mTargetRole == MemberRole.Member) {
            api = "app/potential/customer/getWorkerList";
        }

        // The worker list request sends no parameters; the role alone picks the endpoint.
        RxHttpUtils.post(api, null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String message) throws JSONException {
                mStaffList.clear();
                mStaffList.addAll(ItemStaff.parseList(responseBase.dataArray));
                setStatus(Status.Choosing);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(message, R.string.toast_network_error);
                setStatus(Status.Error);
            }
        });
    }

    private void allocateToServer() {
        mActivity.showWaitDialog();
        HashMap<String, Object> params = BaseApp.getHttpParams();
        // The worker id comes from the adapter's chosen id, not from a list position.
        params.put("workerId", mAdapter.getChosenId());

        String api = "";
        if (mTargetRole == MemberRole.Potential) {
            params.put("potentialId", mId);
            api = "app/potential/potential/manger-binding";
        } else if (mTargetRole == MemberRole.Member) {
            params.put("customerId", mId);
            api = "app/potential/customer/binding-sale";
        }
        RxHttpUtils.post(api, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String message) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(message);
                dismiss();
                mListener.onSaleBind();
            }

            @Override
            public void onError(int code, String message) {
                // On failure the dialog stays open with its selection, so confirm can be tapped
                // again.
                mActivity.dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }

    /**
     * Every entry into Loading starts a new fetch, so a retry from Error is just
     * setStatus(Loading). Choosing with no staff shows the empty message instead of the list.
     */
    private void setStatus(Status status) {
        mStatus = status;
        if (mStatus == Status.Loading) {
            getListFromServer();
            b.tvInfo.setText(R.string.txt_data_loading);
            b.tvInfo.setVisibility(View.VISIBLE);
            b.rvList.setVisibility(View.GONE);
        } else if (mStatus == Status.Error) {
            b.tvInfo.setText(R.string.txt_data_loaded_fail_please_click_again);
            b.tvInfo.setVisibility(View.VISIBLE);
            b.rvList.setVisibility(View.GONE);
        } else if (mStatus == Status.Choosing) {
            if (mStaffList.size() == 0) {
                b.tvInfo.setText(R.string.txt_data_loaded_empty_data);
                b.tvInfo.setVisibility(View.VISIBLE);
                b.rvList.setVisibility(View.GONE);
            } else {
                // The adapter gets data only when the list is non-empty.
                mAdapter.setData(mStaffList);
                b.tvInfo.setVisibility(View.GONE);
                b.rvList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called after a successful binding, once the dialog has been dismissed.
     */
    public interface OnSaleBindListener {
        void onSaleBind();
    }

    enum Status {
        Loading, Error, Choosing
    }
}

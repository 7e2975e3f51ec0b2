/*
 * Shows a bottom sheet of the current user's roles and switches the active role on the server when
 * a different one is tapped. Each show() refills the adapter from the global current user. A tap
 * on the role already held just closes the sheet. Any other role sends a switch-identity request
 * while a wait dialog is up. On success the cached user's roleKey is updated and saved, and an
 * EventRoleChanged is posted. On failure the sheet stays open and a toast reports the error.
 */
package com.brinorel.app.common.view.dialog;

import android.content.Context;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseActivity;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.dialog.BaseBindingDialog;

import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.adapter.AdapterDialogChooseRole;
import com.brinorel.app.common.model.ItemRole;
import com.brinorel.app.common.model.ItemUser;
import com.brinorel.app.common.model.event.EventRoleChanged;
import com.brinorel.app.databinding.DialogChooseRoleBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class DialogChooseRole extends BaseBindingDialog<DialogChooseRoleBinding> {
    private final AdapterDialogChooseRole mAdapter;
    private final BaseActivity mActivity;

    public DialogChooseRole(Context context) {
        super(context);
        // The cast requires a BaseActivity as the context; any other Context throws
        // ClassCastException here. mActivity supplies the wait dialog shown during the request.
        mActivity = (BaseActivity) mContext;

        mAdapter = new AdapterDialogChooseRole(mContext);
        b.rvRoles.setAdapter(mAdapter);

        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemRole>() {
            @Override
            public void onClick(ItemRole role, int position) {
                // The current roleKey is the receiver of equals, so it must be non-null. Matching
                // by key skips a needless request when the active role is picked.
                if (GlobalModels.getCurrentUser().roleKey.equals(role.key)) {
                    dismiss();
                } else {
                    changeRoleToService(role);
                }
            }

            @Override
            public void onLongClick(ItemRole role, int position) {

            }
        });
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    @Override
    protected void resizeView() {
        b.layDialog.setSpecialCorner(realPx(12), realPx(12), 0, 0);
        resizePadding(b.rvRoles, 0, 8, 0, 15);

        b.rvRoles.setMinimumHeight(realPx(203));
        b.rvRoles.setMaxHeight(ScreenUtils.getScreenHeight() * 3 / 5);
    }

    @Override
    public void show() {
        // Reloading on every show keeps the list in step with the user's roles as they are when
        // the sheet opens.
        mAdapter.setData(GlobalModels.getCurrentUser().roles);
        super.show();
    }

    private void changeRoleToService(ItemRole role) {
        mActivity.showWaitDialog();

        HashMap<String, Object> httpParams = BaseApp.getHttpParams();
        httpParams.put("identity", role.key);
        RxHttpUtils.post("app/pet/app/switch-identity", httpParams, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                mActivity.dismissWaitDialog();

                dismiss();

                ItemUser user = GlobalModels.getCurrentUser();
                // The cached user changes only after the server accepts the switch, so a rejected
                // request leaves the old role in place.
                user.roleKey = role.key;
                GlobalModels.setCurrentUser(user);

                EventBus.getDefault().post(new EventRoleChanged());

                dismiss();
            }

            @Override
            public void onError(int errorCode, String message) {
                mActivity.dismissWaitDialog();

                // The sheet is not dismissed here, so the user can pick again after the error
                // toast.
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }
}

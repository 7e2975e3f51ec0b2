/*
 * Launch screen that sends the user on once the user agreement has been accepted: to home when a
 * user is stored, otherwise to login. It then closes itself.
 */
package com.brinorel.app.common.activity;

import cn.vallario.hw.base.activity.BaseBindingActivity;

import com.brinorel.app.GlobalModels;
import com.brinorel.app.common.view.dialog.DialogUserAgreement;
import com.brinorel.app.databinding.ActivityEntryBinding;

/**
 * 启动页: 首次使用先同意用户协议, 之后有登录用户进首页, 否则进登录页
 */
public class ActivityEntry extends BaseBindingActivity<ActivityEntryBinding> {

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        resizeMargin(b.ivBottom, 0, 0, 0, 40);
    }

    @Override
    protected void onListener() {
    }

    @Override
    protected void bindData() {
        if (DialogUserAgreement.getAgreed()) {
            toNextPage();
            return;
        }
        // Quitting the agreement closes the app.
        new DialogUserAgreement(mActivity, new DialogUserAgreement.OnUserAgreementCallback() {
            @Override
            public void onConfirm() {
                toNextPage();
            }

            @Override
            public void onQuit() {
                finish();
            }
        }).show();
    }

    private void toNextPage() {
        if (GlobalModels.getCurrentUser() == null) {
            ActivityLogin.start(mActivity);
        } else {
            ActivityHome.start(mActivity);
        }
        // Finishing removes the launch screen, so pressing back from home or login leaves the app
        // instead of returning here.
        finish();
    }
}

/*
 * Shows the current user's profile page: avatar, name, phone, app version, the current role, and
 * menu rows for version check, settings and logout. refreshUserData fills every field from
 * GlobalModels.getCurrentUser(). It runs on each onResume and on EventBus events for updated user
 * info, a site change or a role change, so the page follows changes made elsewhere. Each menu
 * click ignores taps that BaseApp.isFastClick() flags before it opens its dialog or screen.
 */
package com.brinorel.app.common.fragment;

import android.graphics.Color;
import android.view.View;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.fragment.BaseBindingFragment;
import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.util.VersionUtils;
import cn.vallario.hw.base.view.dialog.DialogConfirm;

import com.brinorel.app.App;
import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.activity.ActivitySetting;
import com.brinorel.app.common.model.ItemUser;
import com.brinorel.app.common.model.event.EventRoleChanged;
import com.brinorel.app.common.model.event.EventSiteChanged;
import com.brinorel.app.common.model.event.EventUserInfoUpdated;
import com.brinorel.app.common.util.UpdateUtils;
import com.brinorel.app.common.view.dialog.DialogChooseRole;
import com.brinorel.app.databinding.FragmentHomeUserBinding;

import org.greenrobot.eventbus.Subscribe;

public class FragmentHomeUser extends BaseBindingFragment<FragmentHomeUserBinding> {
    @Override
    protected void initView() {
        resizeHeight(b.layTopBg, 117);
        resizePadding(b.sv, 17, 0, 17, 0);
        resizeView(b.ivAvatar, 48, 48);
        resizeMargin(b.ivAvatar, 0, 12, 12, 12);
        // The border width goes through realPx so it scales like the other resized values.
        b.ivAvatar.setBorderWidth(realPx(1));
        resizeText(b.tvName, 17);
        resizeText(b.tvPhone, 13);
        resizeMargin(b.tvPhone, 0, 5, 0, 0);
        resizePadding(b.layRole, 10, 0, 10, 0);
        resizeText(b.tvRole, 15);
        resizeMargin(b.tvRole, 10, 0, 0, 0);
        resizeView(b.ivRole, 9, 6);
        resizeMargin(b.ivRole, 4, 0, 0, 0);
        // The arrow icon gets a pressed-state drawable built from one mipmap and a fixed tint
        // color.
        b.ivRole.setImageDrawable(ImageUtils.getImagePressStatesDrawable(
                mActivity, R.mipmap.ic_home_user_role_arrow, Color.parseColor("#354476")));
    }

    @Override
    protected void bindData() {
    }

    @Override
    protected void initVariable() {
    }

    @Override
    protected void onListener() {
        b.layRole.setOnClickListener(v -> {
            // Ignoring taps that isFastClick flags keeps a quick double tap from opening the role
            // dialog twice.
            if (BaseApp.isFastClick()) {
                return;
            }

            new DialogChooseRole(mActivity).show();
        });

        b.layMenuVersion.setOnClickListener(v -> {
            if (BaseApp.isFastClick()) {
                return;
            }

            UpdateUtils.checkVersion(mActivity, true);
        });

        b.layMenuSetting.setOnClickListener(v -> {
            if (BaseApp.isFastClick()) {
                return;
            }

            ActivitySetting.start(mActivity);
        });

        b.layMenuLogout.setOnClickListener(v -> {
            if (BaseApp.isFastClick()) {
                return;
            }

            showLogoutDialog();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserData();
    }

    private void refreshUserData() {
        ItemUser user = GlobalModels.getCurrentUser();
        // The default avatar resource is passed to loadImage along with the user's avatar value.
        ImageUtils.loadImage(mActivity, user.avatar, b.ivAvatar, R.mipmap.default_avatar);
        b.tvName.setText(user.name);
        b.tvPhone.setText(user.phone);
        // Only the part of the version name before the first underscore is shown; for example
        // "2.1.0_beta" becomes "2.1.0", and a name without an underscore is shown whole.
        b.layMenuVersion.setValue(VersionUtils.getVersionName(mActivity).split("_")[0]);

        // With no current role name the whole role row is hidden.
        if (user.getCurrentRoleName() != null) {
            b.layRole.setVisibility(View.VISIBLE);
            b.tvRole.setText(user.getCurrentRoleName());

            // The arrow is shown and the row can be clicked only when the user has more than one
            // role. With one role, the name still appears but the chooser dialog cannot be opened.
            if (user.roles.size() > 1) {
                b.ivRole.setVisibility(View.VISIBLE);
                b.layRole.setEnabled(true);
            } else {
                b.ivRole.setVisibility(View.GONE);
                b.layRole.setEnabled(false);
            }
        } else {
            b.layRole.setVisibility(View.GONE);
        }
    }

    private void showLogoutDialog() {
        new DialogConfirm(mActivity, mActivity.getString(R.string.txt_user_logout_content), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                // The dialog is dismissed before the logout call.
                dialog.dismiss();
                App.getApp().logout();
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog) {
            }
        }).show();
    }

    @Subscribe
    public void onUserInfoUpdated(EventUserInfoUpdated event) {
        refreshUserData();
    }

    @Subscribe
    public void onSiteChanged(EventSiteChanged event) {
        refreshUserData();
    }

    @Subscribe
    public void onRoleChanged(EventRoleChanged event) {
        refreshUserData();
    }
}

/*
 * Settings screen that wires each row to an action: a keep-alive switch backed by
 * ServiceKeepAlive, a notification row that opens the system notification settings, links to web
 * pages shown in ActivityWeb, a server-switch button and an account logoff flow. The keep-alive
 * flag depends on notifications being enabled. checkKeepAliveIsOn clears the flag and stops the
 * service whenever notifications are off, and onResume reruns that check each time the screen
 * returns. Logoff goes through a typed-text dialog, then a second confirmation, then a POST to the
 * server, and only a successful reply logs the user out.
 */
package com.brinorel.app.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import cn.vallario.hw.base.ActivitiesContainer;
import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseBindingActivity;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.PermissionUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.dialog.DialogAlert;
import cn.vallario.hw.base.view.dialog.DialogConfirm;
import cn.vallario.hw.base.view.dialog.DialogEditOne;

import com.brinorel.app.App;
import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.service.ServiceKeepAlive;
import com.brinorel.app.common.util.SwitchServerUtils;
import com.brinorel.app.databinding.ActivitySettingBinding;

public class ActivitySetting extends BaseBindingActivity<ActivitySettingBinding> {

    /**
     * Text button added to the title bar in initView; bindData shows or hides it by alpha,
     * depending on SwitchServerUtils.getIsDevServer().
     */
    private TextView tvSwitchServer;

    public static void start(Context context) {
        // Asks ActivitiesContainer to finish ActivitySetting instances before the new one is
        // started.
        ActivitiesContainer.getInstance().finishSpecialActivities(ActivitySetting.class);
        context.startActivity(new Intent(context, ActivitySetting.class));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // tvSwitchServer is assigned only here, and both onListener and bindData dereference it.
        tvSwitchServer = b.layTitle.addTextButton(false, "DEV");
        resizeHeight(b.layKeepAlive, 72);
        resizeText(b.tvKeepAlive, 13);
        resizeText(b.tvKeepAliveTip, 12);
        resizeMargin(b.tvKeepAliveTip, 0, 5, 0, 0);
        resizeView(b.ivKeepAlive, 38, 17);
        resizeHeight(b.layKeepAliveDivider, 1);

        resizeHeight(b.layNotify, 72);
        resizeText(b.tvNotify, 13);
        resizeText(b.tvNotifyTip, 12);
        resizeMargin(b.tvNotifyTip, 0, 5, 0, 0);
        resizeView(b.ivNotifyArrow, 5, 9);
        resizeHeight(b.layNotifyDivider, 1);
    }

    @Override
    protected void onListener() {
        // The completion callback logs the user out whatever its isOk value is.
        tvSwitchServer.setOnClickListener(view -> SwitchServerUtils.onSwitchClick(isOk -> App.getApp().logout()));
        // Toggles from the stored flag, so a tap on a switch that is on turns it off and the
        // reverse; setKeepAliveOn then refreshes the icon.
        b.layKeepAlive.setOnClickListener(view -> setKeepAliveOn(!ServiceKeepAlive.isKeepAliveOn()));
        b.layNotify.setOnClickListener(view -> PermissionUtils.openAppNotificationSetting(mActivity));
        b.layAbout.setOnClickListener(view -> {
            // Returns early when BaseApp.isFastClick() reports a repeated tap, so one burst of
            // taps opens the page once.
            if (BaseApp.isFastClick())
                return;
            // The about URL comes from the current user model; ActivityWeb.start shows a toast
            // instead of opening when it is empty or has no dot after its first character.
            ActivityWeb.start(mActivity, GlobalModels.getCurrentUser().aboutUrl, null);
        });
        b.layAgreement.setOnClickListener(view -> {
            if (BaseApp.isFastClick())
                return;
            // Agreement and privacy pages are paths appended to the app's base URL, so they follow
            // whichever server baseUrl() returns.
            ActivityWeb.start(mActivity, App.getApp().baseUrl() + "app/pet/page/agreement", null);
        });
        b.layPrivacy.setOnClickListener(view -> {
            if (BaseApp.isFastClick())
                return;
            ActivityWeb.start(mActivity, App.getApp().baseUrl() + "app/pet/page/privacy", null);
        });
        b.layLogoff.setOnClickListener(view -> {
            if (BaseApp.isFastClick())
                return;
            showLogoffDialog();
        });
    }

    @Override
    protected void bindData() {
        // The tip string is formatted with the app name as its argument.
        b.tvNotifyTip.setText(getString(R.string.txt_setting_notify_tip, getString(R.string.app_name)));

        if (SwitchServerUtils.getIsDevServer())
            tvSwitchServer.setAlpha(1);
        else
            tvSwitchServer.setAlpha(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume because the notification row and the keep-alive dialog send
        // the user to system settings; if notifications were turned off there, the keep-alive flag
        // is cleared and the switch icon updated.
        checkKeepAliveIsOn();

        // Label reflects the current system notification permission each time the screen becomes
        // visible.
        boolean isNotify = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
        b.tvNotify.setText(isNotify ? R.string.txt_setting_notify_on : R.string.txt_setting_notify_off);
    }

    private void showLogoffDialog() {
        // First step of logoff: a single-input dialog whose confirm handler below proceeds only
        // when the input equals txt_setting_logoff_input_check.
        DialogEditOne dialog = DialogEditOne.build(mActivity)
                .setData(
                        getString(R.string.txt_user_logoff_title),
                        getString(R.string.txt_setting_logoff_content),
                        getString(R.string.hint_setting_logoff),
                        "",
                        15)
                .setOnClickListener(new DialogEditOne.OnDialogButtonClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public boolean onConfirm(DialogEditOne dialog, String input) {
                        // Exact, case-sensitive match, so extra spaces or a null input fail it and
                        // fall through to the toast.
                        if (getString(R.string.txt_setting_logoff_input_check).equals(input)) {
                            // Second confirmation; only its confirm button reaches logoffToServer.
                            new DialogConfirm(mActivity,
                                    "",
                                    getString(R.string.txt_setting_logoff_reconfirm_content),
                                    new DialogConfirm.OnDialogButtonClickListener() {
                                        @Override
                                        public void onCancel(DialogConfirm dialog) {
                                        }

                                        @Override
                                        public boolean onConfirm(DialogConfirm dialog) {
                                            logoffToServer();
                                            return false;
                                        }
                                    })
                                    .show();
                            // The match path returns false to DialogEditOne after opening the
                            // second dialog, while the mismatch path below returns true after its
                            // toast.
                            return false;
                        }
                        ToastUtils.show(R.string.toast_setting_logoff_input_empty);
                        return true;
                    }
                });
        dialog.getTitle().setTextColor(Color.parseColor("#FC4C4B"));
        dialog.show();
    }

    private void logoffToServer() {
        // The wait dialog is dismissed in both callbacks, so any reply closes it before the toast.
        showWaitDialog();
        RxHttpUtils.post("app/pet/app/cancel", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase r, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg);
                // Logout happens only on a successful reply; on error the user stays signed in.
                App.getApp().logout();
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                // The error toast is given the server message together with the network-error
                // string resource.
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    private void setKeepAliveOn(boolean isOn) {
        if (isOn) {
            // If startService returns false, the flag stays off and a dialog offers to open the
            // notification settings, since checkKeepAliveIsOn does not let keep-alive stay on
            // without notifications.
            if (!ServiceKeepAlive.startService(mActivity)) {
                new DialogConfirm(mActivity,
                        getString(R.string.txt_setting_keep_alive_no_permission_dialog_content),
                        new DialogConfirm.OnDialogButtonClickListener() {
                            @Override
                            public void onCancel(DialogConfirm dialog) {
                            }

                            @Override
                            public boolean onConfirm(DialogConfirm dialog) {
                                PermissionUtils.openAppNotificationSetting(mActivity);
                                return false;
                            }
                        })
                        .show();
            } else {
                // The flag is stored only after the service started; checkKeepAliveIsOn then
                // re-validates it against the notification permission and sets the icon.
                ServiceKeepAlive.setKeepAliveIsOn(true);
                checkKeepAliveIsOn();

                new DialogAlert(mActivity,
                        getString(R.string.txt_setting_keep_alive_on_dialog_title),
                        getString(R.string.txt_setting_keep_alive_on_dialog_content),
                        null)
                        .show();
            }
        } else {
            // Turning off stops the service before clearing the flag, then refreshes the icon.
            ServiceKeepAlive.stopService(mActivity);
            ServiceKeepAlive.setKeepAliveIsOn(false);

            checkKeepAliveIsOn();

            new DialogAlert(mActivity,
                    getString(R.string.txt_setting_keep_alive_off_dialog_title),
                    getString(R.string.txt_setting_keep_alive_off_dialog_content),
                    null)
                    .show();
        }
    }

    /**
     * Keeps the rule that keep-alive cannot stay on while notifications are disabled. For example,
     * if the flag is on and notifications were turned off in system settings, it clears the flag,
     * stops the service if it is running and shows the off icon. The icon is then set from the
     * flag as it stands after that check.
     */
    private void checkKeepAliveIsOn() {
        boolean isNotify = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();

        if (ServiceKeepAlive.isKeepAliveOn() && !isNotify) {
            ServiceKeepAlive.setKeepAliveIsOn(false);

            if (ServiceKeepAlive.isRunning())
                ServiceKeepAlive.stopService(mActivity);
        }

        b.ivKeepAlive.setImageResource(ServiceKeepAlive.isKeepAliveOn() ? R.mipmap.ic_setting_switch_on : R.mipmap.ic_setting_switch_off);
    }
}

/*
 * Requests Android runtime permissions through RxPermissions and reports a single boolean to a
 * PermissionCallback. showAskPermissionDialog can show an explanation DialogConfirm first. Both it
 * and the shorter overloads end in the five-argument performPermissions, which requests all
 * non-empty permissions together. On denial it either offers a jump to the app's settings page or
 * shows a warning. The remaining helpers open system settings screens.
 */
package cn.vallario.hw.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.view.dialog.DialogAlert;
import cn.vallario.hw.base.view.dialog.DialogConfirm;

import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

/**
 * Description: 权限处理工具类
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void result(boolean success);
    }

    public static void showAskPermissionDialog(FragmentActivity activity, String msg, @Nullable String failWarning, boolean canGoToSetting, @Nullable PermissionCallback callBack, String... permissions) {
        // With an empty msg, or with every permission already granted, no explanation is shown and
        // the request goes ahead directly.
        if (TextUtils.isEmpty(msg) || checkPermissionGranted(activity, permissions)) {
            performPermissions(activity, failWarning, canGoToSetting, callBack, permissions);
            return;
        }

        new DialogConfirm(activity, msg, new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                performPermissions(activity, failWarning, canGoToSetting, callBack, permissions);
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog) {
                // Cancelling the explanation reports false without requesting anything; the dialog
                // cannot be dismissed any other way.
                if (callBack != null) {
                    callBack.result(false);
                }
            }
        }).setDialogCancelable(false).show();
    }

    public static Disposable performPermissions(FragmentActivity activity, @Nullable String failWarning, @Nullable PermissionCallback callback, String... permissions) {
        // canGoToSetting defaults to true, so a denial offers the settings page.
        return performPermissions(activity, failWarning, true, callback, permissions);
    }

    public static Disposable performPermissions(FragmentActivity activity, @Nullable PermissionCallback callback, String... permissions) {
        // No custom warning, so the default settings-dialog text is used on denial.
        return performPermissions(activity, null, callback, permissions);
    }

    public static Disposable performPermissions(final FragmentActivity activity, final String failWarning, final boolean canGoToSetting, final PermissionCallback callBack, String... permissions) {
        ArrayList<String> permissionsList = new ArrayList<>();
        // Null or empty entries are dropped. If none remain, the callback gets true at once and
        // null is returned, so callers must accept a null Disposable.
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) continue;
            permissionsList.add(permission);
        }
        if (permissionsList.isEmpty()) {
            if (callBack != null) {
                callBack.result(true);
            }
            return null;
        }
        // RxPermissions emits one combined result that is true only when every listed permission
        // is granted.
        return new RxPermissions(activity).request(permissionsList.toArray(new String[0])).subscribe(granted -> {
            if (!granted) {
                if (canGoToSetting) {
                    // The message is failWarning, or the default string formatted with the app
                    // name.
                    final DialogConfirm dialog = new DialogConfirm(activity, "", TextUtils.isEmpty(failWarning) ? (activity.getString(R.string.txt_get_permission_fail_dialog_content, activity.getString(R.string.app_name))) : failWarning, activity.getString(R.string.txt_get_permission_fail_dialog_cancel), activity.getString(R.string.txt_get_permission_fail_dialog_confirm), new DialogConfirm.OnDialogButtonClickListener() {
                        @Override
                        public boolean onConfirm(DialogConfirm dialog) {
                            // Confirming opens the app details page and reports false at once, so
                            // the callback does not reflect later changes made in settings.
                            openAppSystemSetting(activity);
                            if (callBack != null) {
                                callBack.result(false);
                            }
                            return false;
                        }

                        @Override
                        public void onCancel(DialogConfirm dialog) {
                            if (callBack != null) {
                                callBack.result(false);
                            }
                        }
                    });
                    dialog.setDialogCancelable(false).show();
                } else {
                    // With canGoToSetting false and no failWarning, the callback gets false at
                    // once on denial.
                    if (!TextUtils.isEmpty(failWarning)) {
                        // The false result is sent from the alert's button listener, so it arrives
                        // only after the user acts on the alert.
                        new DialogAlert(activity, failWarning, dialog -> {
                            if (callBack != null) {
                                callBack.result(false);
                            }
                        }).show();
                    } else if (callBack != null) {
                        callBack.result(false);
                    }
                }
            } else {
                if (callBack != null) {
                    callBack.result(true);
                }
            }
        });
    }

    public static boolean checkPermissionGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted. An empty list returns true.
            // Context.checkSelfPermission needs API 23 or later.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 从 app 内跳转到系统应用详情设置页
     *
     * @param context 上下文
     */
    public static void openAppSystemSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Points the details screen at this app through a package: URI.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 跳转至系统 app 通知设置页
     */
    public static void openAppNotificationSetting(Context context) {
        // From API 26 the notification settings screen is opened, with the package passed under
        // both the "app_package"/"app_uid" pair and the platform's APP_PACKAGE extra key. Earlier
        // versions fall back to the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            context.startActivity(intent);
        } else {
            openAppSystemSetting(context);
        }
    }
}

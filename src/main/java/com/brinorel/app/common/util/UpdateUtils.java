/*
 * Asks the server whether a newer app version exists and opens the update dialog when one does. A
 * manual check wraps the request in a wait dialog and reports every outcome by toast. An automatic
 * check is skipped when VersionUtils reports a reminder today, and it stays silent unless an
 * update is found.
 */
package com.brinorel.app.common.util;

import android.text.TextUtils;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.ActivityDialogUpdate;
import cn.vallario.hw.base.activity.BaseActivity;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.model.ItemUpdate;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.VersionUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;

import com.brinorel.app.R;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

import org.json.JSONException;

public class UpdateUtils {

    public static Disposable checkVersion(BaseActivity activity, boolean isManual) {
        if (!isManual) {
            // 今天已提醒过就不再提醒
            if (VersionUtils.hasRemindToday()) {
                // Callers get null here instead of a Disposable, so they must check it before
                // disposing.
                return null;
            }
        } else {
            activity.showWaitDialog();
        }

        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("clientSystem", "android");
        params.put("clientVersion", VersionUtils.getVersionCode(activity));

        return RxHttpUtils.post("app/users/updateVersion", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String message) throws JSONException {
                if (isManual) activity.dismissWaitDialog();

                ItemUpdate item = ItemUpdate.parseItem(response.data);
                // The update dialog opens only when hasUpdate is set and apkUrl is non-empty and
                // contains a slash; otherwise a manual check reports that there is no new version.
                if (item.hasUpdate && !TextUtils.isEmpty(item.apkUrl) && item.apkUrl.contains("/")) {
                    ActivityDialogUpdate.start(activity, item);
                } else if (isManual) {
                    ToastUtils.show(R.string.toast_update_check_no_new_version);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Errors are shown only for manual checks, which also need their wait dialog
                // dismissed; failures of automatic checks are ignored.
                if (isManual) {
                    activity.dismissWaitDialog();
                    ToastUtils.show(message, R.string.toast_update_check_fail);
                }
            }
        });
    }
}

/*
 * Update prompt built on BaseBindingActivity, whose initData, initView, onListener and bindData
 * hooks are implemented here against the binding b, using an ItemUpdate passed in the intent.
 * Confirm does one of three things: it opens jumpUrl externally, asks for the install-unknown-apps
 * permission on Android 8 and later, or starts ServiceDownloadApk with the APK URL and hands over
 * to ActivityDialogDownLoadProgress. Cancel records the remind time through VersionUtils and
 * closes. Force updates hide cancel and ignore back.
 */
package cn.vallario.hw.base.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.databinding.ActivityDialogUpdateBinding;
import cn.vallario.hw.base.model.ItemUpdate;
import cn.vallario.hw.base.service.ServiceDownloadApk;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.VersionUtils;
import cn.vallario.hw.base.view.dialog.DialogConfirm;

public class ActivityDialogUpdate extends BaseBindingActivity<ActivityDialogUpdateBinding> {
    /**
     * Read in initData and used by every other hook without a null check, so the activity must be
     * launched through start.
     */
    private ItemUpdate mItem;

    public static void start(Context context, ItemUpdate item) {
        Intent intent = new Intent(context, ActivityDialogUpdate.class);
        // The key "intent_item" must match the one read in initData.
        intent.putExtra("intent_item", item);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mItem = (ItemUpdate) getIntent().getSerializableExtra("intent_item");
    }

    @Override
    protected void initView() {
        // With cancel hidden and back ignored, confirm is the only way out of a force update.
        if (mItem.isForce) {
            b.btnCancel.setVisibility(View.GONE);
        }
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Sizes below go through the base class's resize helpers and realPx rather than being set
        // as raw pixels.
        resizePadding(b.layDialog, 12, 20, 12, 20);
        b.layDialog.getShapeDrawableBuilder()
                .setRadius(realPx(6))
                .intoBackground();
        resizeText(b.tvTitle, 17);
        resizeMargin(b.tvContent, 0, 12, 0, 20);
        resizeText(b.tvContent, 14);
        b.btnCancel.getShapeDrawableBuilder()
                .setStrokeSize(realPx(2))
                .intoBackground();
        resizeMargin(b.btnCancel, 0, 0, 11, 0);
        resizeHeight(b.btnCancel, 36);
        resizeText(b.btnCancel, 14);
        resizeText(b.btnConfirm, 14);
        resizeHeight(b.btnConfirm, 36);
        // Outside touches never close this prompt, whether or not the update is forced.
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void onListener() {
        b.btnCancel.setOnClickListener(view -> {
            VersionUtils.saveUpdateRemindTime();
            finish();
        });
        b.btnConfirm.setOnClickListener(view -> {
            // 如果跳转到第三方 商店 或者 浏览器去升级
            if (!TextUtils.isEmpty(mItem.jumpUrl)) {
                // ACTION_VIEW lets the system pick a store or browser for the URL. This prompt is
                // not finished, so it is still shown when the user returns.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(mItem.jumpUrl));
                mActivity.startActivity(intent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                //8.0以上系统设置安装未知来源权限
                new DialogConfirm(mActivity, "", getString(R.string.toast_update_permission_fail), new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        // The "package:" URI opens the settings entry for this app's own package.
                        Uri packageUri = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                        startActivity(intent);
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialog) {
                    }
                }).show();
            } else {
                // Reached only when there is no jumpUrl and the install permission is granted, or
                // the system is below Android 8.
                startDownloadApk();
            }
        });
    }

    @Override
    protected void bindData() {
        b.tvContent.setText(mItem.updateContent);
        // The confirm label reflects which branch the click listener will take, driven by the same
        // jumpUrl check.
        if (!TextUtils.isEmpty(mItem.jumpUrl)) {
            b.btnConfirm.setText(R.string.txt_update_dialog_confirm_url);
        } else {
            b.btnConfirm.setText(R.string.txt_update_dialog_confirm);
        }
    }

    @Override
    public void onBackPressed() {
        if (mItem.isForce) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * Opens the progress dialog, which listens for download events, then starts the service with
     * the APK URL under "intent_apk_url". It then closes this prompt so only the progress dialog
     * remains.
     */
    private void startDownloadApk() {
        ActivityDialogDownLoadProgress.start(mActivity, mItem);
        Intent intent = new Intent(mActivity, ServiceDownloadApk.class);
        intent.putExtra("intent_apk_url", mItem.apkUrl);
        startService(intent);
        finish();
    }
}

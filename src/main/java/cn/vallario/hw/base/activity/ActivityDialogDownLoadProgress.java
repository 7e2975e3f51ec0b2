/*
 * Dialog-styled activity that shows APK download progress for the ItemUpdate passed in its intent.
 * It subscribes to EventBus on create and unsubscribes on destroy. Progress events drive the bar
 * and the tip text, reaching 100 turns the tip into a tappable install link, and a failure event
 * closes the screen. Force updates cannot be dismissed by back or by an outside touch. Because it
 * extends plain Activity, ActivitiesContainer does not track it.
 */
package cn.vallario.hw.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.R;
import cn.vallario.hw.base.model.ItemUpdate;
import cn.vallario.hw.base.model.event.EventVersionDownLoadApkProgress;
import cn.vallario.hw.base.model.event.EventVersionDownloadApkFail;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.VersionUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityDialogDownLoadProgress extends Activity implements View.OnClickListener {
    /**
     * Extra key under which start stores the serialized ItemUpdate.
     */
    private static final String INTENT_ITEM_UPDATE = "intent_update_response";

    private Activity mActivity;
    /**
     * The default instance lets initView, onBackPressed and the progress handler read fields when
     * the activity is launched without the extra.
     */
    private ItemUpdate mItem = new ItemUpdate();
    private ProgressBar pbProgress;
    private TextView tvTip;


    /**
     * With SINGLE_TOP, a second start while this activity is on top reuses it. onNewIntent isn't
     * overridden here, so the reused instance keeps its first item.
     */
    public static void start(Context context, ItemUpdate updateResponse) {
        Intent intent = new Intent(context, ActivityDialogDownLoadProgress.class);
        intent.putExtra(INTENT_ITEM_UPDATE, updateResponse);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_download_progress);

        // Subscribes both @Subscribe methods. This must stay paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        initVariable();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initVariable() {
        mActivity = this;
        if (getIntent().hasExtra(INTENT_ITEM_UPDATE)) {
            mItem = (ItemUpdate) getIntent().getSerializableExtra(INTENT_ITEM_UPDATE);
        }
    }

    private void initView() {
        pbProgress = findViewById(R.id.pb_dialog_download_progress);
        tvTip = findViewById(R.id.tv_dialog_download_progress_tip);
        // 设置窗口宽度, 使弹窗看起来比较整洁
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Uses 80% of the screen width, so 1080 px gives 864 px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // 如果是强制更新，用户不能取消更新，需要将此弹窗设置为无法在窗外触摸取消
        if (mItem.isForce) {
            setFinishOnTouchOutside(false);
        }
    }

    @Override
    public void onBackPressed() {
        // For a force update the back key is swallowed, so a failure event is the only thing here
        // that finishes the screen.
        if (mItem.isForce) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Shares the app-wide debounce in BaseApp.
        if (BaseApp.isFastClick()) return;
        if (v == tvTip) {
            // apkUrl is filled only by progress events. An empty URL means no file name can be
            // derived, so nothing is installed.
            if (TextUtils.isEmpty(mItem.apkUrl)) return;
            // The path is built from VersionUtils' download directory and the file name it derives
            // from the URL.
            File apkFile = new File(VersionUtils.getApkDownloadDirectory(this),
                    VersionUtils.getAppName(mItem.apkUrl));
            VersionUtils.installApk(mActivity, apkFile);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDownloadProgress(EventVersionDownLoadApkProgress event) {
        mItem.apkUrl = event.apkUrl;
        pbProgress.setProgress(event.progress);
        if (event.progress < 100) {
            tvTip.setText(getString(R.string.txt_update_download_progress, event.progress));
        } else {
            tvTip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTip.setTextColor(AppCompatResources.getColorStateList(mActivity, R.color.selector_clickable_text_base_color));
            tvTip.setOnClickListener(this);
            tvTip.setText(R.string.txt_update_download_progress_done);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadFail(EventVersionDownloadApkFail event) {
        // On failure the dialog simply closes, even for a force update.
        this.finish();
    }
}

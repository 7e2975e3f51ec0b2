/*
 * Tests settings and the app update flow under Robolectric, reading started activities and
 * services from the shadow application. The settings tests open the user tab, tap the settings
 * row, then check keep-alive, the web rows, log-off and the hidden server switch. The update tests
 * edit the version record in the test server's store before the app starts, so the login screen's
 * check offers an update, then run the download service by hand. Rows that drop quick taps are
 * clicked through tap() until a reaction shows, and started intents are taken in order with
 * getNext, so each assertion sees the next one.
 */
package com.brinorel.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.vallario.hw.base.activity.ActivityDialogDownLoadProgress;
import cn.vallario.hw.base.activity.ActivityDialogUpdate;
import cn.vallario.hw.base.databinding.ActivityDialogUpdateBinding;
import cn.vallario.hw.base.databinding.DialogAlertBinding;
import cn.vallario.hw.base.databinding.DialogConfirmBinding;
import cn.vallario.hw.base.databinding.DialogEditOneBinding;
import cn.vallario.hw.base.model.event.EventVersionDownLoadApkProgress;
import cn.vallario.hw.base.service.ServiceDownloadApk;
import cn.vallario.hw.base.util.VersionUtils;
import cn.vallario.hw.base.view.dialog.DialogEditOne;

import com.brinorel.app.AppRun;
import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.activity.ActivityHome;
import com.brinorel.app.common.activity.ActivityLogin;
import com.brinorel.app.common.activity.ActivitySetting;
import com.brinorel.app.common.activity.ActivityWeb;
import com.brinorel.app.common.fragment.FragmentHomeUser;
import com.brinorel.app.common.service.ServiceKeepAlive;
import com.brinorel.app.common.util.SwitchServerUtils;
import com.brinorel.app.common.view.ViewHomeTabs;
import com.brinorel.app.databinding.ActivityHomeBinding;
import com.brinorel.app.databinding.ActivitySettingBinding;
import com.brinorel.app.databinding.FragmentHomeUserBinding;
import com.brinorel.app.databinding.ViewHomeTabsBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Settings and the app update, from the app's start against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AppRun app;
    /**
     * Shadow of the running application; its queues of started and stopped activities and services
     * are read by the tests.
     */
    private ShadowApplication shadowApp;

    @Before
    public void setUp() {
        app = new AppRun();
        shadowApp = shadowOf(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Taps a row that drops quick repeated taps (BaseApp.isFastClick) until the app reacts. */
    static void tap(View view, BooleanSupplier reacted) {
        // The click sits inside the wait loop so a dropped click is retried; once the condition
        // holds no more clicks are made.
        AppRun.waitFor(() -> {
            view.performClick();
            return reacted.getAsBoolean();
        });
    }

    /** Home → user tab → settings row. */
    private ActivitySetting openSettings(ActivityHome home) {
        ViewHomeTabs tabs = ActivityHomeBinding.bind(AppRun.root(home)).layTabs;
        // Taps the tab at the User position in the inner tab container, then idles so the user
        // fragment is attached.
        ViewHomeTabsBinding.bind(tabs.getChildAt(0)).layTabs.getChildAt(ViewHomeTabs.TabType.User.position).performClick();
        AppRun.idle();
        Fragment user = null;
        // Scans the attached fragments for the user fragment; if none is found, user stays null.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof FragmentHomeUser) user = f;
        FragmentHomeUserBinding ub = FragmentHomeUserBinding.bind(user.requireView());
        // peek, not get, leaves the started settings intent in the queue for app.next().
        tap(ub.layMenuSetting, () -> shadowApp.peekNextStartedActivity() != null);
        return app.next();
    }

    private static Dialog showing() {
        Dialog dialog = AppRun.dialog();
        // Asserts the latest dialog is on screen before callers bind its views.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void settingsKeepAliveAboutAndLogoff() {
        ActivitySetting setting = openSettings(app.loginToHome(AppRun.MANAGER_PHONE));
        ActivitySettingBinding b = ActivitySettingBinding.bind(AppRun.root(setting));

        // Keep-alive on: the service starts and posts its ongoing notification.
        b.layKeepAlive.performClick();
        assertEquals("已开启后台保活", DialogAlertBinding.bind(showing().findViewById(R.id.lay_frame)).tvTitle.getText().toString());
        assertEquals(R.mipmap.ic_setting_switch_on, shadowOf(b.ivKeepAlive.getDrawable()).getCreatedFromResId());
        // The click only queues the service; it is built and started here so its foreground
        // notification can be read.
        Intent started = shadowApp.getNextStartedService();
        assertEquals(ServiceKeepAlive.class.getName(), started.getComponent().getClassName());
        ServiceController<ServiceKeepAlive> service = Robolectric.buildService(ServiceKeepAlive.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // FLAG_ONGOING_EVENT marks the notification as the ongoing one a foreground service posts.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("正在后台运行", shadowOf(notification).getContentTitle().toString());

        // Keep-alive off: the service is stopped.
        b.layKeepAlive.performClick();
        // The second click turns keep-alive off: the stop shows in the stopped-service queue and
        // in the static flag.
        assertEquals(ServiceKeepAlive.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        assertFalse(ServiceKeepAlive.isKeepAliveOn());
        assertEquals(R.mipmap.ic_setting_switch_off, shadowOf(b.ivKeepAlive.getDrawable()).getCreatedFromResId());

        // About opens the stored user's about page on the stand-in.
        tap(b.layAbout, () -> shadowApp.peekNextStartedActivity() != null);
        Intent about = shadowApp.getNextStartedActivity();
        assertEquals(ActivityWeb.class.getName(), about.getComponent().getClassName());
        // The page URL travels in the intent_url extra.
        assertEquals(app.server.baseUrl() + "app/pet/page/about", about.getStringExtra("intent_url"));
        // The agreement and privacy rows open the stand-in's pages.
        for (View row : new View[]{b.layAgreement, b.layPrivacy}) {
            tap(row, () -> shadowApp.peekNextStartedActivity() != null);
            // Both rows open pages under the same path, named after the row.
            String page = row == b.layAgreement ? "agreement" : "privacy";
            assertEquals(app.server.baseUrl() + "app/pet/page/" + page, AppRun.openedPage(ActivityWeb.class));
        }

        // Log-off: type the check, confirm again; the stand-in ends the session and the app logs out.
        String sess = GlobalModels.getCurrentUser().sess;
        tap(b.layLogoff, () -> AppRun.dialog() instanceof DialogEditOne);
        DialogEditOneBinding edit = DialogEditOneBinding.bind(showing().findViewById(R.id.lay_frame));
        // The field must hold this text for the first confirm to go on to the second dialog.
        edit.et.setText("确认注销");
        edit.btnConfirm.performClick();
        // A second confirm dialog comes before the request is sent.
        DialogConfirmBinding.bind(showing().findViewById(R.id.lay_frame)).btnConfirm.performClick();
        // Logout completes asynchronously, so the test waits for the user to clear.
        AppRun.waitFor(() -> GlobalModels.getCurrentUser() == null);
        assertEquals("账号已注销", AppRun.toast());
        assertFalse(app.server.store().hasSession(sess));
        assertTrue(app.next() instanceof ActivityLogin);
    }

    @Test
    public void settingsRefusalsAndHiddenServerSwitch() {
        // Stores the about link as a relative path, with no host.
        app.server.store().edit(d -> d.getJSONObject("club").put("about", "app/pet/page/about"));
        ActivitySetting setting = openSettings(app.loginToHome(AppRun.MANAGER_PHONE));
        ActivitySettingBinding b = ActivitySettingBinding.bind(AppRun.root(setting));

        // An about link without a host (no dot): ActivityWeb refuses it.
        tap(b.layAbout, () -> "链接地址有误".equals(AppRun.toast()));
        // Nothing is started; the refusal is only a toast.
        assertNull(shadowApp.peekNextStartedActivity());

        // Notifications off: keep-alive refuses with a hint that leads to the notification settings.
        shadowOf(setting.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        b.layKeepAlive.performClick();
        // No service is queued and the flag stays off.
        assertNull(shadowApp.getNextStartedService());
        assertFalse(ServiceKeepAlive.isKeepAliveOn());
        DialogConfirmBinding hint = DialogConfirmBinding.bind(showing().findViewById(R.id.lay_frame));
        assertEquals(setting.getString(R.string.txt_setting_keep_alive_no_permission_dialog_content), hint.tvContent.getText().toString());
        hint.btnConfirm.performClick();
        // Confirming the hint opens the app's notification settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowApp.getNextStartedActivity().getAction());

        // Log-off with an empty field toasts and keeps the dialog; nothing reaches the stand-in.
        tap(b.layLogoff, () -> AppRun.dialog() instanceof DialogEditOne);
        Dialog logoff = showing();
        DialogEditOneBinding edit = DialogEditOneBinding.bind(logoff.findViewById(R.id.lay_frame));
        // With the field empty, confirm is rejected and the toast names the required text.
        edit.btnConfirm.performClick();
        assertEquals("请正确输入“确认注销”", AppRun.toast());
        assertTrue(logoff.isShowing());
        edit.btnCancel.performClick();
        // The session is still live, so cancel sent nothing to the server.
        assertTrue(app.server.store().hasSession(GlobalModels.getCurrentUser().sess));

        // The hidden button in the title: the 7th quick tap counts down, the 10th switches server and logs out.
        TextView dev = (TextView) b.layTitle.getBtnContainer(false).getChildAt(0);
        // The button is invisible at alpha 0 but still takes clicks.
        assertEquals(0f, dev.getAlpha(), 0f);
        for (int i = 0; i < 7; i++) dev.performClick();
        // After seven clicks the toast counts the rest: 10 − 7 = 3.
        assertEquals("再点3次,可以切换到测试服务器", AppRun.toast());
        for (int i = 0; i < 3; i++) dev.performClick();
        // The tenth click switches to the test server and logs out.
        assertTrue(SwitchServerUtils.getIsDevServer());
        assertNull(GlobalModels.getCurrentUser());
        assertTrue(app.next() instanceof ActivityLogin);
    }

    /** Collects the download progress that ServiceDownloadApk posts. */
    public static class ProgressLog {
        /**
         * Adds are synchronized on the list so posts from more than one thread do not interleave.
         */
        final List<Integer> progress = new ArrayList<>();

        @Subscribe
        public void onProgress(EventVersionDownLoadApkProgress event) {
            synchronized (progress) {
                progress.add(event.progress);
            }
        }
    }

    /** The login screen's check finds a newer version in the stand-in; the update dialog asks and opens the update screen. */
    private ActivityDialogUpdate updateDialogFromLogin() {
        // Starts from the app's first screen; the version record must already be edited before
        // this call.
        app.start();
        // Waits until the update check has started the update dialog activity.
        AppRun.waitFor(() -> shadowApp.peekNextStartedActivity() != null);
        return app.next();
    }

    @Test
    public void updateDownloadsApkWithProgressAndInstalls() {
        // Version code 410 is above the installed one, so the check reports an update; forceUpdate
        // is left unset.
        app.server.store().edit(d -> d.getJSONObject("version").put("versionCode", 410));
        ActivityDialogUpdate update = updateDialogFromLogin();
        ActivityDialogUpdateBinding b = ActivityDialogUpdateBinding.bind(AppRun.root(update));
        assertEquals("1. 修复已知问题\n2. 优化列表加载速度", b.tvContent.getText().toString());
        // Cancel is shown because the update is not forced.
        assertEquals(View.VISIBLE, b.btnCancel.getVisibility());

        // Install permission is granted, so confirm goes straight to the download.
        shadowOf(update.getPackageManager()).setCanRequestPackageInstalls(true);
        b.btnConfirm.performClick();
        // The update screen closes and the progress screen takes over.
        assertTrue(update.isFinishing());
        ActivityDialogDownLoadProgress progress = app.next();
        Intent download = shadowApp.getNextStartedService();
        // The APK URL reaches the service in its intent extra.
        assertEquals(app.server.baseUrl() + "app/download/petstore-0.4.9.apk", download.getStringExtra(ServiceDownloadApk.INTENT_APK_URL));

        ProgressLog log = new ProgressLog();
        // Registered before the service runs so every progress event is caught, and unregistered
        // once it has stopped.
        EventBus.getDefault().register(log);
        // The intent service is run by hand: create, then handleIntent on the queued intent.
        ServiceDownloadApk service = Robolectric.buildIntentService(ServiceDownloadApk.class, download).create().handleIntent().get();
        // The service stops itself last, after saving the file, calling the installer and posting 100.
        AppRun.waitFor(() -> shadowOf(service).isStoppedBySelf());
        // Runs posted UI work so the tip shows the done text before it is read.
        AppRun.idle();
        EventBus.getDefault().unregister(log);

        TextView tip = progress.findViewById(R.id.tv_dialog_download_progress_tip);
        assertEquals("下载完成，点击安装", tip.getText().toString());
        File apk = new File(VersionUtils.getApkDownloadDirectory(progress), "petstore-0.4.9.apk");
        // 409600 bytes is the 400 KiB (400 × 1024) file the test server serves.
        assertEquals(409600, apk.length());
        // More than two events shows progress between start and end was posted.
        assertTrue(log.progress.size() > 2);
        assertEquals(100, (int) log.progress.get(log.progress.size() - 1));
        Intent install = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is passed to the installer as a content URI of the app's provider authority.
        assertEquals("content://com.brinorel.app.vallario.provider/external_files/Download/petstore-0.4.9.apk",
                install.getData().toString());

        // The done tip installs the same file again.
        tap(tip, () -> shadowApp.peekNextStartedActivity() != null);
        // The tip's tap starts the installer with the same URI as before.
        assertEquals(install.getData(), shadowApp.getNextStartedActivity().getData());
    }

    static void pressBack(Activity activity) {
        // A down and an up event make one full back press; idle then lets any resulting finish
        // run.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppRun.idle();
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndFailedDownloadCloses() {
        // fluentPut chains so both fields are set in one edit; forceUpdate 1 hides cancel and
        // makes back do nothing.
        app.server.store().edit(d -> d.getJSONObject("version").fluentPut("versionCode", 410).put("forceUpdate", 1));
        ActivityDialogUpdate update = updateDialogFromLogin();
        ActivityDialogUpdateBinding b = ActivityDialogUpdateBinding.bind(AppRun.root(update));
        assertEquals(View.GONE, b.btnCancel.getVisibility());
        pressBack(update);
        // Back is ignored while the update is forced.
        assertFalse(update.isFinishing());

        // Installing unknown apps is not allowed yet: the hint leads to that setting, and nothing downloads.
        shadowOf(update.getPackageManager()).setCanRequestPackageInstalls(false);
        b.btnConfirm.performClick();
        DialogConfirmBinding.bind(showing().findViewById(R.id.lay_frame)).btnConfirm.performClick();
        // Confirming the hint opens the unknown-sources setting, and no download service is
        // queued.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowApp.getNextStartedActivity().getAction());
        assertNull(shadowApp.peekNextStartedService());

        shadowOf(update.getPackageManager()).setCanRequestPackageInstalls(true);
        b.btnConfirm.performClick();
        ActivityDialogDownLoadProgress progress = app.next();
        pressBack(progress);
        // The progress screen also ignores back.
        assertFalse(progress.isFinishing());

        // The stand-in is gone before the download starts.
        app.server.stop();
        Robolectric.buildIntentService(ServiceDownloadApk.class, shadowApp.getNextStartedService()).create().handleIntent();
        // On failure the progress screen finishes itself and shows the failure toast.
        AppRun.waitFor(progress::isFinishing);
        assertEquals("下载失败，请稍后重试", AppRun.toast());
    }
}

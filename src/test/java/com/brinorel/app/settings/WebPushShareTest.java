/*
 * Drives the app's screens under Robolectric through AppRun, which is built fresh for each test
 * against app.server and stopped afterwards. The web tests do not run real pages: they call the
 * WebViewClient and WebChromeClient that each screen installed, in the order a load reports
 * events, and then read the views. The push tests build a custom message, hand it to the push
 * agent's message handler, and check the one posted notification and where tapping it leads. The
 * share test drives DialogShare and records the order of its listener callbacks.
 */
package com.brinorel.app.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.brinorel.app.AppRun;
import com.brinorel.app.R;
import com.brinorel.app.common.activity.ActivityHome;
import com.brinorel.app.common.activity.ActivityLogin;
import com.brinorel.app.common.activity.ActivityPushMessageTransitional;
import com.brinorel.app.common.activity.ActivitySetting;
import com.brinorel.app.common.activity.ActivityWeb;
import com.brinorel.app.common.activity.ActivityWebSys;
import com.brinorel.app.common.fragment.FragmentHomeNotify;
import com.brinorel.app.common.fragment.FragmentWeb;
import com.brinorel.app.common.model.ItemPushMessageBase;
import com.brinorel.app.common.util.share.DialogShare;
import com.brinorel.app.common.util.share.ShareContent;
import com.brinorel.app.common.util.share.SharePlatform;
import com.brinorel.app.common.view.ViewHomeTabs;
import com.brinorel.app.databinding.ActivityHomeBinding;
import com.brinorel.app.databinding.ActivityLoginBinding;
import com.brinorel.app.databinding.ActivityWebBinding;
import com.brinorel.app.databinding.ActivityWebSysBinding;
import com.brinorel.app.databinding.DialogShareBinding;
import com.brinorel.app.databinding.DialogUserAgreementBinding;
import com.brinorel.app.databinding.FragmentWebBinding;
import com.brinorel.app.databinding.ItemHomeTabBinding;
import com.brinorel.app.databinding.ViewHomeTabsBinding;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Web pages (X5 and system WebView), push messages and sharing, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class WebPushShareTest {
    private AppRun app;
    private Application context;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() {
        // A new AppRun per test, paired with stop() in tearDown, keeps screens and server data
        // from one test out of the next.
        app = new AppRun();
        context = RuntimeEnvironment.getApplication();
        // Started activities, granted permissions and results are read from this shadow in the
        // assertions below.
        shadowApp = shadowOf(context);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** A request for the page itself (main frame), as the engine reports it. */
    private static WebResourceRequest pageRequest(String url) {
        // isForMainFrame returns true, so the client treats the failure as the whole page failing
        // rather than one of its parts; the request headers are null.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    private static WebChromeClient.FileChooserParams imageInput() {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    @Test
    public void x5PageReportsToItsScreenRetriesGoesBackAndTakesAFile() {
        ActivityLogin login = app.start();
        // Clicks the first button in the login title bar's container; the test expects that click
        // to open ActivityWeb, which app.next() returns.
        ActivityLoginBinding.bind(login.findViewById(R.id.lay_page)).layTitle.getBtnContainer(false).getChildAt(0).performClick();
        ActivityWeb web = app.next();
        ActivityWebBinding b = ActivityWebBinding.bind(AppRun.root(web));
        FragmentWeb fragment = (FragmentWeb) web.getSupportFragmentManager().findFragmentById(R.id.lay_web);
        FragmentWebBinding fb = FragmentWebBinding.bind(fragment.requireView());

        // X5WebView loads the register page of the stand-in with the app's headers.
        String url = app.server.baseUrl() + "app/page/apply/index";
        // The cast relies on the X5 view's getView() returning a system WebView here, so that
        // ShadowWebView can record loads, reloads and back calls.
        ShadowWebView engine = shadowOf((android.webkit.WebView) fb.wv.getView());
        assertEquals(url, engine.getLastLoadedUrl());
        // The page must be loaded with the extra header cli_v set to "409".
        assertEquals("409", engine.getLastAdditionalHttpHeaders().get("cli_v"));

        // The engine reports progress and the page's title: the screen shows them.
        WebViewClient client = fb.wv.getWebViewClient();
        WebChromeClient chrome = fb.wv.getWebChromeClient();
        // The steps run in a real load's order: start, partial progress, title, then 100.
        client.onPageStarted(fb.wv, url, null);
        chrome.onProgressChanged(fb.wv, 40);
        // At 40 the bar is shown with that progress; at 100 it is hidden.
        assertEquals(View.VISIBLE, b.pbWeb.getVisibility());
        assertEquals(40, b.pbWeb.getProgress());
        chrome.onReceivedTitle(fb.wv, "门店员工注册");
        chrome.onProgressChanged(fb.wv, 100);
        assertEquals(View.GONE, b.pbWeb.getVisibility());
        // The title reported to the fragment's engine ends up in the activity's title bar, not in
        // the fragment.
        assertEquals("门店员工注册", b.layTitle.getTitle());

        // A failed page shows the error layout; its button reloads.
        client.onReceivedError(fb.wv, pageRequest(url), new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        });
        assertEquals(View.VISIBLE, fb.layError.getVisibility());
        assertEquals(View.GONE, fb.wv.getVisibility());
        // The retry button swaps the two views back and calls reload exactly once.
        fb.btnError.performClick();
        assertEquals(View.GONE, fb.layError.getVisibility());
        assertEquals(View.VISIBLE, fb.wv.getVisibility());
        assertEquals(1, engine.getReloadInvocations());

        // The page's file input opens the chooser; the picked file returns to the page.
        shadowApp.grantPermissions(Manifest.permission.CAMERA);
        // A one-element array lets the lambda store the result, because a lambda may only capture
        // effectively final locals.
        Uri[][] chosen = new Uri[1][];
        chrome.onShowFileChooser(fb.wv, value -> chosen[0] = value, imageInput());
        Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("image/*", chooser.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Feeds RESULT_OK with the picked URI back to the web activity; the page's callback must
        // get exactly that URI in a one-element array.
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, chosen[0]);

        // Back goes back in the page's history, then closes the screen.
        engine.setCanGoBack(true);
        b.layTitle.getBackButton().performClick();
        assertEquals(1, engine.getGoBackInvocations());
        assertFalse(web.isFinishing());
        engine.setCanGoBack(false);
        SettingsTest.pressBack(web);
        assertTrue(web.isFinishing());
    }

    @Test
    public void agreementLinkOpensSystemWebViewPage() {
        // launch() leaves the user agreement dialog open, and AppRun.dialog() returns it.
        app.launch();
        DialogUserAgreementBinding agreement = DialogUserAgreementBinding.bind(AppRun.dialog().findViewById(R.id.lay_dialog));
        Spanned text = (Spanned) agreement.tvContent.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Going by the URLs asserted, span 1 opens the privacy page and is checked only through
        // the started intent's intent_url extra; span 0 opens the agreement page, which is then
        // driven.
        links[1].onClick(agreement.tvContent);
        assertEquals(app.server.baseUrl() + "app/pet/page/privacy",
                shadowApp.getNextStartedActivity().getStringExtra("intent_url"));
        links[0].onClick(agreement.tvContent);
        ActivityWebSys page = app.next();
        ActivityWebSysBinding b = ActivityWebSysBinding.bind(AppRun.root(page));

        // ActivityWebSys holds a system WebView, so the shadow is taken on wvWeb directly, with no
        // cast.
        ShadowWebView engine = shadowOf(b.wvWeb);
        assertEquals(app.server.baseUrl() + "app/pet/page/agreement", engine.getLastLoadedUrl());
        engine.getWebChromeClient().onProgressChanged(b.wvWeb, 30);
        assertEquals(View.VISIBLE, b.pbWeb.getVisibility());
        engine.getWebChromeClient().onReceivedTitle(b.wvWeb, "用户协议");
        assertEquals("用户协议", b.layTitle.getTitle());
        // A picture of the page that fails to load leaves the page shown; a failed page swaps it for the empty view.
        systemError(b, engine.getLastLoadedUrl() + "/logo.png", false);
        assertEquals(View.VISIBLE, b.wvWeb.getVisibility());
        assertEquals(View.GONE, b.layWebEmpty.getVisibility());
        systemError(b, engine.getLastLoadedUrl(), true);
        assertEquals(View.GONE, b.wvWeb.getVisibility());
        assertEquals(View.VISIBLE, b.layWebEmpty.getVisibility());
    }

    /** The system WebView's report of a request that failed: the page itself (main frame) or a part of it. */
    private static void systemError(ActivityWebSysBinding b, String url, boolean mainFrame) {
        // Same as pageRequest but with android.webkit types; mainFrame decides whether the client
        // sees the page itself failing.
        shadowOf(b.wvWeb).getWebViewClient().onReceivedError(b.wvWeb, new android.webkit.WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        }, new android.webkit.WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
    }

    //---------------------------------Push---------------------------------

    /** What umeng's SDK hands the app's handler for a custom message carrying this payload. */
    private void deliverPush(int type, String title) throws JSONException {
        // Built with fastjson and turned into org.json at the end, since the UMessage constructor
        // used here takes an org.json.JSONObject.
        JSONObject custom = new JSONObject();
        custom.put("type", type);
        custom.put("title", title);
        custom.put("ticker", title);
        custom.put("text", "会员李想签订了新的寄养订单");
        JSONObject body = new JSONObject();
        // The custom payload is stored as a JSON string, not as an object, so the handler must
        // parse body.custom a second time.
        body.put("custom", custom.toJSONString());
        JSONObject message = new JSONObject();
        // The id comes from the type, so type 1 gives "uu1".
        message.put("msg_id", "uu" + type);
        message.put("display_type", "custom");
        message.put("body", body);
        UMessage msg = new UMessage(new org.json.JSONObject(message.toJSONString()));
        // The handler runs on the test thread with the application context.
        PushAgent.getInstance(context).getMessageHandler().handleMessage(context, msg);
    }

    private Notification onlyNotification() {
        // Fails unless exactly one notification was posted, then returns it.
        List<Notification> posted = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /** Taps the notification: the transitional screen routes the message and closes. */
    private void tap(Notification notification) {
        // getSavedIntent reads the intent inside the PendingIntent without sending it.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ActivityPushMessageTransitional.class.getName(), intent.getComponent().getClassName());
        // The transitional screen must route the message and finish itself straight away.
        assertTrue(app.start(intent).isFinishing());
    }

    private static View tab(ActivityHome home, ViewHomeTabs.TabType type) {
        ViewHomeTabs tabs = ActivityHomeBinding.bind(AppRun.root(home)).layTabs;
        // The tab row is the first child of ViewHomeTabs; the tab is taken by its
        // TabType.position.
        return ViewHomeTabsBinding.bind(tabs.getChildAt(0)).layTabs.getChildAt(type.position);
    }

    @Test
    public void keepAlivePushRefreshesNotifyTabAndOpensSettings() throws JSONException {
        ActivityHome home = app.loginToHome(AppRun.MANAGER_PHONE);
        tab(home, ViewHomeTabs.TabType.Notify).performClick();
        View list = null;
        // Finds the notify list fragment that opening the tab added; the view is copied into
        // notify because the lambda needs an effectively final local.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof FragmentHomeNotify) list = f.requireView();
        View notify = list;
        // Waits for the first load, so that a later change in the list can only come from the
        // push.
        AppRun.waitFor(() -> AppRun.texts(notify).contains("新订单提醒"));

        // Adds a notice to the server data before the push, so the reload the push triggers finds
        // it; insertTime is in seconds (millis / 1000).
        app.server.store().edit(d -> d.getJSONArray("notices").add(JSONObject.parseObject("{\"id\":900,\"siteId\":1,\"staffId\":101,"
                + "\"type\":\"order\",\"title\":\"新的寄养订单\",\"content\":\"会员李想签订了新的寄养订单\",\"link\":\"\",\"model\":\"native\","
                + "\"readTime\":0,\"insertTime\":" + System.currentTimeMillis() / 1000 + ",\"clubId\":1,\"clubName\":\"萌宠生活馆\",\"hidden\":0,\"icon\":\"\"}")));
        // A keep-alive push must post a notification whose title is taken from the payload.
        deliverPush(ItemPushMessageBase.TYPE_KEEP_ALIVE, "新的寄养订单");
        Notification notification = onlyNotification();
        assertEquals("新的寄养订单", shadowOf(notification).getContentTitle().toString());

        // EventNewNotify: the open notify tab reloads from the stand-in.
        AppRun.waitFor(() -> AppRun.texts(notify).contains("新的寄养订单"));

        tap(notification);
        // Tapping a keep-alive notification leads to ActivitySetting.
        assertTrue(app.next() instanceof ActivitySetting);
    }

    @Test
    public void otherPushCountsOnBadgeAndItsTapDoesNothing() throws JSONException {
        ActivityHome home = app.loginToHome(AppRun.MANAGER_PHONE);
        // Type 1 is not keep-alive; idle() lets queued work finish before the badge is read.
        deliverPush(1, "新订单提醒");
        AppRun.idle();
        TextView count = ItemHomeTabBinding.bind(((ViewGroup) tab(home, ViewHomeTabs.TabType.Notify)).getChildAt(0)).tvCount;
        // One push of this type raises the notify tab's badge to "1".
        assertEquals("1", count.getText().toString());

        tap(onlyNotification());
        // Apart from the transitional screen that tap() starts, nothing else is started.
        assertNull(shadowApp.getNextStartedActivity());
    }

    //---------------------------------Share---------------------------------

    @Test
    public void shareReportsDoneThroughTheDialogsCallbacks() {
        ActivityLogin login = app.start();
        List<String> events = new ArrayList<>();
        // Records the callbacks in the order they arrive, so both their number and their order can
        // be asserted.
        DialogShare.OnShareDialogListener listener = new DialogShare.OnShareDialogListener() {
            @Override
            public void onSucceed() {
                events.add("succeed");
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        };
        // Web content with a title, a description and a poster URL; the last argument is null.
        DialogShare dialog = DialogShare.build(login)
                .setShareContent(ShareContent.makeWeb(login, "萌宠生活馆", "新品上架", app.server.baseUrl() + "app/pet/page/poster?id=3", null))
                .setShareListener(listener);
        dialog.show();
        // The share layout is the first child of the dialog's content root; tapping its WeChat
        // entry starts the share.
        DialogShareBinding.bind(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).layWechat.performClick();
        AppRun.idle();
        // A share that succeeds calls onSucceed and then onFinish, in that order.
        assertEquals(Arrays.asList("succeed", "finish"), events);

        // Without content nothing is shared: a toast, and no callback.
        DialogShare.build(login).setShareListener(listener).share(SharePlatform.WechatMoments);
        AppRun.idle();
        assertEquals("分享参数有误", AppRun.toast());
        // The count stays at 2, so the failed share fired neither callback.
        assertEquals(2, events.size());
    }
}

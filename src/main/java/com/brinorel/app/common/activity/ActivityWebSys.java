/*
 * Web page shown in a platform WebView without a fragment. start validates the URL the same way
 * ActivityWeb does and passes the URL and title through the Intent. initView installs the clients
 * and settings, and bindData loads the URL. The WebViewClient switches to an empty view on
 * main-frame load errors, the WebChromeClient drives the title and progress bar, and the back key
 * walks the WebView history before leaving.
 */
package com.brinorel.app.common.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.vallario.hw.base.activity.BaseBindingActivity;
import cn.vallario.hw.base.util.ToastUtils;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ActivityWebSysBinding;

public class ActivityWebSys extends BaseBindingActivity<ActivityWebSysBinding> {
    private static final String INTENT_URL = "intent_url";
    private static final String INTENT_TITLE = "intent_title";

    private String mUrl;
    private String mTitle;

    public static void start(Context context, String url, String title) {
        // Same check as ActivityWeb.start: empty URLs, or ones whose first dot is absent or at
        // index 0, only raise a toast.
        if (TextUtils.isEmpty(url) || url.indexOf('.') < 1) {
            ToastUtils.show(R.string.toast_web_wrong_url);
            return;
        }

        Intent intent = new Intent(context, ActivityWebSys.class);
        intent.putExtra(INTENT_URL, url);
        intent.putExtra(INTENT_TITLE, title);

        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mUrl = getIntent().getStringExtra(INTENT_URL);
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
    }

    @Override
    protected void initView() {
        // The close button finishes immediately, skipping the WebView history used by the back
        // key.
        b.layTitle.addImageButton(true, R.drawable.selector_browser_close_bt, 7.5f).setOnClickListener(view -> {
            mActivity.finish();
        });

        b.wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Failures of images, scripts and other subresources are ignored; only a failure
                // of the main document switches views.
                if (!request.isForMainFrame())
                    return;

                // The WebView swaps the page for the empty view when the main document fails;
                // nothing here switches it back.
                b.wvWeb.setVisibility(View.GONE);
                b.layWebEmpty.setVisibility(View.VISIBLE);
                b.pbWeb.setVisibility(View.GONE);
            }
        });

        b.wvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The page's title replaces the one from the Intent set in bindData.
                b.layTitle.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is always recorded, but visibility changes only once the WebView
                // reports a URL; callbacks before that leave the bar as it is.
                b.pbWeb.setProgress(newProgress);

                if (TextUtils.isEmpty(view.getUrl()))
                    return;

                if (newProgress != 100)
                    b.pbWeb.setVisibility(View.VISIBLE);
                else
                    b.pbWeb.setVisibility(View.GONE);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirms every JavaScript alert at once and returns true, so the WebView shows
                // no alert dialog and the page script continues.
                result.confirm();
                return true;
            }
        });

        initWebViewSettings();
    }

    /**
     * The user agent keeps the WebView's default string and appends a fixed suffix.
     */
    private void initWebViewSettings() {
        //设置webview属性
        WebSettings webSettings = b.wvWeb.getSettings();
        //设置webview支持缩放
        webSettings.setBuiltInZoomControls(true);
        //设置图片自适应
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        //设置webview支持Https和Http混合请求
        /**
         * MIXED_CONTENT_ALWAYS_ALLOW：允许从任何来源加载内容，即使起源是不安全的；
         * MIXED_CONTENT_NEVER_ALLOW：不允许Https加载Http的内容，即不允许从安全的起源去加载一个 不安全的资源；
         * MIXED_CONTENT_COMPATIBILITY_MODE：当涉及到混合式内容时，WebView 会尝试去兼容最新Web浏览器的风格。
         */
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //用于设置当前WebView加载页面布局
        webSettings.setLoadWithOverviewMode(true);
        //自定义UserAgent
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " vallario/49");
        // JavaScript must be on for page scripts, including the alerts handled by onJsAlert above.
        webSettings.setJavaScriptEnabled(true);
        //支持DomStorage
        webSettings.setDomStorageEnabled(true);
        //支持访问文件
        webSettings.setAllowFileAccess(true);
        //支持JavaScript自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //多窗口
        webSettings.setSupportMultipleWindows(false);
        //滚动条覆盖显示在内容区域外侧
        b.wvWeb.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    @Override
    protected void onListener() {

    }

    @Override
    protected void bindData() {
        // The Intent title shows until onReceivedTitle reports the page's own title.
        if (!TextUtils.isEmpty(mTitle))
            b.layTitle.setTitle(mTitle);

        // mUrl has only passed start's dot check; no scheme is added before loading.
        b.wvWeb.loadUrl(mUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history; once no history is left, default key handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && b.wvWeb.canGoBack()) {
            b.wvWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

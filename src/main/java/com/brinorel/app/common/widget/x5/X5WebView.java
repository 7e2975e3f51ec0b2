/*
 * WebView subclass that applies one fixed set of settings on construction. Every page load goes
 * through loadUrl, which adds a scheme when one is missing, picks a cache mode from the URL and
 * attaches device and app headers. loadJS is the way around that processing for script strings.
 */
package com.brinorel.app.common.widget.x5;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.util.VersionUtils;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init() {
        initWebViewSettings();

        this.setClickable(true);
    }

    private void initWebViewSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setLoadWithOverviewMode(true);
        // Appends the app marker to the default user agent, once per view instance.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " vallario/49");

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        this.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    @Override
    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url) && !url.contains("://")) {
            url = "http://" + url;
        } else if (url == null) {
            url = "";
        }
        WebSettings webSettings = getSettings();
        // The cache mode is set on every load because settings persist between loads. Only URLs
        // that contain cache=1 prefer cached content over the network.
        if (url.contains("cache=1")) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        super.loadUrl(url, getHeader());
    }

    /**
     * Built anew for each load, the headers carry a platform marker, the OS level, brand, model,
     * and the app's version code and name.
     */
    private HashMap<String, String> getHeader() {
        HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("sys_p", "a");
        extraHeaders.put("sys_v", "" + Build.VERSION.SDK_INT);
        extraHeaders.put("sys_b", Build.BRAND);
        extraHeaders.put("sys_m", Build.MODEL);
        extraHeaders.put("cli_v", "" + VersionUtils.getVersionCode(BaseApp.getInstance()));
        extraHeaders.put("cli_v_name", VersionUtils.getVersionName(BaseApp.getInstance()));
        return extraHeaders;
    }

    public void loadJS(String js) {
        super.loadUrl(js);
    }
}

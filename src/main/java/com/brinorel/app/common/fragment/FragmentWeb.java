/*
 * Loads the one url passed as an argument into a WebView and reports page starts, progress and
 * titles to the host through OnWebDataChangeListener. A failed main-frame load swaps the WebView
 * for an error layout, whose button hides the layout again and reloads. File pickers that the page
 * asks for go to WebViewInputTypeFileUtil, which gets the picked result back through
 * onActivityResult. The host routes back presses through onBackButtonClick, which walks the page
 * history before asking the listener to close.
 */
package com.brinorel.app.common.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.vallario.hw.base.fragment.BaseBindingFragment;

import com.brinorel.app.common.widget.x5.WebViewInputTypeFileUtil;
import com.brinorel.app.databinding.FragmentWebBinding;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页: X5WebView加载地址, 把进度、标题和地址的变化交给宿主页面, 加载失败时显示重试
 */
public class FragmentWeb extends BaseBindingFragment<FragmentWebBinding> {
    private static final String ARGS_URL = "args_url";

    private String mUrl;
    /**
     * Optional: every callback checks it for null, so events that fire before it is set are
     * dropped.
     */
    private OnWebDataChangeListener mListener;
    private WebViewInputTypeFileUtil mFileUtil;

    public static FragmentWeb getFragment(String url) {
        FragmentWeb fragment = new FragmentWeb();
        Bundle args = new Bundle();
        args.putString(ARGS_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    public void setWebDataListener(OnWebDataChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void initVariable() {
        // getArguments is checked because a fragment created without getFragment has no arguments.
        mUrl = getArguments() == null ? null : getArguments().getString(ARGS_URL);
        // Created here, before onListener installs the chrome client that hands file choosers to
        // it.
        mFileUtil = new WebViewInputTypeFileUtil(mActivity);
    }

    @Override
    protected void initView() {
        resizeView(b.ivError, 120, 120);
        resizeText(b.tvError, 14);
        resizeMargin(b.tvError, 0, 12, 0, 20);
        resizeView(b.btnError, 120, 36);
        resizeText(b.btnError, 14);
    }

    @Override
    protected void onListener() {
        b.wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reported as each page load starts, before its title arrives.
                if (mListener != null) mListener.onUrlChange(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed page shows the error layout; a failed picture or script does not.
                if (request.isForMainFrame()) showError(true);
            }
        });

        b.wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                if (mListener != null) mListener.onProgressChange(progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mListener != null) mListener.onTitleChange(title);
            }

            // Older WebView versions call this single-file variant and newer ones call
            // onShowFileChooser below; both go to the same util.
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mFileUtil.openFileChooser(uploadMsg, acceptType, capture);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true claims the callback, so the util must answer it, even with null,
                // before the page can open another chooser.
                return mFileUtil.onShowFileChooser(filePathCallback, fileChooserParams);
            }
        });

        b.btnError.setOnClickListener(v -> {
            showError(false);
            // If the reload fails again, onReceivedError shows the layout once more.
            b.wv.reload();
        });
    }

    @Override
    protected void bindData() {
        // Loading starts only after onListener has installed both clients, so the first page's
        // events reach the listener.
        b.wv.loadUrl(mUrl);
    }

    private void showError(boolean show) {
        b.layError.setVisibility(show ? View.VISIBLE : View.GONE);
        b.wv.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Goes back in the page's history; with none left, or with closeDirectly, it closes the page.
     * Returns true, as the back press is always handled here.
     */
    public boolean onBackButtonClick(boolean closeDirectly) {
        // b is null-checked; with no binding, the press goes straight to closePage.
        if (!closeDirectly && b != null && b.wv.canGoBack()) {
            b.wv.goBack();
        } else if (mListener != null) {
            mListener.closePage();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mFileUtil exists only after initVariable, so a result that arrives earlier is ignored.
        if (mFileUtil != null) mFileUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView explicitly so its page stops when the fragment goes.
        if (b != null) b.wv.destroy();
        super.onDestroy();
    }

    public interface OnWebDataChangeListener {
        void onProgressChange(int progress);

        void onTitleChange(String title);

        void setTitleColor(int bgColor, int textColor);

        void onUrlChange(String url);

        void setShowTitle(boolean isVisible);

        void closePage();
    }
}

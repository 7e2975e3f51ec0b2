/*
 * Full-screen web page hosted by FragmentWeb. start validates the URL and passes it, with an
 * optional title, through the Intent. initData builds the fragment from the URL, initView adds it
 * to the lay_web container and styles the title bar, and onListener connects the fragment's
 * callbacks to the progress bar, title bar and status bar. Back presses, from both the key and the
 * title-bar back button, go to the fragment first, and activity results are forwarded to it.
 */
package com.brinorel.app.common.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.vallario.hw.base.activity.BaseBindingActivity;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.ToastUtils;

import com.brinorel.app.R;
import com.brinorel.app.common.fragment.FragmentWeb;
import com.brinorel.app.databinding.ActivityWebBinding;

public class ActivityWeb extends BaseBindingActivity<ActivityWebBinding> {
    /**
     * Intent extra keys shared by start and initData.
     */
    private static final String INTENT_URL = "intent_url";
    private static final String INTENT_TITLE = "intent_title";

    private FragmentWeb mFragment;
    private String mUrl;
    private String mTitle;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the fragment sees every activity result delivered here; mFragment is set in
        // initData.
        mFragment.onActivityResult(requestCode, resultCode, data);
    }

    public static void start(Context context, String url, String title) {
        // Rejects empty URLs and those whose first dot is missing or at index 0: "example.com"
        // passes (dot at 7), while "localhost" (-1) and ".com" (0) fail with a toast.
        if (TextUtils.isEmpty(url) || url.indexOf('.') < 1) {
            ToastUtils.show(R.string.toast_web_wrong_url);
            return;
        }

        Intent intent = new Intent(context, ActivityWeb.class);
        intent.putExtra(INTENT_URL, url);
        intent.putExtra(INTENT_TITLE, title);

        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mUrl = getIntent().getStringExtra(INTENT_URL);
        mTitle = getIntent().getStringExtra(INTENT_TITLE);

        // Created here because initView adds this fragment and onListener registers callbacks on
        // it.
        mFragment = FragmentWeb.getFragment(mUrl);
    }

    @Override
    protected void initView() {
        // The Intent title applies only when non-empty; otherwise the page title arrives through
        // onTitleChange, which also overwrites a given title.
        if (!TextUtils.isEmpty(mTitle))
            b.layTitle.setTitle(mTitle);

        // The close button finishes the activity at once, while the back button lets the fragment
        // act first.
        b.layTitle.addImageButton(true, R.drawable.selector_browser_close_bt, 7.5f).setOnClickListener(view -> {
            mActivity.finish();
        });

        b.pbWeb.getLayoutParams().height = realPx(2);
        resizeMargin(b.pbWeb, 0, 0, 0, 1);

        // commitAllowingStateLoss lets the add go through even if the activity state was already
        // saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.lay_web, mFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onListener() {
        mFragment.setWebDataListener(new FragmentWeb.OnWebDataChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                // The bar is visible while loading and hidden at exactly 100.
                if (progress != 100) {
                    b.pbWeb.setVisibility(View.VISIBLE);
                    b.pbWeb.setProgress(progress);
                } else {
                    b.pbWeb.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTitleChange(String title) {
                b.layTitle.setTitle(title);
            }

            @Override
            public void setTitleColor(int bgColor, int textColor) {
                b.layTitle.setBackgroundColor(bgColor);
                b.layTitle.setBtnColor(textColor);

                ScreenUtils.setStatusBarColor(mActivity, bgColor);
            }

            @Override
            public void onUrlChange(String url) {

            }

            @Override
            public void setShowTitle(boolean isVisible) {
                // When the title is hidden, the web container loses its BELOW rule and fills from
                // the top under a transparent title bar; showing it restores the rule and full
                // opacity.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) b.layWeb.getLayoutParams();
                if (isVisible)
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.lay_title_bg);
                else
                    layoutParams.removeRule(RelativeLayout.BELOW);

                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) b.pbWeb.getLayoutParams();
                if (isVisible)
                    layoutParams2.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.lay_title);
                else
                    layoutParams2.removeRule(RelativeLayout.ALIGN_BOTTOM);

                b.layTitle.setBgAlpha(isVisible ? 1 : 0);
            }

            @Override
            public void closePage() {
                finish();
            }
        });

        // Unlike onKeyDown, this does not use the fragment's return value, so there is no fallback
        // to default back handling from this button.
        b.layTitle.getBackButton().setOnClickListener(view -> mFragment.onBackButtonClick(false));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFragment != null)
                return mFragment.onBackButtonClick(false) || super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void bindData() {

    }
}

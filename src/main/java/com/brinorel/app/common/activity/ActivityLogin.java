/*
 * Drives the phone-number login screen: it scales the layout, keeps the confirm button enabled
 * only while both phone and code fields have text, and requires the agreement checkbox before any
 * request is sent. Requesting a code posts the phone number with an MD5 check value, then starts a
 * 100 ms interval that redraws a 60-second resend countdown until it disposes itself. Logging in
 * posts phone and code, stores the parsed user globally, opens the home screen and finishes this
 * activity. When the soft keyboard shows or hides, the page's top padding is animated up or back.
 */
package com.brinorel.app.common.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseBindingActivity;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.MD5Utils;
import cn.vallario.hw.base.util.RegexUtils;
import cn.vallario.hw.base.util.RxSchedulerUtils;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.StatusBarUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.VersionUtils;
import cn.vallario.hw.base.util.WindowSoftModeAdjustResizeExecutor;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.widget.keyboard.KeyboardUtil;

import com.brinorel.app.App;
import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.model.ItemUser;
import com.brinorel.app.common.util.SwitchServerUtils;
import com.brinorel.app.common.util.UpdateUtils;
import com.brinorel.app.databinding.ActivityLoginBinding;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class ActivityLogin extends BaseBindingActivity<ActivityLoginBinding> {

    /**
     * Target top padding for the page while the keyboard is shown; being negative, it pulls the
     * content upward.
     */
    private static final int mToTopPadding = -94;
    private View btnRegister;
    /**
     * Whether the page is currently shifted up, so repeated keyboard events with the same state
     * are ignored.
     */
    private boolean mIsUp;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity context, such as the
     * application context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityLogin.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        WindowSoftModeAdjustResizeExecutor.assistActivity(mActivity);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarIconColor(mActivity, false);

        btnRegister = b.layTitle.addTextButton(false, getString(R.string.txt_login_register));
        resizePadding(b.layContent, 20, 00, 20, 0);
        resizeView(b.ivTop, 198, 29);
        resizeMargin(b.ivTop, 0, 48, 0, 45);

        resizeHeight(b.layPhone, 42);
        resizeText(b.etPhone, 14);
        resizeView(b.ivPhoneClear, 42, 42);
        resizePadding(b.ivPhoneClear, 14, 14, 0, 14);

        resizeMargin(b.layCode, 0, 12, 0, 0);
        resizeHeight(b.layCode, 42);
        resizeText(b.etCode, 14);
        resizeText(b.tvGetCode, 14);
        resizePadding(b.tvGetCode, 14, 0, 0, 0);

        resizeMargin(b.tvWarningWrongPhone, 0, 6, 0, 25);
        resizeText(b.tvWarningWrongPhone, 14);

        b.btnConfirm.getShapeDrawableBuilder().setRadius(realPx(3)).intoBackground();
        resizeHeight(b.btnConfirm, 42);
        resizeText(b.btnConfirm, 14);

        // LinkMovementMethod is required for the ClickableSpans in the agreement text to receive
        // taps, and the transparent highlight hides the tap flash.
        b.tvCheck.setHighlightColor(Color.TRANSPARENT);
        b.tvCheck.setMovementMethod(LinkMovementMethod.getInstance());
        b.tvCheck.setText(getCheckedSpan());
        resizeView(b.ivCheck, 15, 45);
        resizePadding(b.ivCheck, 0, 15, 0, 15);
        resizeMargin(b.tvCheck, 3, 0, 0, 0);
        resizeText(b.tvCheck, 13);
    }

    @Override
    protected void onListener() {
        btnRegister.setOnClickListener(v -> {
            ActivityWeb.start(mActivity, App.getApp().baseUrl() + "app/page/apply/index", null);
        });

        b.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the invalid-phone warning again, since it refers to the text that
                // was checked before.
                b.tvWarningWrongPhone.setVisibility(View.INVISIBLE);
                b.ivPhoneClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                // Both watchers use the same rule, so the button tracks whichever field changed
                // last, for example it is disabled as soon as either field is cleared.
                b.btnConfirm.setEnabled(b.etPhone.getText().length() > 0 && b.etCode.getText().length() > 0);
            }
        });
        b.ivPhoneClear.setOnClickListener(v -> b.etPhone.setText(""));

        b.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                b.btnConfirm.setEnabled(b.etPhone.getText().length() > 0 && b.etCode.getText().length() > 0);
            }
        });

        b.tvGetCode.setOnClickListener(v -> getCodeFromServer());

        b.btnConfirm.setOnClickListener(v -> loginToServer());

        b.ivTop.setOnClickListener(v -> SwitchServerUtils.onSwitchClick(
                (isTest) -> {
                    // The toast and the version label both say whether the test or the production
                    // server is now selected, and the label gains a DEV suffix for test.
                    ToastUtils.show(String.format("已切换至%s服务器", isTest ? "测试" : "正式"));
                    b.tvVersion.setText(String.format("V %s", VersionUtils.getVersionName(mActivity)) + (isTest ? "DEV" : ""));
                }
        ));

        // Tapping anywhere on the checkbox row toggles agreement, in the same way as the first
        // span of the agreement text.
        b.layCheck.setOnClickListener(v -> setChecked(!mIsChecked));

        //监听键盘显示与隐藏
        KeyboardUtil.attach(mActivity, this::moveUp);
    }

    @Override
    protected void bindData() {
        // Adds the DEV suffix when the app starts already pointed at the dev server.
        b.tvVersion.setText(String.format("V %s", VersionUtils.getVersionName(mActivity)) + (BaseApp.getInstance().isDevServer() ? "DEV" : ""));
        UpdateUtils.checkVersion(mActivity, false);
    }

    /**
     * Countdown subscription; it is replaced on each successful code request and is also disposed
     * when the countdown ends or the activity is destroyed.
     */
    private Disposable mDisposable;
    /**
     * Time the last code request succeeded, in epoch milliseconds; zero before any request, so the
     * countdown reads as expired.
     */
    private long mGetCodeTime;
    /**
     * Agreement checkbox state; it starts false, so both requests are blocked until the user ticks
     * it.
     */
    private boolean mIsChecked;

    @Override
    protected void onDestroy() {
        // Stops the interval so its ticks no longer touch the views of a destroyed activity.
        if (mDisposable != null) mDisposable.dispose();
        super.onDestroy();
    }


    private void refreshCodeStatus() {
        // Whole seconds since the code was sent, truncated; for example 12,300 ms gives 12, so the
        // label shows 48 seconds left and the button stays disabled.
        int time = (int) ((System.currentTimeMillis() - mGetCodeTime) / 1000);
        if (time < 60) {
            b.tvGetCode.setEnabled(false);
            b.tvGetCode.setTextColor(Color.parseColor("#CDCDCD"));
            b.tvGetCode.setText(getString(R.string.txt_login_code_retry_time, 60 - time));
        } else {
            b.tvGetCode.setEnabled(true);
            b.tvGetCode.setTextColor(Color.parseColor("#5E70B2"));
            b.tvGetCode.setText(R.string.txt_login_get_code);
            // Once 60 s have passed the timer is no longer needed, well before the 10,000 ticks of
            // 100 ms (1,000 s) of the interval run out.
            if (mDisposable != null) mDisposable.dispose();
        }
    }

    private void getCodeFromServer() {
        String phone = b.etPhone.getText().toString();
        // The phone is validated untrimmed here, while loginToServer trims it first.
        if (!RegexUtils.checkPhone(phone)) {
            b.tvWarningWrongPhone.setVisibility(View.VISIBLE);
        } else if (!mIsChecked) {
            b.layCheck.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.anim_shake));
            ToastUtils.show(R.string.toast_login_agreement_not_check);
        } else {
            showWaitDialog();
            HashMap<String, Object> params = BaseApp.getHttpParams();
            params.put("phone", phone);
            // The server receives the MD5 of the phone number joined with a fixed suffix,
            // alongside the plain number.
            params.put("checkNum", MD5Utils.md5(phone + "&YOUR_CHECK_NUM_SALT"));
            RxHttpUtils.post("app/pet/app/verify-tel", params, new RxHttpUtils.OnResponseListener() {
                @Override
                public void onSuccess(ItemResponseBase response, String msg) {
                    dismissWaitDialog();
                    // Moves focus to the code field, since the code is the next thing the user
                    // must enter.
                    ScreenUtils.openSoftInput2(b.etCode, mActivity);
                    // The countdown starts only after the server accepts the request, so a failed
                    // request leaves the resend button usable.
                    mGetCodeTime = System.currentTimeMillis();
                    mDisposable = Observable.intervalRange(0, 10000, 0, 100, TimeUnit.MILLISECONDS)
                            .compose(RxSchedulerUtils.trampolineSchedulersTransformer())
                            .subscribe(i -> refreshCodeStatus(), Throwable::printStackTrace);
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    dismissWaitDialog();
                    ToastUtils.show(errMsg, R.string.toast_load_error);
                }
            });
        }
    }

    private void loginToServer() {
        String phone = b.etPhone.getText().toString().trim();
        String code = b.etCode.getText().toString().trim();
        if (!RegexUtils.checkPhone(phone)) {
            b.tvWarningWrongPhone.setVisibility(View.VISIBLE);
        } else if (!mIsChecked) {
            b.layCheck.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.anim_shake));
            ToastUtils.show(R.string.toast_login_agreement_not_check);
        } else {
            showWaitDialog();
            // Blocks repeat taps while the request is pending; onError turns it back on, while
            // onSuccess leaves it off because the activity finishes.
            b.btnConfirm.setEnabled(false);
            HashMap<String, Object> params = BaseApp.getHttpParams();
            params.put("phone", phone);
            params.put("code", code);
            RxHttpUtils.post("app/pet/app/login", params, new RxHttpUtils.OnResponseListener() {
                @Override
                public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                    dismissWaitDialog();
                    // The user must be stored before the home screen starts, so that it can read
                    // the current user.
                    GlobalModels.setCurrentUser(ItemUser.parseLogin(response.data));
                    ActivityHome.start(mActivity);
                    finish();
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    b.btnConfirm.setEnabled(true);
                    dismissWaitDialog();
                    ToastUtils.show(errMsg, R.string.toast_load_error);
                }
            });
        }
    }

    /**
     * Builds the agreement sentence with three tappable regions: characters 0–7 toggle the
     * checkbox, 7–15 open the agreement page and 16–22 open the privacy page.
     */
    private SpannableString getCheckedSpan() {
        String message = getString(R.string.txt_login_agreement_check);
        SpannableString spannableString = new SpannableString(message);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                setChecked(!mIsChecked);
            }
        };
        // The offsets are fixed character positions, so they only match the intended words for the
        // current wording of the string resource; setSpan throws if the text is shorter than 22
        // characters.
        spannableString.setSpan(clickableSpan, 0, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan agreementSpan = new RedirectClickableSpan(App.getApp().baseUrl() + "app/pet/page/agreement");
        spannableString.setSpan(agreementSpan, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacySpan = new RedirectClickableSpan(App.getApp().baseUrl() + "app/pet/page/privacy");
        spannableString.setSpan(privacySpan, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Stores the state and swaps the checkbox icon to match; this is the only place mIsChecked
     * changes.
     */
    private void setChecked(boolean check) {
        mIsChecked = check;
        if (mIsChecked) {
            b.ivCheck.setImageResource(R.mipmap.ic_setting_checked);
        } else {
            b.ivCheck.setImageResource(R.mipmap.ic_setting_check_enable);
        }
    }

    /**
     * An inner class rather than a static one, because onClick needs the enclosing activity to
     * start the web screen.
     */
    class RedirectClickableSpan extends ClickableSpan {
        private final String mUrl;

        public RedirectClickableSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            ActivityWebSys.start(mActivity, mUrl, null);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.clearShadowLayer();
            ds.setUnderlineText(false);
            // Draws the link without an underline or shadow, in a fixed blue-violet color.
            ds.setColor(Color.parseColor("#6666ff"));
        }
    }

    private void moveUp(boolean up) {
        // The keyboard callback can repeat the same state, and animating again would restart from
        // the wrong end.
        if (up == mIsUp) return;
        mIsUp = up;
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(100);
        if (up) {
            animator.setFloatValues(0, mToTopPadding);
        } else {
            animator.setFloatValues(mToTopPadding, 0);
        }
        // Each frame sets the top padding to the current value, for example sliding from 0 to −94
        // over 100 ms when the keyboard opens.
        animator.addUpdateListener(anim -> resizePadding(b.layPage, 0, (float) anim.getAnimatedValue(), 0, 0));
        animator.start();
    }
}

/*
 * Robolectric tests of the login flow, run through AppRun against the local ApiServer. Each test
 * gets a fresh AppRun in setUp and stops it in tearDown, so no login or sent code carries over to
 * the next test. The tests tap through the agreement and login screens as a user would, waiting
 * for toasts or for screens to finish. They check the stored user, the server's record of sent
 * codes, the pages the links open and the hidden server switch.
 */
package com.brinorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brinorel.app.common.activity.ActivityHome;
import com.brinorel.app.common.activity.ActivityLogin;
import com.brinorel.app.common.activity.ActivityWeb;
import com.brinorel.app.common.activity.ActivityWebSys;
import com.brinorel.app.common.model.ItemUser;
import com.brinorel.app.databinding.ActivityHomeBinding;
import com.brinorel.app.databinding.ActivityLoginBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppRun app;

    @Before
    public void setUp() {
        // AppRun resets the stored key-value data and starts the server, so each test begins with
        // empty storage.
        app = new AppRun();
    }

    @After
    public void tearDown() {
        // Stopping runs pending main-thread work, destroys every started activity and frees the
        // server port for the next test.
        app.stop();
    }

    private static ActivityLoginBinding bind(ActivityLogin login) {
        // lay_page is the root of the login layout, and the binding finds its views from there.
        return ActivityLoginBinding.bind(login.findViewById(R.id.lay_page));
    }

    @Test
    public void loginWithSentCodeOpensHome() {
        // Logs in with the code the server recorded as sent, so login succeeds and home opens.
        ActivityHome home = app.loginToHome(AppRun.MANAGER_PHONE);
        assertNotNull(home);
        ItemUser user = GlobalModels.getCurrentUser();
        assertEquals(AppRun.MANAGER_PHONE, user.phone);
        assertEquals("王立群", user.name);
        assertEquals("店长", user.getCurrentRoleName());
        assertEquals(2, user.roles.size());
        assertEquals(1, user.siteId);
        assertEquals("萌宠生活馆·徐汇店", user.siteName);
        // This token is sent as sess on every later request; only its length of 32 is checked, not
        // its value.
        assertEquals(32, user.sess.length());
    }

    @Test
    public void wrongPhoneOrUntickedAgreementSendsNothing() {
        ActivityLoginBinding b = bind(app.start());
        // Ten digits is one short of a phone number, so the warning shows and no code is
        // requested.
        b.etPhone.setText("1380000000");
        b.tvGetCode.performClick();
        assertEquals(View.VISIBLE, b.tvWarningWrongPhone.getVisibility());

        b.etPhone.setText(AppRun.MANAGER_PHONE);
        // Editing the phone hides the warning at once, before any further tap.
        assertEquals(View.INVISIBLE, b.tvWarningWrongPhone.getVisibility());
        // With the agreement unticked, the tap only animates the check box and shows a toast; the
        // server records no sent code.
        b.tvGetCode.performClick();
        assertNotNull(b.layCheck.getAnimation());
        assertEquals("请先阅读并勾选同意《用户服务协议》和《隐私政策》", AppRun.toast());
        assertTrue(b.tvGetCode.isEnabled());
        assertNull(app.server.store().sentCode(AppRun.MANAGER_PHONE));
    }

    @Test
    public void codeStartsCountdownAndWrongCodeStays() {
        ActivityLogin login = app.submitLogin(app.start(), AppRun.MANAGER_PHONE, false);
        ActivityLoginBinding b = bind(login);
        // The countdown may already have ticked once when the text is read, so both 60 and 59
        // pass.
        assertTrue(b.tvGetCode.getText().toString().matches("(60|59)秒后重新获取"));
        // The fixed code 000000 is rejected, and the screen stays open with confirm enabled for
        // another try.
        AppRun.waitFor(() -> "验证码错误".equals(AppRun.toast()));
        assertFalse(login.isFinishing());
        assertTrue(b.btnConfirm.isEnabled());

        // The wrong try leaves the sent code valid.
        b.etCode.setText(app.server.store().sentCode(AppRun.MANAGER_PHONE));
        b.btnConfirm.performClick();
        AppRun.waitFor(login::isFinishing);
        assertTrue(app.next() instanceof ActivityHome);
    }

    @Test
    public void phoneWithoutStaffAccountGetsNoCode() {
        ActivityLoginBinding b = bind(app.start());
        // A well-formed phone with no staff account: the server refuses it, and the button stays
        // enabled with its first text instead of counting down.
        b.etPhone.setText("13512345678");
        b.layCheck.performClick();
        b.tvGetCode.performClick();
        AppRun.waitFor(() -> "该手机号未开通员工账号".equals(AppRun.toast()));
        assertTrue(b.tvGetCode.isEnabled());
        assertEquals("获取验证码", b.tvGetCode.getText().toString());
    }

    @Test
    public void registerAndAgreementLinksOpenWebPages() {
        ActivityLoginBinding b = bind(app.start());
        // The title bar's first button opens the register page under the server's base url.
        b.layTitle.getBtnContainer(false).getChildAt(0).performClick();
        assertEquals(app.server.baseUrl() + "app/page/apply/index", AppRun.openedPage(ActivityWeb.class));

        // The agreement line's two links open the stand-in's agreement and privacy pages.
        Spanned check = (Spanned) b.tvCheck.getText();
        ClickableSpan[] spans = check.getSpans(0, check.length(), ClickableSpan.class);
        String[] pages = {"agreement", "privacy"};
        for (int i = 0; i < pages.length; i++) {
            // spans[0] is skipped because the agreement and privacy links are the second and third
            // clickable spans in the line.
            spans[i + 1].onClick(b.tvCheck);
            assertEquals(app.server.baseUrl() + "app/pet/page/" + pages[i], AppRun.openedPage(ActivityWebSys.class));
        }
    }

    @Test
    public void tenQuickTapsSwitchServer() {
        ActivityLogin login = app.start();
        ActivityLoginBinding b = bind(login);
        // Nine taps leave one to go; the tenth switches to the test server, and the version line
        // then ends in DEV.
        for (int i = 0; i < 9; i++) b.ivTop.performClick();
        assertEquals("再点1次,可以切换到测试服务器", AppRun.toast());
        b.ivTop.performClick();
        assertEquals("已切换至测试服务器", AppRun.toast());
        assertEquals("V 0.4.9_build2510211405DEV", b.tvVersion.getText().toString());

        // Login still works after the switch, and home then shows the dev-server marker.
        app.submitLogin(login, AppRun.MANAGER_PHONE, true);
        AppRun.waitFor(login::isFinishing);
        ActivityHome home = app.next();
        View root = ((android.view.ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.VISIBLE, ActivityHomeBinding.bind(root).tvDevServer.getVisibility());
    }
}

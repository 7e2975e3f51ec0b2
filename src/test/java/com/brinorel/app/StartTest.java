/*
 * Checks the entry flow in three cases, with a fresh AppRun per test that is stopped after it.
 * Confirming the agreement finishes the entry activity and opens login, showing the version label
 * and a disabled confirm button. Quitting finishes the entry activity without starting any other
 * activity. After a confirmed start, a second launch shows no new agreement and goes straight to
 * login. agreement() asserts that AppRun's latest dialog is showing before it binds that dialog's
 * layout.
 */
package com.brinorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.brinorel.app.common.activity.ActivityLogin;
import com.brinorel.app.databinding.ActivityLoginBinding;
import com.brinorel.app.databinding.DialogUserAgreementBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the agreement on the first run, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppRun app;

    @Before
    public void setUp() {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private DialogUserAgreementBinding agreement() {
        Dialog dialog = AppRun.dialog();
        assertTrue(dialog.isShowing());
        // Binds lay_dialog inside the dialog rather than the window root, because the agreement
        // binding's root is that layout.
        return DialogUserAgreementBinding.bind(dialog.findViewById(R.id.lay_dialog));
    }

    @Test
    public void firstStartShowsAgreementThenLogin() {
        Activity entry = app.launch();
        DialogUserAgreementBinding dialog = agreement();
        assertTrue(dialog.tvContent.getText().toString().contains("《用户服务协议》"));

        dialog.btnConfirm.performClick();
        AppRun.idle();
        assertTrue(entry.isFinishing());
        ActivityLogin login = app.next();
        ActivityLoginBinding b = ActivityLoginBinding.bind(login.findViewById(R.id.lay_page));
        assertEquals("V 0.4.9_build2510211405", b.tvVersion.getText().toString());
        assertFalse(b.btnConfirm.isEnabled());
    }

    @Test
    public void quittingAgreementClosesApp() {
        Activity entry = app.launch();
        agreement().btnQuit.performClick();
        AppRun.idle();
        assertTrue(entry.isFinishing());
        // Robolectric's shadow records each activity the entry starts, so null here means quitting
        // started nothing.
        assertEquals(null, org.robolectric.Shadows.shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void secondStartGoesStraightToLogin() {
        app.launch();
        agreement().btnConfirm.performClick();
        AppRun.idle();
        app.next();

        // The dialog taken before the second launch is still AppRun's latest dialog after it,
        // which proves the second start showed no new agreement before finishing the entry and
        // opening login.
        Dialog first = AppRun.dialog();
        Activity entry = app.launch();
        assertTrue(AppRun.dialog() == first);
        assertTrue(entry.isFinishing());
        assertTrue(app.next() instanceof ActivityLogin);
    }
}

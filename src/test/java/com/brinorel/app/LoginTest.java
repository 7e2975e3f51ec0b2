package com.brinorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brinorel.app.common.activity.ActivityHome;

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
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void loginWithSentCodeOpensHome() {
        ActivityHome home = app.loginToHome(AppRun.MANAGER_PHONE);
        assertNotNull(home);
        assertEquals(AppRun.MANAGER_PHONE, GlobalModels.getCurrentUser().phone);
    }
}

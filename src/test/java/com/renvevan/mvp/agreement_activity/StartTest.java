package com.renvevan.mvp.agreement_activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renvevan.AppDriver;
import com.renvevan.mvp.activity.GlobalActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.PreferencesManager;

/**
 * Job 1, start: the launcher holds the app on the content agreement; agreeing (and accepting the
 * consent banner) opens the main window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void agreeingOpensTheMainWindow() throws Exception {
        Activity launcher = AppDriver.launch();
        assertTrue(launcher instanceof AgreementActivity);
        assertFalse(PreferencesManager.isUsersContentAgreementAgreed());

        GlobalActivity main = AppDriver.acceptAndEnter(launcher);

        assertTrue(PreferencesManager.isUsersContentAgreementAgreed());
        assertTrue(launcher.isFinishing());
        assertTrue(main == GlobalActivity.getInstance());
    }
}

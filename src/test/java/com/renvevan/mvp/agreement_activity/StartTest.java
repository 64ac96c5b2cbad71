package com.renvevan.mvp.agreement_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
        // The agreement shows its rules and an agree button with its word, off until the box is ticked.
        Dialog agreement = ShadowDialog.getLatestDialog();
        TextView agree = agreement.findViewById(R.id.text_agree);
        assertTrue(agree.isShown() && agree.getWidth() > 0 && agree.getHeight() > 0);
        assertEquals(launcher.getString(R.string.agreement_agree), agree.getText().toString());
        assertFalse(agree.isEnabled());
        assertTrue(AppDriver.visibleTexts(agreement.getWindow().getDecorView()).contains(launcher.getString(R.string.agreement_checkbox)));

        GlobalActivity main = AppDriver.acceptAndEnter(launcher);

        assertTrue(PreferencesManager.isUsersContentAgreementAgreed());
        assertTrue(launcher.isFinishing());
        assertTrue(main == GlobalActivity.getInstance());
    }
}

package com.renvevan.mvp.choose_platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.AnalyticsTracker;
import app.core.PreferencesManager;

/**
 * Job 5, choose platform: the first start opens the platform chooser over the home; picking Xbox
 * stores it, closes the chooser, and the chooser does not come back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChoosePlatformFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void pickingAPlatformStoresItAndClosesTheChooser() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ChoosePlatformFragment, 5000));

        main.findViewById(R.id.xbox_one_btn_layout).performClick();
        AppDriver.idle(1000);

        assertEquals("XB", PreferencesManager.getFifa23Platform());
        assertEquals("XB", FbApplication.getDataController().getPlatformForCurrentYear());
        assertFalse(main.getCurrentFragment() instanceof ChoosePlatformFragment);
        assertFalse(AnalyticsTracker.getInstance(main).isEnabled());
    }
}

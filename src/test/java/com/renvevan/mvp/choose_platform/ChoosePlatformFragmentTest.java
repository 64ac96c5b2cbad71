package com.renvevan.mvp.choose_platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.List;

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

        // The chooser shows each platform as a button with its name.
        for (int id : new int[]{R.id.ps4_btn_layout, R.id.xbox_one_btn_layout, R.id.pc_btn_layout}) {
            View button = main.findViewById(id);
            assertTrue(button.isShown() && button.getWidth() > 0 && button.getHeight() > 0);
        }
        assertTrue(AppDriver.visibleTexts(main.getCurrentFragment().getView()).containsAll(List.of(
                main.getString(R.string.platform_ps4), main.getString(R.string.platform_xbox_one), main.getString(R.string.platform_pc))));

        main.findViewById(R.id.xbox_one_btn_layout).performClick();
        AppDriver.idle(1000);

        assertEquals("XB", PreferencesManager.getFifa23Platform());
        assertEquals("XB", FbApplication.getDataController().getPlatformForCurrentYear());
        assertFalse(main.getCurrentFragment() instanceof ChoosePlatformFragment);
        // The top bar names the screen beneath again.
        assertEquals(main.getCurrentFragment().getPageName(), ((TextView) main.findViewById(R.id.text_global_top_title)).getText().toString());
        assertFalse(AnalyticsTracker.getInstance(main).isEnabled());
    }
}

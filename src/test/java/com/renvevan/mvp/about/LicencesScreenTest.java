package com.renvevan.mvp.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.settings.SettingsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The licences screen: the app's "more" is its side menu (MenuItem2.MORE posts
 * ShowMoreMenuEvent, which opens it); the side menu's settings gear opens Settings, whose open
 * source licences row opens the screen that lists the app's libraries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LicencesScreenTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void licencesRowOpensTheLibraryList() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        main.openBurgerMenu();
        AppDriver.idle(500);
        // The settings gear of the side menu has no label (another screen's gear shares its id).
        main.findViewById(R.id.leftmenu_view).findViewById(R.id.image_settings).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SettingsFragment, 5000));

        AppDriver.open(main, main.getString(R.string.open_source_licenses));

        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(OssLicensesMenuActivity.class.getName(), started.getComponent().getClassName());
        OssLicensesMenuActivity licences = Robolectric.buildActivity(OssLicensesMenuActivity.class, started).setup().get();
        AppDriver.idle(500);
        assertTrue(AppDriver.visibleTexts(licences.getWindow().getDecorView()).contains("EventBus"));
    }
}

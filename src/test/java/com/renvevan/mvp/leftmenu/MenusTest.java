package com.renvevan.mvp.leftmenu;

import static org.junit.Assert.assertTrue;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.settings.SettingsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 4, menus: an item tapped in the drawer opens its screen in the main window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MenusTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void drawerItemOpensItsScreen() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());

        AppDriver.open(main, main.getString(R.string.drawer_settings));

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SettingsFragment, 5000));
    }
}

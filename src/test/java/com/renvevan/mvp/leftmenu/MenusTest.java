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
 * Job 4, menus: the drawer's settings gear opens the settings screen in the main window.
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

        // Settings is the drawer's gear icon (it has no label), so it is tapped by its id.
        AppDriver.openBurgerMenu(main);
        main.findViewById(R.id.leftmenu_view).findViewById(R.id.image_settings).performClick();

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SettingsFragment, 5000));
    }
}

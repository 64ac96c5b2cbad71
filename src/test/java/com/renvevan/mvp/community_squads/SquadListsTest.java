package com.renvevan.mvp.community_squads;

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



/**
 * Job 15, saved and community squads: the community list (squad builders menu) shows the squads
 * saved on the server; after login, the user's own list (profile, my squads) shows the squads the
 * user saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SquadListsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The stand-in server holds the guest's saved SBC solutions ("<challenge> solution"). */
    private static boolean showsASavedSquad(GlobalActivity main) {
        return AppDriver.visibleTexts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith(" solution"));
    }

    @Test
    public void communityAndMySquadsListTheSavedSquad() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 10000));

        AppDriver.open(main, main.getString(R.string.nav_squad_builders));
        AppDriver.open(main, main.getString(R.string.drawer_community_squads));
        assertTrue(AppDriver.visibleTexts(main.getWindow().getDecorView()).toString(), AppDriver.waitFor(() -> showsASavedSquad(main), 10000));

        AppDriver.open(main, main.getString(R.string.side_menu_profile));
        AppDriver.open(main, main.getString(R.string.drawer_my_squads));
        assertTrue(AppDriver.visibleTexts(main.getWindow().getDecorView()).toString(), AppDriver.waitFor(() -> showsASavedSquad(main), 10000));
    }
}

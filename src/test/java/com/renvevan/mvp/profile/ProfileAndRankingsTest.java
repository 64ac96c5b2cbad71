package com.renvevan.mvp.profile;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.evolution_hub.ShownLists;
import com.renvevan.mvp.other_user_profile.OtherUserProfileFragment;
import com.renvevan.mvp.user_rankings.UserRankingsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 27, profile and rankings: the leaderboards list the server's users, a ranked user's profile
 * opens, and the own profile opens from the drawer's header once signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProfileAndRankingsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void leaderboardsOtherAndOwnProfile() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.side_menu_community));
        AppDriver.open(main, main.getString(R.string.user_rankings_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof UserRankingsFragment, 5000));
        assertTrue(AppDriver.waitFor(() -> ShownLists.rows(main.getCurrentFragment().getView()) > 0, 10000));

        // A leaderboard row opens that user's profile.
        AppDriver.open(main, "demo");
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof OtherUserProfileFragment, 5000));

        // The drawer's header: a guest signs in there, then it opens the own profile.
        AppDriver.open(main, main.getString(R.string.side_menu_login_signup));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_name)).setText("guest");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_pass)).setText("guest123");
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_login).performClick();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 10000));
        AppDriver.open(main, main.getString(R.string.side_menu_profile));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ProfileFragment, 5000));
    }
}

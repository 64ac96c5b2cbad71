package com.renvevan.mvp.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

import app.core.ConfigResponse;

import java.io.InputStreamReader;
import java.net.URL;

/**
 * Job 27, profile and rankings: the leaderboards list the server's users and find one by name, a
 * ranked user's profile opens, and the own profile opens from the drawer's header once signed in,
 * with the user's counts; its log out signs the user out.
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

        // A search by part of a name finds the user, shown with his ranks.
        View rankings = main.getCurrentFragment().getView();
        ((EditText) rankings.findViewById(R.id.edit_search)).setText("gue");
        RecyclerView found = rankings.findViewById(R.id.recycler_search_results);
        assertTrue(AppDriver.waitFor(() -> found.getChildCount() > 0 && found.getChildAt(0).getHeight() > 0
                && AppDriver.visibleTexts(found.getChildAt(0)).contains("guest"), 10000));
        rankings.findViewById(R.id.image_clear).performClick();
        AppDriver.idle(500);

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

        // The own profile counts the user's karma, longest streak and achievements as the server does.
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("renvevan.server")
                + "/app/api/27/getUserProfile/guest").openStream())) {
            data = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
        View profile = main.getCurrentFragment().getView();
        TextView karma = profile.findViewById(R.id.text_karma);
        TextView streak = profile.findViewById(R.id.text_longest_streak);
        TextView achievements = profile.findViewById(R.id.text_achievements);
        assertTrue(AppDriver.waitFor(() -> !"-".contentEquals(karma.getText()) && !"-".contentEquals(streak.getText()) && !"-".contentEquals(achievements.getText()), 10000));
        assertTrue(data.get("karma").getAsString().contentEquals(karma.getText()) && data.get("longestStreak").getAsString().contentEquals(streak.getText())
                && data.get("achievements").getAsString().contentEquals(achievements.getText()));

        // Log out signs the user out: the profile closes and the drawer offers to log in again.
        profile.findViewById(R.id.layout_logout).performClick();
        assertTrue(AppDriver.waitFor(() -> !(main.getCurrentFragment() instanceof ProfileFragment), 5000));
        assertFalse(FbApplication.getDataController().isLoggedIn());
        AppDriver.openBurgerMenu(main);
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(main.findViewById(R.id.main_drawer_layout)).contains(main.getString(R.string.side_menu_login_signup)), 5000));
    }

    @Test
    public void anImportedClubWithoutRatingsShows() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 10000));
        AppDriver.open(main, main.getString(R.string.side_menu_profile));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ProfileFragment, 5000));

        ((ProfileFragment) main.getCurrentFragment()).showEaClub(new Gson().fromJson("{\"data\":{\"name\":\"Imported FC\"}}", ConfigResponse.class));
        assertTrue("Imported FC".contentEquals(((TextView) main.getCurrentFragment().getView().findViewById(R.id.text_ea_club_name)).getText()));
    }
}

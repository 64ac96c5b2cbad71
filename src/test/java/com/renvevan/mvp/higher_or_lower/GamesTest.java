package com.renvevan.mvp.higher_or_lower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.guess_the_player.GuessThePlayerFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 28, games: higher or lower opens from the menu with a round of two players; guess the
 * player asks a logged-out user to log in first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GamesTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void higherOrLowerPlaysAndGuessThePlayerNeedsALogin() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.side_menu_minigames));
        AppDriver.open(main, main.getString(R.string.higher_or_lower_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof HigherOrLowerFragment, 5000));
        // A round shows the stat asked about, with the second player's value hidden.
        TextView hidden = main.getCurrentFragment().getView().findViewById(R.id.text_stat_value_2);
        assertTrue(AppDriver.waitFor(() -> "?".contentEquals(hidden.getText()), 10000));

        AppDriver.open(main, main.getString(R.string.side_menu_minigames));
        AppDriver.open(main, main.getString(R.string.guess_the_player_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof GuessThePlayerFragment, 5000));
        View login = main.getCurrentFragment().getView().findViewById(R.id.group_login);
        assertEquals(View.VISIBLE, login.getVisibility());
    }
}

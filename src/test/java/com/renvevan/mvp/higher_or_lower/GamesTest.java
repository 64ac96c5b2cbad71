package com.renvevan.mvp.higher_or_lower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.year.FilterYearDialog;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.guess_the_player.GuessThePlayerFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 28, games: higher or lower opens from the menu with a round of two players; signed in, a
 * game reveals the first card's price, and an answer is right when the second price bears it out
 * (the next round) or ends the game; guess the player asks a signed-out user to log in and shows a
 * signed-in user the game.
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
        View guess = main.getCurrentFragment().getView();
        assertEquals(View.VISIBLE, guess.findViewById(R.id.group_login).getVisibility());
        assertTrue(guess.findViewById(R.id.text_login).isShown());

        // Signed in, the same screen shows the game instead of the login.
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getInstance().isLoggedIn(), 10000));
        ViewGroup game = guess.findViewById(R.id.container_game);
        assertTrue(AppDriver.waitFor(() -> game.getChildCount() > 0 && game.getChildAt(0).getHeight() > 0, 10000));
        assertTrue(!guess.findViewById(R.id.text_login).isShown());
    }

    @Test
    public void anAnswerIsJudgedByTheSecondPrice() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getInstance().isLoggedIn(), 10000));
        AppDriver.open(main, main.getString(R.string.side_menu_minigames));
        AppDriver.open(main, main.getString(R.string.higher_or_lower_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof HigherOrLowerFragment, 5000));
        View screen = main.getCurrentFragment().getView();
        TextView first = screen.findViewById(R.id.text_stat_value_1);
        TextView second = screen.findViewById(R.id.text_stat_value_2);

        assertTrue(AppDriver.tap(screen, main.getString(R.string.higher_or_lower_start_game)));
        // Round 1 reveals the first card's price; the cards (with their extra info) draw.
        assertTrue(AppDriver.waitFor(() -> !"?".contentEquals(first.getText()) && first.getText().length() > 0, 10000));
        View card = screen.findViewById(R.id.player_card_1);
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
        card.draw(new Canvas(Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888)));
        long firstPrice = Long.parseLong(first.getText().toString().replace(",", ""));

        screen.findViewById(R.id.image_lower).performClick();
        assertTrue(AppDriver.waitFor(() -> !"?".contentEquals(second.getText()), 10000));
        long secondPrice = Long.parseLong(second.getText().toString().replace(",", ""));
        if (secondPrice <= firstPrice) {
            // Right: the score counts it and the next round starts from the second card's price.
            assertEquals(String.format(main.getString(R.string.higher_or_lower_your_score), "1"), ((TextView) screen.findViewById(R.id.text_score)).getText().toString());
            assertTrue(AppDriver.waitFor(() -> "?".contentEquals(second.getText()) && first.getText().toString().replace(",", "").equals(String.valueOf(secondPrice)), 10000));
        } else {
            assertTrue(AppDriver.waitFor(() -> screen.findViewById(R.id.layout_game_over).isShown(), 10000));
        }
    }

    @Test
    public void goingBackRightAfterPickingAYearLeavesTheGame() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.side_menu_minigames));
        AppDriver.open(main, main.getString(R.string.higher_or_lower_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof HigherOrLowerFragment, 5000));
        View screen = main.getCurrentFragment().getView();
        screen.findViewById(R.id.container_year).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FilterYearDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
        RecyclerView years = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> years.getChildCount() > 0, 5000));
        // A year is picked and the back arrow tapped before the pick is applied (300 ms later).
        assertTrue(AppDriver.tapRow(years.getChildAt(0)));
        screen.findViewById(R.id.image_back).performClick();
        assertTrue(AppDriver.waitFor(() -> !(main.getCurrentFragment() instanceof HigherOrLowerFragment), 5000));
        AppDriver.idle(1000);
        assertTrue(main.getCurrentFragment().getView().isShown());
    }
}

/*
 * Exercises the stats calculator screen against a server that AppDriver starts once for the class.
 * Each test launches the app, accepts the agreement, and opens the calculator from the bottom bar
 * by its title. The two search tests type a name into the search field and poll the child
 * fragments for a results list. One taps the first row and waits for the loaded player and his
 * card, the other presses back straight after the tap. The third test opens the year dropdown by
 * its title and picks the second recent year.
 */
package com.renvevan.mvp.stats_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.FilterFormatter;
import app.core.RenvevanUrls;

/**
 * Job 33, stats calculator: a name typed into the calculator's search lists the server's players,
 * and the one tapped is loaded from the server and becomes the calculator's player, his card
 * naming his club.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StatsCalculatorPickTest {

    @BeforeClass
    public static void server() throws Exception {
        // Shared by all three tests; the search and the player load both ask this server.
        AppDriver.startServer();
    }

    @Test
    public void playerPickedInSearchBecomesTheCalculatorsPlayer() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // AppDriver.open finds the bottom bar entry by its title text.
        AppDriver.open(main, main.getString(R.string.stats_calculator_bottom_bar_title));
        assertTrue(main.getCurrentFragment() instanceof StatsCalculatorFragment);
        StatsCalculatorFragment fragment = (StatsCalculatorFragment) main.getCurrentFragment();

        ((EditText) fragment.getView().findViewById(R.id.search_panel_value)).setText("Alvo");
        // A one-slot array lets the polling lambda store the list it finds, since a lambda cannot
        // assign a local variable.
        RecyclerView[] results = {null};
        assertTrue(AppDriver.waitFor(() -> {
            // Each child fragment overwrites the slot in turn, so the last child decides; one with
            // no view leaves null, and polling continues.
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                results[0] = child.getView() == null ? null : child.getView().findViewById(R.id.search_results_list);
            }
            // The list must exist, have an adapter, and hold at least one result before the wait
            // ends.
            return results[0] != null && results[0].getAdapter() != null && results[0].getAdapter().getItemCount() > 0;
        }, 10000));
        // The results show over the calculator, their rows laid out where they are tapped.
        assertTrue(AppDriver.waitFor(() -> results[0].getHeight() > 0 && results[0].getChildCount() > 0
                && results[0].getChildAt(0).getHeight() > 0, 10000));
        // The click goes to the row's layout_main view, which takes the row's taps.
        results[0].getChildAt(0).findViewById(R.id.layout_main).performClick();

        // The pick is done only when the player is loaded with an id, not just when the row was
        // tapped.
        assertTrue(AppDriver.waitFor(() -> fragment.getPlayer() != null && fragment.getPlayer().getPlayerId() != null, 10000));
        assertTrue(fragment.getPlayer().getPlayerName().startsWith("Alvo"));
        // The loaded player must belong to the current version's year, the same value RenvevanUrls
        // uses for its routes.
        assertEquals(RenvevanUrls.getVersion(), fragment.getPlayer().getYear());
        // The calculator shows the player: his card and fields over the stats grid.
        View header = fragment.getView().findViewById(R.id.layout_header_selection);
        // The header must be shown and the card measured; a zero height would mean the card was
        // never laid out.
        assertTrue(AppDriver.waitFor(() -> header.isShown() && fragment.getView().findViewById(R.id.player_card).getHeight() > 0, 10000));
        // Exactly one club name must be drawn on the card, so the club is neither missing nor
        // doubled.
        assertEquals(1, AppDriver.clubNamesDrawn(fragment.getView().findViewById(R.id.player_card)).size());
        RecyclerView stats = fragment.getView().findViewById(R.id.recycler_full_stats);
        // The full stats grid must also lay out rows of its own below the card.
        assertTrue(AppDriver.waitFor(() -> stats.getChildCount() > 0 && stats.getHeight() > 0, 10000));
    }

    /** Back while the tapped player still loads: his record arrives after the calculator is gone, and the app goes on. */
    @Test
    public void backWhileThePickedPlayerLoads() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.stats_calculator_bottom_bar_title));
        StatsCalculatorFragment fragment = (StatsCalculatorFragment) main.getCurrentFragment();
        ((EditText) fragment.getView().findViewById(R.id.search_panel_value)).setText("Alvo");
        // Same one-slot polling as the first test, but it waits for a laid-out row directly.
        RecyclerView[] results = {null};
        assertTrue(AppDriver.waitFor(() -> {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                results[0] = child.getView() == null ? null : child.getView().findViewById(R.id.search_results_list);
            }
            return results[0] != null && results[0].getChildCount() > 0 && results[0].getChildAt(0).getHeight() > 0;
        }, 10000));
        results[0].getChildAt(0).findViewById(R.id.layout_main).performClick();
        // Back is pressed at once, while the tapped player's request is still in flight.
        main.getOnBackPressedDispatcher().onBackPressed();
        // A null view means the calculator's view has been destroyed by the back press.
        assertTrue(AppDriver.waitFor(() -> fragment.getView() == null, 10000));
        // Three seconds let the late answer arrive after the view is gone; the test passes as long
        // as nothing throws while it lands.
        AppDriver.idle(3000);
    }

    /** Tapping the year beside the calculator's search opens its year list on the calculator. */
    @Test
    public void tappingTheYearOpensTheYearList() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.stats_calculator_bottom_bar_title));
        assertTrue(main.getCurrentFragment() instanceof StatsCalculatorFragment);
        View screen = main.getCurrentFragment().getView();

        // tap finds a view by its text under the screen and reports whether it found one to click.
        assertTrue(AppDriver.tap(screen, main.getString(R.string.evolution_year_title)));
        // The year list opens on the calculator itself, so the current fragment must not change.
        assertTrue(main.getCurrentFragment() instanceof StatsCalculatorFragment);
        assertTrue(AppDriver.shown(screen, R.id.layout_years_dropdown));
        // Index 1 is the second of the recent year options, so the list must offer at least two
        // years.
        String earlier = FilterFormatter.getRecentYearOptions()[1];
        List<String> years = AppDriver.visibleTexts(screen.findViewById(R.id.layout_years_dropdown_list));
        assertTrue(years.toString(), years.contains(earlier));

        // The tap is limited to the dropdown list, so the same text elsewhere on the screen is not
        // clicked.
        assertTrue(AppDriver.tap(screen.findViewById(R.id.layout_years_dropdown_list), earlier));
        // The picked year must then show in the year field beside the search.
        assertEquals(earlier, ((TextView) screen.findViewById(R.id.text_year)).getText().toString());
    }
}

/*
 * Drives the compare screens through Robolectric against a server that is started once for the
 * whole class. Each test launches the app and reaches compare in one of two ways: by registering a
 * FragmentRequest, or by going through the side menu. Rows come either from hand-built search
 * players or from picks in the player search, and the tests then check what the screens hold and
 * draw. Saved sets live in PreferencesManager's compare store, which is shared across tests, so a
 * test that saves clears that store first. The middleOf and bottomOf helpers turn view positions
 * into single numbers for the layout checks.
 */
package com.renvevan.mvp.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.compare.load.CompareLoadFragment;
import com.renvevan.mvp.compare.search.CompareSearchFragment;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppServices;
import app.core.CompareItem;
import app.core.ComparePlayerEvent;
import app.core.ComparePlayerItem;
import app.core.Countable;
import app.core.FragmentRequest;
import app.core.ItemListAdapter;
import app.core.PositionRatingItem;
import app.core.PreferencesManager;
import app.core.RenvevanUrls;
import app.core.ViewUtils3;

/**
 * Job 10, compare: a set saved on the phone under a name is listed by the load screen, and
 * picking it refills the compare screen with its players, fetched from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CompareTest {

    /**
     * Runs once, before the first test of the class, so that every launch below finds the server
     * already up.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /**
     * Builds a compare row from only a player id and the current version year. The row carries no
     * player information of its own. The loaded screen has to fetch it, which the later
     * assertNotNull on getPlayerInformation checks.
     */
    private static ComparePlayerItem row(String id) {
        SearchPlayer player = new SearchPlayer();
        player.setId(id);
        player.setYear(RenvevanUrls.getVersion());
        return new ComparePlayerItem(player, null, null, 0);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedSetLoadsBackWithItsPlayers() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // Empties the store so that the set saved below is the only entry, and get(0) then reads
        // exactly that set.
        PreferencesManager.clearCompareLocallySaved();
        // Opens compare directly with an empty Bundle, without going through the side menu.
        AppServices.register(new FragmentRequest(CompareFragment.class, new Bundle()));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareFragment, 5000));
        CompareFragment compare = (CompareFragment) main.getCurrentFragment();

        ArrayList<Countable> rows = new ArrayList<>();
        rows.add(row("10000"));
        rows.add(row("10010"));
        rows.add(row("10040"));
        // Saves three rows (ids 10000, 10010 and 10040), which is why the saved set must hold
        // three records.
        compare.getPresenter().promptSaveToPhone(rows);
        AppDriver.idle(500);
        Dialog save = ShadowDialog.getLatestDialog();
        // The name sheet sits at the bottom, its title, field and buttons in
        // it; saving without a name shows why not.
        View sheet = save.findViewById(R.id.layout_popup);
        // bottomOf measures in window coordinates, so it equals the decor view's height only when
        // the sheet reaches the window's bottom edge.
        assertTrue(AppDriver.waitFor(() -> sheet.isShown() && bottomOf(sheet) == save.getWindow().getDecorView().getHeight(), 5000));
        assertTrue(AppDriver.visibleTexts(sheet).containsAll(java.util.List.of(main.getString(R.string.compare_save_title_24),
                main.getString(R.string.word_cancel), main.getString(R.string.word_save))));
        assertTrue(save.findViewById(R.id.edit_name).getHeight() > 0);
        // The name field is still empty here, so the tap must keep the dialog open and show the
        // empty-name message rather than save.
        assertTrue(AppDriver.tap(sheet, main.getString(R.string.word_save)));
        assertTrue(save.findViewById(R.id.text_empty_name).isShown());
        ((EditText) save.findViewById(R.id.edit_name)).setText("Three cards");
        // With a name in place, the save button is clicked directly instead of being found by its
        // text.
        save.findViewById(R.id.text_save).performClick();
        AppDriver.idle(500);

        // Reads the phone store itself, checking the saved name and record count without going
        // through the load screen.
        CompareItem saved = PreferencesManager.getCompareLocallySaved().get(0);
        assertEquals("Three cards", saved.getName());
        assertEquals(3, saved.getRecords().size());

        // Goes through the presenter to reach the load screen, whose first row is the set just
        // saved.
        compare.getPresenter().openLoadFromPhone();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareLoadFragment, 5000));
        RecyclerView list = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, 5000));
        // Tapping the row's main layout, not the row view itself, is what picks the set.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_main).performClick();

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareFragment, 5000));
        RecyclerView players = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        // Three player rows, then the empty slot for one more.
        assertTrue(AppDriver.waitFor(() -> players.getAdapter() != null && players.getAdapter().getItemCount() == 4, 10000));
        // Item 0 is the first saved record, so its id must match the first row that was built.
        ComparePlayerItem first = (ComparePlayerItem) ((app.core.ItemListAdapter) players.getAdapter()).getItem(0);
        assertEquals("10000", first.getSearchPlayer().getId());
        assertNotNull(first.getPlayerInformation());
        // The restored column draws the player's card: the card takes the player the server sent,
        // his name, rating and league.
        assertTrue(AppDriver.waitFor(() -> players.findViewHolderForAdapterPosition(0) != null, 5000));
        GenerationsPitchCardView card = players.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_player);
        assertTrue(AppDriver.waitFor(() -> card.getPlayer() != null && card.getPlayer().getLeague() != null, 5000));
        // The card must show the rating and league from the fetched player information, not from
        // the bare search row.
        assertEquals(first.getPlayerInformation().getPlayerRating(), card.getPlayer().getRating());
        assertEquals(first.getPlayerInformation().getLeague(), card.getPlayer().getLeague());
        assertTrue(card.isShown() && card.getWidth() > 0 && card.getHeight() > 0);

        // Full stats: a row reads the stat's name and value on one line, level with the same row
        // of the next player.
        assertTrue(AppDriver.tap(main.getCurrentFragment().getView(), main.getString(R.string.compare_tab_full_stats)));
        // The second column has to exist too, since each stat row is compared against the same row
        // of the next player.
        assertTrue(AppDriver.waitFor(() -> players.findViewHolderForAdapterPosition(1) != null, 5000));
        RecyclerView stats = players.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_full_stats);
        RecyclerView next = players.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler_full_stats);
        assertTrue(AppDriver.waitFor(() -> stats.getChildCount() > 0 && next.getChildCount() > 0
                && stats.getChildAt(0).isShown() && next.getChildAt(0).isShown(), 10000));
        View row = stats.getChildAt(0);
        TextView name = row.findViewById(R.id.row_stat_name);
        TextView value = row.findViewById(R.id.row_stat_value);
        TextView nextValue = next.getChildAt(0).findViewById(R.id.row_stat_value);
        // Exactly two visible texts means the row holds the stat name and value and nothing else.
        assertEquals(2, AppDriver.visibleTexts(row).size());
        assertTrue(AppDriver.visibleTexts(row).containsAll(java.util.List.of(name.getText().toString(), value.getText().toString())));
        assertTrue(name.getWidth() > 0 && value.getWidth() > 0 && nextValue.isShown());
        // Allows 2 pixels of rounding between vertical middles. For example, a name at y 100 with
        // height 41 has its middle at 120, and a value at y 99 with height 44 has its middle at
        // 121; the difference is 1, so the check passes.
        assertTrue(Math.abs(middleOf(name) - middleOf(value)) <= 2 && Math.abs(middleOf(value) - middleOf(nextValue)) <= 2);
        // A row shorter than three name heights rules out the name and value stacking or wrapping
        // onto several lines.
        assertTrue(row.getHeight() < 3 * name.getHeight());
        // Scrolled, the strip of the players' cards shows over the list, each name readable on its band.
        main.getCurrentFragment().getView().findViewById(R.id.scrollview_main).scrollTo(0, 300);
        RecyclerView top = main.getCurrentFragment().getView().findViewById(R.id.recycler_top);
        assertTrue(AppDriver.waitFor(() -> top.isShown() && top.findViewHolderForAdapterPosition(0) != null, 5000));
        View band = top.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_top_player);
        TextView topName = band.findViewById(R.id.text_name);
        // Reads the band's pixel at (1, 1) as the ground color, and requires a contrast of at
        // least 3 against the name's text color.
        assertTrue(topName.isShown() && AppDriver.contrast(topName.getCurrentTextColor(), AppDriver.pixel(band, 1, 1)) >= 3);
        AppDriver.screenshot(main, new File("target/compare-full-stats.png"));
    }

    /**
     * Position ratings: each column shows its own player's ratings, and one below the best of the
     * compared players is dimmed.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void ratingsTabShowsEachPlayersOwnRatings() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppServices.register(new FragmentRequest(CompareFragment.class, new Bundle()));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareFragment, 5000));
        RecyclerView players = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        // Two players are added one at a time. Each event must add exactly one row before the next
        // event is sent, because count is read before each addition.
        for (String id : new String[]{"10010", "10130"}) {
            int count = players.getAdapter().getItemCount();
            // Cards of a year before the meta ratings list their position ratings.
            SearchPlayer player = row(id).getSearchPlayer();
            player.setYear("25");
            AppServices.register(new ComparePlayerEvent(player));
            assertTrue(AppDriver.waitFor(() -> players.getAdapter().getItemCount() == count + 1, 10000));
        }
        // Switches to the position ratings tab; the expected values come from each row's player
        // information below.
        main.getCurrentFragment().getView().findViewById(R.id.text_tab_rpp).performClick();
        // getRppValues gives each player's ratings keyed by position, the same key each rating
        // item reports.
        Map<String, Integer> first = ViewUtils3.getRppValues(((ComparePlayerItem) ((ItemListAdapter) players.getAdapter()).getItem(0)).getPlayerInformation());
        Map<String, Integer> second = ViewUtils3.getRppValues(((ComparePlayerItem) ((ItemListAdapter) players.getAdapter()).getItem(1)).getPlayerInformation());
        // Counts the dimmed values across both columns. At least one must occur, so the dimming
        // rule is exercised and not only the undimmed case.
        int below = 0;
        for (int column = 0; column < 2; column++) {
            Map<String, Integer> own = column == 0 ? first : second, other = column == 0 ? second : first;
            // The column index is copied into an effectively final variable so the wait lambda can
            // use it.
            int at = column;
            assertTrue(AppDriver.waitFor(() -> players.findViewHolderForAdapterPosition(at) != null
                    && ((RecyclerView) players.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.recycler_rpp)).getChildCount() > 0, 10000));
            RecyclerView ratings = players.findViewHolderForAdapterPosition(column).itemView.findViewById(R.id.recycler_rpp);
            for (int i = 0; i < ratings.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder rating = ratings.findViewHolderForAdapterPosition(i);
                String position = ((PositionRatingItem) ((ItemListAdapter) ratings.getAdapter()).getItem(i)).getRpp().getPositionKey();
                // Skips positions whose holder is not laid out and positions missing from either
                // player's map, since neither can be compared.
                if (rating == null || own.get(position) == null || other.get(position) == null) continue;
                TextView value = rating.itemView.findViewById(R.id.text_value);
                assertEquals(position, String.valueOf(own.get(position)), value.getText().toString());
                boolean lower = own.get(position) < other.get(position);
                // A value strictly below the other player's is drawn at alpha 0.5, and any other
                // value at 1.0. For example, 84 against 86 gives 0.5, while 86 against 86 gives
                // 1.0.
                assertEquals(position, lower ? 0.5f : 1.0f, value.getAlpha(), 0.01f);
                // Adds 1 to the dimmed count for each value below the other player's.
                below += lower ? 1 : 0;
            }
        }
        assertTrue(below > 0);
    }

    /** The vertical middle of the view on the screen. */
    private static int middleOf(View view) {
        // Uses screen coordinates so that views in different parents can be compared. For example,
        // y 200 with height 45 gives 222, because the integer division drops the half.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1] + view.getHeight() / 2;
    }

    /**
     * Tapping the empty slot opens the player search; a name typed there lists the cards it
     * matches, and tapping one closes the search and adds that card to the comparison.
     */
    @Test
    public void searchedPlayerJoinsTheComparison() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.drawer_players_24));
        AppDriver.open(main, main.getString(R.string.compare_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareFragment, 5000));
        // The screen is kept so that its save word and folder can be reached again after the
        // search closes.
        View screen = main.getCurrentFragment().getView();
        // Its top bar offers load and save, its tabs carry their words, its list has room.
        assertTrue(AppDriver.visibleTexts(screen).containsAll(java.util.List.of(main.getString(R.string.word_save),
                main.getString(R.string.compare_tab_full_stats), main.getString(R.string.compare_tab_price))));
        View folder = screen.findViewById(R.id.image_folder);
        assertTrue(folder.isShown() && folder.getWidth() > 0 && folder.getHeight() > 0);
        RecyclerView players = screen.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> players.getChildCount() > 0 && players.getChildAt(0).getHeight() > 0, 5000));
        assertTrue(AppDriver.waitFor(() -> players.findViewHolderForAdapterPosition(0) != null, 5000));
        // On a fresh screen, position 0 is the empty slot, so this click opens the search.
        players.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_main).performClick();

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareSearchFragment, 5000));
        View search = main.getCurrentFragment().getView();
        // The search covers compare, and its title is light on it.
        assertTrue(search.getBackground() != null);
        // A luminance above 0.5 counts the title color as light.
        assertTrue(android.graphics.Color.luminance(((android.widget.TextView) search.findViewById(R.id.text_title)).getCurrentTextColor()) > 0.5f);
        ((EditText) search.findViewById(R.id.edit_search)).setText("Alvo");
        RecyclerView results = search.findViewById(R.id.recycler_left);
        // Row 0 is the space under the column titles.
        assertTrue(AppDriver.waitFor(() -> results.findViewHolderForAdapterPosition(1) != null, 10000));
        View row = results.findViewHolderForAdapterPosition(1).itemView;
        // The first visible text of the row must start with the typed name.
        assertTrue(AppDriver.visibleTexts(row).get(0).startsWith("Alvo"));
        // The picked player's id is read from the adapter before the tap, so the added row can be
        // matched to it afterwards.
        String picked = ((app.core.SearchPlayerItem) ((app.core.ItemListAdapter) results.getAdapter()).getItem(1)).getPlayer().getId();
        row.findViewById(R.id.layout_inner).performClick();

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareFragment, 5000));
        // Two items means the added player plus the trailing empty slot.
        assertTrue(AppDriver.waitFor(() -> players.getAdapter().getItemCount() == 2, 10000));
        ComparePlayerItem added = (ComparePlayerItem) ((app.core.ItemListAdapter) players.getAdapter()).getItem(0);
        assertEquals(picked, added.getSearchPlayer().getId());
        assertNotNull(added.getPlayerInformation());
        // The added player's column shows his card and stats.
        assertTrue(AppDriver.waitFor(() -> players.findViewHolderForAdapterPosition(0) != null
                && players.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_player).getWidth() > 0, 10000));
        View column = players.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(column.getHeight() > 0 && !AppDriver.visibleTexts(column).isEmpty());

        // A second searched card joins; with two players the save word shows.
        assertTrue(AppDriver.waitFor(() -> players.findViewHolderForAdapterPosition(1) != null, 5000));
        // The slot (maybe the holder tapped before) ignores a tap within a second of its last one.
        Thread.sleep(1100);
        // Both a real sleep and an idle of the same length pass before the tap, covering the
        // one-second window described above.
        AppDriver.idle(1100);
        View slot = players.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_main);
        assertTrue(slot.isShown() && slot.getWidth() > 0);
        slot.performClick();
        // If the search does not open, the failure message names the current fragment and item 1.
        assertTrue("now " + main.getCurrentFragment() + " item " + ((app.core.ItemListAdapter) players.getAdapter()).getItem(1),
                AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareSearchFragment, 5000));
        View again = main.getCurrentFragment().getView();
        ((EditText) again.findViewById(R.id.edit_search)).setText("Alvo");
        RecyclerView more = again.findViewById(R.id.recycler_left);
        // Takes row 2, the result after the one taken in the first search.
        assertTrue(AppDriver.waitFor(() -> more.findViewHolderForAdapterPosition(2) != null, 10000));
        more.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout_inner).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareFragment, 5000));
        // Three items means two players plus the empty slot.
        assertTrue(AppDriver.waitFor(() -> players.getAdapter().getItemCount() == 3, 10000));
        AppDriver.idle(300);

        // Save keeps the comparison on the phone under a name; the folder lists it.
        PreferencesManager.clearCompareLocallySaved();
        assertTrue(AppDriver.tap(screen, main.getString(R.string.word_save)));
        Dialog asked = ShadowDialog.getLatestDialog();
        // When the latest dialog already has a name field, the save went straight to naming.
        // Otherwise an options dialog comes first, and choosing the phone leads on to the name
        // dialog.
        if (asked.findViewById(R.id.edit_name) == null) {
            // A comparison of this year's cards may go to the phone or the account.
            assertTrue("options: " + AppDriver.visibleTexts(asked.getWindow().getDecorView()),
                    AppDriver.tap(asked.getWindow().getDecorView(), main.getString(R.string.compare_two_options_my_phone)));
        }
        // Read again, because after the options step the latest dialog is a new one.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit_name)).setText("Alvo alone");
        name.findViewById(R.id.text_save).performClick();
        AppDriver.idle(500);
        // The folder asks the same phone-or-account question, and choosing the phone opens the
        // load screen.
        folder.performClick();
        AppDriver.idle(500);
        assertTrue(AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.compare_two_options_my_phone)));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareLoadFragment, 5000));
        RecyclerView sets = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        // Needs the saved name among the list's texts and a first row with a real height.
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(sets).contains("Alvo alone") && sets.getChildAt(0).getHeight() > 0, 5000));
    }

    /** The empty slot keeps its width when the list binds it again. */
    @Test
    public void emptySlotKeepsItsWidthWhenRebound() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppServices.register(new FragmentRequest(CompareFragment.class, new Bundle()));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareFragment, 5000));
        RecyclerView players = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> players.getAdapter() != null && players.getAdapter().getItemCount() > 0, 5000));
        // The last position is the empty slot that follows the player rows; on a fresh screen with
        // one item, last is 0.
        int last = players.getAdapter().getItemCount() - 1;
        assertTrue(AppDriver.waitFor(() -> players.findViewHolderForAdapterPosition(last) != null
                && players.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.layout_main).getWidth() > 0, 5000));
        AppDriver.idle(500);
        // The width is taken after the layout settles and serves as the baseline for the rebinds
        // below.
        int width = players.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.layout_main).getWidth();
        for (int i = 0; i < 2; i++) {
            // Each notifyItemChanged makes the list bind the slot again; two rounds check that its
            // width does not drift from one bind to the next.
            players.getAdapter().notifyItemChanged(last);
            AppDriver.idle(500);
        }
        assertEquals(width, players.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.layout_main).getWidth());
    }

    /** Where the view ends in its window. */
    private static int bottomOf(View view) {
        // Uses window coordinates so the result matches the decor view's height when the view
        // touches the window's bottom.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight();
    }
}

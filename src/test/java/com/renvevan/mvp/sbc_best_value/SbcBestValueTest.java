/*
 * Walks the SBC best value and community solutions screens of the running app, backed by a server
 * started once for the class. The first test saves a squad in the builder. It then moves through
 * the best value list, its category, price and sets filters, and a challenge's details. From there
 * its Solutions link leads into community solutions, whose options dialog and challenge filter are
 * checked. The second test checks that Reset then Apply on the community price filter lifts a
 * range. The helpers read rows from the adapter, check a sheet's panel, open the side menu's SBC
 * submenu and find the first results item of a type.
 */
package com.renvevan.mvp.sbc_best_value;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.builder.BuilderFragment;
import com.renvevan.mvp.select_player.SelectPlayerTabsFragment;
import com.renvevan.mvp.sbc_community.SbcCommunityFragment;
import com.renvevan.mvp.tactic_builder.dialogs.publication.TacticsNudgeDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.PlayersListFirstItem;
import app.core.SbcBestValueModel;
import app.core.SbcCommunityItem;

/**
 * Job 19: the side menu's SBC submenu opens the best value challenges and the community
 * solutions, each listing what the server answers. The best value list's category and price filters
 * show their choices (a picked price range turns green and fills the fields), a row opens its
 * challenge's details with the set's totals and price chart, the sets filter lists the server's
 * sets and a pick narrows the list to that set, a challenge's Solutions open the community solutions
 * narrowed to its set and challenge by chips that remove one by one, and a community solution opens its options. The
 * community solutions list also when the user has saved a squad in the builder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SbcBestValueTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void bestValueAndCommunitySolutionsListTheServersChallenges() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // The squad is saved before any SBC screen opens, so the community list later contains
        // "Builder XI".
        saveBuilderSquad(main);
        openSbcSubMenu(main);
        AppDriver.open(main, main.getString(R.string.drawer_sbc_best_value));
        // first returns null until the results list has attached children, so this waits for the
        // fragment and for a row of the best value type on screen.
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SbcBestValueFragment
                && first(main.getCurrentFragment().getView(), SbcBestValueModel.class) != null, 10000));
        // This row's set name is the reference: it must appear now, and it must disappear once
        // another set is picked.
        SbcBestValueModel best = first(main.getCurrentFragment().getView(), SbcBestValueModel.class);
        assertTrue(AppDriver.visibleTexts(main.getCurrentFragment().getView()).contains(best.getChallenge().getSetName()));
        // A row shows its week of solution prices as a chart, with the last change beside it.
        LineChart chart = main.getCurrentFragment().getView().findViewById(R.id.chart);
        // More than one entry means the chart has at least two points to join into a line.
        assertTrue(chart.getHeight() > 0 && chart.getData() != null && chart.getData().getEntryCount() > 1);
        assertTrue(main.getCurrentFragment().getView().findViewById(R.id.text_graph_delta).getWidth() > 0);

        // The categories, each a tile with its name in dark words.
        main.findViewById(R.id.layout_categories).performClick();
        // The category sheet counts as loaded once its recycler holds more than one tile.
        assertTrue(AppDriver.waitFor(() -> ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recycler)).getChildCount() > 1, 10000));
        TextView category = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.text);
        // Only the red channel of the text color is checked; a value below 100 is taken to mean
        // dark words.
        assertTrue(category.getText().length() > 0 && category.getHeight() > 0 && Color.red(category.getCurrentTextColor()) < 100);
        assertOpaquePanel(ShadowDialog.getLatestDialog());
        // Each sheet is dismissed before the next filter opens, so getLatestDialog then returns
        // the new sheet.
        ShadowDialog.getLatestDialog().dismiss();
        // The price filter: a range picked turns green and fills both fields.
        main.findViewById(R.id.layout_price).performClick();
        AppDriver.idle(1000);
        Dialog price = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.tap(price.getWindow().getDecorView(), main.getString(R.string.price_preset_range_5k_10k)));
        View range = price.findViewById(R.id.text_price_range_2);
        // getCurrent returns the drawable for the view's current state; once selected, the range
        // must draw green_primary.
        assertTrue(range.isSelected() && range.getWidth() > 0 && ((GradientDrawable) range.getBackground().getCurrent()).getColor().getDefaultColor() == main.getColor(R.color.green_primary));
        // Picking the preset fills both fields with grouped numbers rather than the raw 5000 and
        // 10000.
        assertEquals("5,000", ((TextView) price.findViewById(R.id.edit_min_price)).getText().toString());
        assertEquals("10,000", ((TextView) price.findViewById(R.id.edit_max_price)).getText().toString());
        assertTrue(AppDriver.visibleTexts(price.getWindow().getDecorView()).contains(main.getString(R.string.price_preset_max_300k)));
        price.dismiss();
        // A row opens its challenge: requirements, the set's totals and the solution price chart.
        assertTrue(AppDriver.tap(main.getCurrentFragment().getView().findViewById(R.id.recycler_results), best.getChallenge().getSetName()));
        // The isShowing and view checks make the wait skip the dismissed price sheet until the
        // challenge's details dialog has opened.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.text_total_set_prices) != null, 10000));
        AppDriver.idle(500);
        Dialog challenge = ShadowDialog.getLatestDialog();
        List<String> details = AppDriver.visibleTexts(challenge.getWindow().getDecorView());
        assertTrue(details.toString(), details.contains(best.getChallenge().getChallengeName()) && details.contains(main.getString(R.string.sbc_details_total_set_prices)));
        LineChart history = challenge.findViewById(R.id.chart);
        assertTrue(history.isShown() && history.getHeight() > 0 && history.getData().getEntryCount() > 1);
        assertTrue(challenge.findViewById(R.id.text_view_solutions).getHeight() > 0);
        assertOpaquePanel(challenge);
        challenge.dismiss();
        // Idles after the dismiss so the details dialog is gone before the sets filter opens.
        AppDriver.idle(500);

        // The sets filter: a sheet of the server's sets, each row its picture and name; a set
        // picked narrows the list to that set's challenges.
        main.findViewById(R.id.layout_sets).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text) != null, 10000));
        AppDriver.idle(500);
        Dialog sets = ShadowDialog.getLatestDialog();
        assertOpaquePanel(sets);
        List<String> setNames = AppDriver.visibleTexts(sets.findViewById(R.id.recycler));
        assertTrue(AppDriver.visibleTexts(sets.getWindow().getDecorView()).contains(main.getString(R.string.sbc_community_solutions_sets)));
        // At least two set names are needed, so that one of them can differ from the reference
        // set.
        assertTrue(setNames.toString(), setNames.size() > 1 && sets.findViewById(R.id.text).getHeight() > 0 && sets.findViewById(R.id.image).getWidth() > 0);
        // The picked set is the first name that differs from the reference row's, so the narrowing
        // is visible; get throws if no such name is listed.
        String picked = setNames.stream().filter(name -> !name.equals(best.getChallenge().getSetName())).findFirst().get();
        assertTrue(AppDriver.tap(sets.findViewById(R.id.recycler), picked));
        // Polls until the first result belongs to the picked set, since the list does not change
        // at the moment of the tap.
        assertTrue(AppDriver.waitFor(() -> {
            SbcBestValueModel row = first(main.getCurrentFragment().getView(), SbcBestValueModel.class);
            return row != null && picked.equals(row.getChallenge().getSetName());
        }, 10000));
        List<String> narrowed = AppDriver.visibleTexts(main.getCurrentFragment().getView().findViewById(R.id.recycler_results));
        // The list counts as narrowed when the picked set is shown and the reference set is not.
        assertTrue(narrowed.toString(), narrowed.contains(picked) && !narrowed.contains(best.getChallenge().getSetName()));

        // A challenge's Solutions open the community solutions narrowed to its set and challenge,
        // both chips shown; the challenge's chip removed widens them to the set's solutions.
        SbcBestValueModel bestOfSet = first(main.getCurrentFragment().getView(), SbcBestValueModel.class);
        // After narrowing, the first row is a challenge of the picked set; its name is what the
        // community chips and rows are checked against.
        String challengeName = bestOfSet.getChallenge().getChallengeName();
        // Tapping the picked set's text in the results opens that row's challenge details.
        assertTrue(AppDriver.tap(main.getCurrentFragment().getView().findViewById(R.id.recycler_results), picked));
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.text_view_solutions) != null, 10000));
        AppDriver.idle(500);
        assertTrue(AppDriver.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(challengeName));
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_solutions).performClick();
        // Waits for the community fragment and for at least one solution row in its adapter.
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SbcCommunityFragment && !rows(main).isEmpty(), 10000));
        AppDriver.idle(500);
        ViewGroup chips = main.getCurrentFragment().getView().findViewById(R.id.layout_filters_container);
        List<String> chipTexts = AppDriver.visibleTexts(chips);
        // Two chips are expected: the challenge name, and the set chip labelled with the
        // representative string, a colon and the set name.
        assertTrue(chipTexts.toString(), chips.getChildCount() == 2 && chips.getChildAt(0).getWidth() > 0 && chipTexts.contains(challengeName)
                && chipTexts.contains(main.getString(R.string.import_analyzer_set_filter_representative) + ": " + picked));
        assertTrue(rows(main).stream().allMatch(row -> challengeName.equals(row.getRecord().getChallengeName())));
        // The rows' texts are expected to include the challenge name followed by " solution".
        assertTrue(AppDriver.visibleTexts(main.getCurrentFragment().getView().findViewById(R.id.recycler_results)).contains(challengeName + " solution"));
        // Tapping a chip removes it; the list then widens until rows of more than one challenge
        // appear.
        assertTrue(AppDriver.tap(chips, challengeName));
        assertTrue(AppDriver.waitFor(() -> rows(main).stream().map(row -> row.getRecord().getChallengeName()).distinct().count() > 1, 10000));
        AppDriver.idle(500);
        assertTrue(rows(main).stream().allMatch(row -> picked.equals(row.getRecord().getSetName())));
        // No squad name repeats among the rows, so widening the list adds no duplicates.
        assertTrue(rows(main).stream().map(row -> row.getRecord().getSquadName()).distinct().count() == rows(main).size());
        assertEquals(1, chips.getChildCount());
        // Removing the set chip as well leaves no filter, so rows of other sets must appear and no
        // chip may remain.
        assertTrue(AppDriver.tap(chips, main.getString(R.string.import_analyzer_set_filter_representative) + ": " + picked));
        assertTrue(AppDriver.waitFor(() -> rows(main).stream().anyMatch(row -> !picked.equals(row.getRecord().getSetName())), 10000));
        assertEquals(0, chips.getChildCount());

        // The submenu is opened again from the side menu before community solutions is chosen
        // directly.
        openSbcSubMenu(main);
        AppDriver.open(main, main.getString(R.string.drawer_sbc_community_solutions));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SbcCommunityFragment
                && first(main.getCurrentFragment().getView(), SbcCommunityItem.class) != null, 10000));
        SbcCommunityItem solution = first(main.getCurrentFragment().getView(), SbcCommunityItem.class);
        // The first community item's squad name must be visible on screen, not just held in the
        // adapter.
        assertTrue(AppDriver.visibleTexts(main.getCurrentFragment().getView()).contains(solution.getRecord().getSquadName()));
        // The squad saved at the start must be listed among the community solutions.
        assertTrue(rows(main).stream().anyMatch(row -> "Builder XI".equals(row.getRecord().getSquadName())));
        // A solution opens its options: its set, challenge and squad.
        assertTrue(AppDriver.tap(main.getCurrentFragment().getView().findViewById(R.id.recycler_results), solution.getRecord().getSquadName()));
        Dialog options = ShadowDialog.getLatestDialog();
        // The options show the set and the squad through formatted strings filled with the
        // record's names.
        assertTrue(AppDriver.visibleTexts(options.getWindow().getDecorView()).contains(
                main.getString(R.string.sbc_community_options_set, solution.getRecord().getSetName())));
        assertTrue(AppDriver.visibleTexts(options.getWindow().getDecorView()).contains(
                main.getString(R.string.sbc_community_options_squad, solution.getRecord().getSquadName())));
        assertTrue(options.findViewById(R.id.text_squad).getHeight() > 0);
        assertOpaquePanel(options);
        options.dismiss();
        AppDriver.idle(500);

        // The challenges filter: a sheet of the server's challenges by name; one picked (the first
        // named otherwise than the first solution's) narrows the solutions to its own.
        String other = rows(main).stream().map(row -> row.getRecord().getChallengeName())
                .filter(name -> name != null && !name.equals(solution.getRecord().getChallengeName())).findFirst().get();
        // other is the first non-null challenge name that differs from the first solution's, taken
        // before the sheet opens; get throws if every row shares that name.
        main.findViewById(R.id.layout_challenges).performClick();
        // Waits until a sheet with a row text exists, the same readiness check used for the sets
        // filter.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text) != null, 10000));
        AppDriver.idle(500);
        Dialog challenges = ShadowDialog.getLatestDialog();
        assertOpaquePanel(challenges);
        List<String> challengeNames = AppDriver.visibleTexts(challenges.findViewById(R.id.recycler));
        assertTrue(challengeNames.toString(), challengeNames.contains(solution.getRecord().getChallengeName()) && challengeNames.contains(other));
        assertTrue(AppDriver.tap(challenges.findViewById(R.id.recycler), other));
        // Polls until the list is non-empty and every row belongs to the picked challenge.
        assertTrue(AppDriver.waitFor(() -> !rows(main).isEmpty() && rows(main).stream().allMatch(row -> other.equals(row.getRecord().getChallengeName())), 10000));
        List<String> shown = AppDriver.visibleTexts(main.getCurrentFragment().getView().findViewById(R.id.recycler_results));
        // The first solution's squad must be gone, because its challenge differs from the one
        // picked.
        assertTrue(shown.toString(), shown.contains(other + " solution") && !shown.contains(solution.getRecord().getSquadName()));
    }

    /**
     * This test saves no squad and does not sign in; it needs only some community rows to exist.
     */
    @Test
    public void communityPriceResetAndApplyClearsTheRange() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        openSbcSubMenu(main);
        AppDriver.open(main, main.getString(R.string.drawer_sbc_community_solutions));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SbcCommunityFragment && !rows(main).isEmpty(), 10000));
        ViewGroup chips = main.getCurrentFragment().getView().findViewById(R.id.layout_filters_container);
        // A range picked and applied shows as a chip.
        main.findViewById(R.id.layout_price).performClick();
        AppDriver.idle(1000);
        Dialog price = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.tap(price.getWindow().getDecorView(), main.getString(R.string.price_preset_range_5k_10k)));
        AppDriver.idle(500);
        price.findViewById(R.id.text_apply).performClick();
        // Applying a picked range adds exactly one chip.
        assertTrue(AppDriver.waitFor(() -> chips.getChildCount() == 1, 10000));
        AppDriver.idle(500);
        // The chip texts are kept so they can be compared after the reset.
        List<String> ranged = AppDriver.visibleTexts(chips);
        // Reset then Apply lifts that range: the chip no longer shows it.
        main.findViewById(R.id.layout_price).performClick();
        AppDriver.idle(1000);
        Dialog again = ShadowDialog.getLatestDialog();
        // Reset is tapped on the reopened sheet, and then Apply commits the cleared range.
        again.findViewById(R.id.text_reset).performClick();
        AppDriver.idle(500);
        again.findViewById(R.id.text_apply).performClick();
        // Passes once the chip texts differ from the kept ones, whether the chip's text changed or
        // the chip is gone.
        assertTrue(ranged.toString(), AppDriver.waitFor(() -> !AppDriver.visibleTexts(chips).equals(ranged), 10000));
    }

    /** The user signs in and saves a squad of one player in the builder. */
    private static void saveBuilderSquad(GlobalActivity main) throws InterruptedException {
        // Signs in first and waits for the data controller to report a login before the builder
        // opens.
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 10000));
        AppDriver.open(main, main.getString(R.string.bottom_bar_title_builder));
        ViewGroup pitch = main.findViewById(R.id.builder_pitch_view);
        // Waits until the pitch holds 11 child views, then taps the card of the child at index 9
        // to open player selection.
        assertTrue(AppDriver.waitFor(() -> pitch.getChildCount() == 11, 20000));
        pitch.getChildAt(9).findViewById(R.id.pitch_card_view).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SelectPlayerTabsFragment, 20000));
        RecyclerView players = main.getCurrentFragment().getView().findViewById(R.id.recycler_view);
        // A one-element array lets the polling lambda record the row, since a lambda can capture
        // only effectively final locals.
        View[] row = new View[1];
        assertTrue(AppDriver.waitFor(() -> {
            // Scans the attached children and maps each to its adapter position. It stops at the
            // first child whose item is a PlayersListFirstItem; children that don't match leave
            // the slot null.
            for (int i = 0; i < players.getChildCount() && row[0] == null; i++) {
                Object item = ((ItemListAdapter) players.getAdapter()).getItem(players.getChildAdapterPosition(players.getChildAt(i)));
                row[0] = item instanceof PlayersListFirstItem ? players.getChildAt(i) : null;
            }
            return row[0] != null;
        }, 20000));
        AppDriver.tapRow(row[0]);
        // Picking the player returns to the builder, where the squad can be saved.
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BuilderFragment, 20000));
        // The save icon asks for a squad name in a dialog, which is taken as the latest dialog
        // after idling.
        main.findViewById(R.id.image_save).performClick();
        AppDriver.idle(1000);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit_text)).setText("Builder XI");
        assertTrue(AppDriver.tap(name.getWindow().getDecorView(), main.getString(R.string.word_save)));
        // Saving under the typed name is confirmed by the nudge dialog, which is dismissed so
        // later taps reach the app.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TacticsNudgeDialog, 10000));
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.idle(500);
    }

    /** The community solutions listed. */
    private static List<SbcCommunityItem> rows(GlobalActivity main) {
        // Reads the adapter's items rather than the attached views, so rows scrolled off screen
        // count too, and keeps only the community items.
        RecyclerView list = main.getCurrentFragment().getView().findViewById(R.id.recycler_results);
        List<SbcCommunityItem> rows = new java.util.ArrayList<>();
        for (Countable item : ((ItemListAdapter) list.getAdapter()).getItems()) {
            if (item instanceof SbcCommunityItem) {
                rows.add((SbcCommunityItem) item);
            }
        }
        return rows;
    }

    /** A sheet's panel shows, with a size and an opaque background. */
    private static void assertOpaquePanel(Dialog dialog) {
        View popup = dialog.findViewById(R.id.layout_popup);
        assertTrue(popup.isShown() && popup.getWidth() > 0 && popup.getHeight() > 0);
        // Only a ColorDrawable with alpha 255 passes; any other drawable type fails the check.
        assertTrue(popup.getBackground() instanceof ColorDrawable && ((ColorDrawable) popup.getBackground()).getAlpha() == 255);
    }

    /** The home shows an "SBCs" tile too: the submenu row is the side menu's. */
    private static void openSbcSubMenu(GlobalActivity main) {
        AppDriver.openBurgerMenu(main);
        AppDriver.tap(main.findViewById(R.id.leftmenu_view), main.getString(R.string.nav_sbcs));
        // Idles so the submenu's rows are in place before the caller opens an entry.
        AppDriver.idle(500);
    }


    /**
     * Returns null while the results list has no attached children, even if its adapter holds
     * items, so callers that poll wait for rows on screen. Otherwise it returns the first adapter
     * item of the given type, or null if there is none.
     */
    private static <T> T first(View screen, Class<T> type) {
        RecyclerView list = screen.findViewById(R.id.recycler_results);
        if (list.getChildCount() == 0) {
            return null;
        }
        for (Countable item : ((ItemListAdapter) list.getAdapter()).getItems()) {
            if (type.isInstance(item)) {
                return type.cast(item);
            }
        }
        return null;
    }
}

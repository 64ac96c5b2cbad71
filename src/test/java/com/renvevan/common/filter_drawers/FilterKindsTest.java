/*
 * Checks the filter drawers in two ways. First, each drawer dialog is built on its own with a
 * callback that collects its FilterParams into one shared list. pick then drives the drawer and
 * reads that list back through ViewUtils3.serializeFilters as a key-to-value map, so the
 * assertions can check parameter values. Other tests drive the stats, play styles and versions
 * drawers directly. The last test goes through the global search into the side filter drawer and
 * checks the chips it shows and the players listed after Apply.
 */
package com.renvevan.common.filter_drawers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.build.FilterBuildDialog;
import com.renvevan.common.filter_drawers.combo.FilterComboDialog;
import com.renvevan.common.filter_drawers.misc.FilterMiscDialog;
import com.renvevan.common.filter_drawers.playstyles.FilterPlayStylesDialog;
import com.renvevan.common.filter_drawers.price.FilterPriceDialog;
import com.renvevan.common.filter_drawers.roles.FilterRolesDialog;
import com.renvevan.common.filter_drawers.skill_wf.FilterSkillWfDialog;
import com.renvevan.common.filter_drawers.stats.FilterStatsDialog;
import com.renvevan.common.filter_drawers.version.FilterVersionDialog;
import com.renvevan.common.filter_drawers.workrate.FilterWorkRateDialog;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.filtered_search.FilteredSearchFragment;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.mvp.search_and_filters.SearchAndFiltersFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.core.AppServices;
import app.core.FilterParam;
import app.core.MinPlusPsFilter;
import app.core.MinPsFilter;
import app.core.RenvevanUrls;
import app.core.ViewUtils3;
import x.OpenFiltersEvent;

/**
 * The filter kinds' rules: what the user picks in each drawer becomes the search's parameters; in
 * the search's filter drawer, the card versions, foot and work rates rows open and their picks
 * apply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp")
public class FilterKindsTest {

    /**
     * Every drawer's callback here is applied::addAll. pick clears the list before each drawer, so
     * each map reflects one drawer alone. JUnit makes a new instance per test, so the list never
     * carries over between tests.
     */
    private final List<FilterParam> applied = new ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** Shows the drawer, taps the views, types the texts (id, text pairs) and applies. */
    private Map<String, String> pick(Dialog drawer, int[] taps, Object... texts) {
        applied.clear();
        // The drawer is shown, and the looper idled, before any view is looked up, so its views
        // exist and are laid out when clicked.
        drawer.show();
        AppDriver.idle(500);
        for (int id : taps) {
            drawer.findViewById(id).performClick();
            AppDriver.idle(100); // the drawers take one tap a frame
        }
        // texts are read in pairs: an Integer view id, then the String to type. An odd count
        // throws ArrayIndexOutOfBoundsException, and a swapped pair throws ClassCastException.
        for (int i = 0; i < texts.length; i += 2) {
            ((EditText) drawer.findViewById((Integer) texts[i])).setText((String) texts[i + 1]);
        }
        // Apply is what fires the drawer's callback. The second of idle afterwards lets that
        // callback fill applied before it is serialized.
        drawer.findViewById(R.id.text_apply).performClick();
        AppDriver.idle(1000);
        return ViewUtils3.serializeFilters(applied);
    }

    @Test
    public void drawersTurnPicksIntoSearchParameters() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());

        Map<String, String> price = pick(new FilterPriceDialog(main, null, null, applied::addAll), new int[]{R.id.text_price_range_3});
        // containsValue is used because only the value is pinned here: the third price range must
        // come out as "10000-20000", whatever key it is stored under.
        assertTrue("price: " + price, price.containsValue("10000-20000"));

        Map<String, String> workRate = pick(new FilterWorkRateDialog(main, null, applied::addAll),
                new int[]{R.id.text_attacking_high, R.id.text_defensive_low});
        // Attacking High and defensive Low land under two keys of different styles, att_workrate
        // and dwr.
        assertEquals("High", workRate.get("att_workrate"));
        assertEquals("Low", workRate.get("dwr"));

        // The skill row at 4 and the foot row at 3 come back as the strings "4" and "3" under
        // skills and weak_foot.
        Map<String, String> skills = pick(new FilterSkillWfDialog(main, null, applied::addAll), new int[]{R.id.layout_skill_4, R.id.layout_foot_3});
        assertEquals("4", skills.get("skills"));
        assertEquals("3", skills.get("weak_foot"));

        // Nothing is tapped here. The values are typed instead: 2 into the minimum for "++" roles
        // and 5 into the maximum for "+" roles.
        Map<String, String> roles = pick(new FilterRolesDialog(main, null, null, applied::addAll), new int[0],
                R.id.edit_min_roles_plus_plus, "2", R.id.edit_max_roles_plus, "5");
        assertEquals("2", roles.get("minRolePlusPlusCount"));
        assertEquals("5", roles.get("maxRolePlusCount"));

        Map<String, String> combo = pick(new FilterComboDialog(main, null, applied::addAll),
                new int[]{R.id.text_hide_combinations, R.id.text_free_only_combinations});
        assertEquals("1", combo.get("hideCombinations"));
        assertEquals("1", combo.get("freeOnly"));

        Map<String, String> misc = pick(new FilterMiscDialog(main, null, false, null, applied::addAll),
                new int[]{R.id.text_gender_women, R.id.text_real_face_yes});
        assertEquals("women", misc.get("gender"));
        assertEquals("1", misc.get("realFace"));

        // Weights typed as 70 and 80 come back as "70000-80000": each bound is multiplied by 1000
        // and the two are joined with a dash.
        Map<String, String> build = pick(new FilterBuildDialog(main, null, applied::addAll), new int[0],
                R.id.edit_min_weight, "70", R.id.edit_max_weight, "80");
        assertEquals("70000-80000", build.get("weight"));
    }

    /** A stat field low in the stats drawer's list, once focused, scrolls the list up so the keyboard leaves it in view. */
    @Test
    public void focusedStatFieldScrollsTheListAboveTheKeyboard() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        FilterStatsDialog drawer = new FilterStatsDialog(main, null, applied::addAll);
        drawer.show();
        RecyclerView list = drawer.findViewById(R.id.recycler);
        // Waiting for more than two rows ensures the last attached row sits below the first ones,
        // so focusing it has room to push the list.
        assertTrue(AppDriver.waitFor(() -> list.getChildCount() > 2, 5000));
        // The last child is the lowest row laid out, which is the one the keyboard would cover.
        View field = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.edit_min);
        field.requestFocus();
        AppDriver.idle(1000);
        // A positive scroll offset shows that the list moved up from its top once the field took
        // focus.
        assertTrue(list.computeVerticalScrollOffset() > 0);
    }

    /** Tapping the play styles mode already shown keeps the other mode's minimum. */
    @Test
    public void playStylesModeTappedAgainKeepsTheOtherModesMinimum() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());

        // The taps are: minimum 3 in the mode the drawer opens in, a switch to regular, minimum 2,
        // then regular again. The assertions below show the opening mode is the plus one, so
        // tapping regular a second time must not wipe the plus minimum of 3.
        pick(new FilterPlayStylesDialog(main, null, null, applied::addAll),
                new int[]{R.id.text_min_3, R.id.text_regular, R.id.text_min_2, R.id.text_regular});
        String plusMin = null, regularMin = null;
        for (FilterParam param : applied) {
            // Each param's minimum is read through getLeagueId, and the param's class tells which
            // mode it belongs to.
            if (param instanceof MinPlusPsFilter) plusMin = param.getLeagueId();
            if (param instanceof MinPsFilter) regularMin = param.getLeagueId();
        }
        assertEquals("3", plusMin);
        assertEquals("2", regularMin);
    }

    /** On the versions drawer's squads tab a second squad tapped replaces the first, so Apply sends it alone. */
    @Test
    public void squadsTappedInTurnApplyOnlyTheLast() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        List<FilterParam> sent = new ArrayList<>();
        // The callback keeps only the items and ignores the second argument; the other constructor
        // arguments are passed as they stand.
        FilterVersionDialog drawer = new FilterVersionDialog(main, RenvevanUrls.getVersion(), 0, false, true, true, false, 0, null,
                (items, year) -> sent.addAll(items));
        drawer.show();
        AppDriver.idle(500);
        drawer.findViewById(R.id.text_squads).performClick();
        RecyclerView grid = drawer.findViewById(R.id.recycler);
        // At least two squads are needed, since the first two cells are tapped in turn below.
        assertTrue(AppDriver.waitFor(() -> grid.getAdapter().getItemCount() >= 2, 10000));
        // The grid is measured and laid out so the holders at positions 0 and 1 exist; otherwise
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        for (int i = 0; i < 2; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.layout_main).performClick();
            AppDriver.idle(100);
        }
        drawer.findViewById(R.id.text_apply).performClick();
        AppDriver.idle(1000);
        // The sent list is used as the failure message, so a wrong count shows which params were
        // sent.
        assertEquals(sent.toString(), 1, sent.size());
    }

    /**
     * The search's filter drawer: card versions opens on the year's versions as a grid of named
     * cells, and a tapped version shows as a chip; the left foot and a high attacking work rate
     * each show as a chip too, and Apply lists the players found with them: Rare Gold cards alone,
     * each drawing a high attacking work rate.
     */
    @Test
    public void searchDrawerRowsOpenAndApply() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // A click on the search bar brings SearchAndFiltersFragment into its container. Only after
        // that is OpenFiltersEvent posted to slide the drawer open.
        main.findViewById(R.id.edit_global_search).performClick();
        AppDriver.idle(500);
        assertTrue(AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_search_and_filters) instanceof SearchAndFiltersFragment, 5000));
        AppServices.post(new OpenFiltersEvent());
        View panel = main.findViewById(R.id.filter_view);
        assertTrue(AppDriver.waitFor(() -> main.isFilterDrawerOpen(), 5000));
        View chips = panel.findViewById(R.id.filters_added_flow_container);

        openRow(panel, main.getString(R.string.filter_item_card_versions));
        RecyclerView versions = panel.findViewById(R.id.filter_item_card_versions_grid);
        // At least three cells must be shown, and the first must have a width, which proves the
        // grid was laid out as cells rather than left empty.
        assertTrue(AppDriver.waitFor(() -> versions.isShown() && versions.getChildCount() >= 3, 5000));
        assertTrue(versions.getChildAt(0).getWidth() > 0 && AppDriver.visibleTexts(versions).contains("Rare Gold"));
        assertTrue(AppDriver.tap(versions, "Rare Gold"));
        assertTrue(AppDriver.visibleTexts(chips).contains("Rare Gold"));

        openRow(panel, main.getString(R.string.filter_item_foot));
        assertTrue(AppDriver.tap(panel.findViewById(R.id.filter_items_list), main.getString(R.string.filter_item_foot_left)));
        openRow(panel, main.getString(R.string.filter_item_work_rates));
        assertTrue(AppDriver.tap(panel.findViewById(R.id.filter_items_list), main.getString(R.string.info_value_high)));
        // assertEquals on lists compares order, so the chips must appear in the order picked:
        // version, then foot, then work rate.
        assertEquals(List.of("Rare Gold", "Foot: Left", "Att. WR: High"), AppDriver.visibleTexts(chips));

        assertTrue(AppDriver.tap(panel, main.getString(R.string.filters_apply)));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof FilteredSearchFragment && main.getCurrentFragment().getView() != null, 5000));
        RecyclerView found = main.getCurrentFragment().getView().findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitFor(() -> found.isShown() && found.getChildCount() > 0 && found.getChildAt(0).getHeight() > 0, 10000));
        // Each row names its version, Rare alone; each card listed draws a high attacking work rate.
        List<String> rows = AppDriver.visibleTexts(found);
        // The rows must name Rare and none of the other version names listed, which proves the
        // version filter held.
        assertTrue(rows.toString(), rows.contains("Rare") && Collections.disjoint(rows, List.of("Common", "Team of the Week", "Icon", "Hero")));
        List<SearchPlayer> cards = shownCards(found, new ArrayList<>());
        // The non-empty check matters because allMatch is true on an empty stream, and it would
        // pass even if no cards were found.
        assertTrue(!cards.isEmpty() && cards.stream().allMatch(p -> "High".equals(p.getAttackWorkrate())));

        // The drawer again over the players found: Rare Gold taken off, Apply closes it and lists other versions too.
        AppServices.post(new OpenFiltersEvent());
        assertTrue(AppDriver.waitFor(() -> main.isFilterDrawerOpen(), 5000));
        // Tapping the Rare Gold chip takes that filter off before Apply runs again.
        assertTrue(AppDriver.tap(chips, "Rare Gold"));
        assertTrue(AppDriver.tap(panel, main.getString(R.string.filters_apply)));
        // The wait also needs a recycler_view other than found. Otherwise the old list, still
        // showing only Rare, could be read before the new search replaces it.
        assertTrue(AppDriver.waitFor(() -> !main.isFilterDrawerOpen() && main.getCurrentFragment() instanceof FilteredSearchFragment
                && main.getCurrentFragment().getView() != null && main.getCurrentFragment().getView().findViewById(R.id.recycler_view) != found, 5000));
        RecyclerView again = main.getCurrentFragment().getView().findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitFor(() -> again.isShown() && again.getChildCount() > 0 && again.getChildAt(0).getHeight() > 0, 10000));
        rows = AppDriver.visibleTexts(again);
        // At least one of the other version names must now show, proving that removing the chip
        // widened the search.
        assertTrue(rows.toString(), !Collections.disjoint(rows, List.of("Common", "Team of the Week", "Icon", "Hero")));
    }

    /** The players the shown cards under view draw. */
    private static List<SearchPlayer> shownCards(View view, List<SearchPlayer> cards) {
        // Only a card that is shown and has a height counts, and a card view is not searched
        // further. Any other ViewGroup is walked depth-first into the same list, so cards come out
        // in view order.
        if (view instanceof GenerationsPitchCardView && view.isShown() && view.getHeight() > 0) {
            cards.add(((GenerationsPitchCardView) view).getPlayer());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownCards(((ViewGroup) view).getChildAt(i), cards);
            }
        }
        return cards;
    }

    /** Taps the drawer's row with this title, scrolling its list down until the row shows. */
    private static void openRow(View panel, String title) throws Exception {
        View rows = panel.findViewById(R.id.filter_items_list);
        boolean tapped = false;
        // The loop tries up to 10 times. It stops as soon as tapOrScroll reports a tap; otherwise
        // the list scrolls on toward the row.
        for (int i = 0; i < 10 && !tapped; i++) {
            tapped = AppDriver.tapOrScroll(rows, title);
        }
        // The title is the failure message, so a row that never showed is named.
        assertTrue(title, tapped);
        // The idle lets the row's chooser open before the caller looks inside it.
        AppDriver.idle(500);
    }
}

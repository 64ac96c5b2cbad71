package com.renvevan.mvp.evolution_hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.add_player.AddPlayerDialog;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.common.dialogs.message.Toast24Dialog;
import com.renvevan.mvp.evolution_builder.EvolutionBuilderFragment;
import com.renvevan.mvp.evolution_builder.pathways.EvoBuilderPathwaysDialog;
import com.renvevan.mvp.evolution_details.EvolutionsDetailsTabsFragment;
import com.renvevan.mvp.evolution_details.summary.EvolutionSummaryFragment;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.ResourceLoader2;
import app.core.ViewUtils3;
import core.PathResult;

/**
 * Job 23, evolutions: the hub lists the server's evolutions with the date each ends, an evolution's
 * tile opens its details over the hub (its levels, boosts and requirements shown), and the path
 * builder opens from the bottom bar with its empty header and hint; a player searched there shows
 * the evolutions his card can take, each step with its options. A popular player added to the
 * watchlist shows in My evolutions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EvolutionsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The texts of the shown views with this id under root. */
    private static List<String> shownTexts(View root, int id, List<String> texts) {
        if (root.isShown() && root.getId() == id && root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                shownTexts(((ViewGroup) root).getChildAt(i), id, texts);
            }
        }
        return texts;
    }

    @Test
    public void hubListsEvolutionsAndOpensDetailsAndBuilder() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 10000));
        AppDriver.open(main, main.getString(R.string.evolution_hub_bottom_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof EvolutionHubTabsFragment, 5000));
        assertTrue(AppDriver.waitFor(() -> ShownLists.rows(main.getCurrentFragment().getView()) > 0, 10000));
        // An evolution's tile says when it ends, as a date.
        List<String> ends = shownTexts(main.getCurrentFragment().getView(), R.id.text_expires, new ArrayList<>());
        assertTrue(ends.toString(), !ends.isEmpty() && ends.stream().allMatch(t -> t.matches("\\d{2}\\.\\d{2}\\.\\d{4} \\d{2}:\\d{2}")));

        // The evolutions tab lists them all; a tile further down opens its evolution.
        View hub = main.getCurrentFragment().getView();
        assertTrue(AppDriver.tap(hub, main.getString(R.string.evolution_hub_evolution_title)));
        assertTrue(AppDriver.waitFor(() -> AppDriver.tapOrScroll(hub, "Wall at the Back"), 10000));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof EvolutionsDetailsTabsFragment, 5000));
        View details = main.getCurrentFragment().getView();
        // The details paint their own background, so the hub beneath doesn't show through.
        assertNotNull(details.getBackground());
        // The summary: requirements, upgrades and one card a level, each with its upgrades.
        RecyclerView levels = details.findViewById(R.id.recycler_levels);
        assertTrue(AppDriver.waitFor(() -> levels.getChildCount() > 0 && levels.getChildAt(0).getHeight() > 0, 10000));
        List<String> shown = AppDriver.visibleTexts(details);
        assertTrue(shown.toString(), shown.contains(String.format(main.getString(R.string.evolution_level_rewards), 1)));
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.evolution_requirements_title)));
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.evolution_upgrades_title)));
        GridLayout requirements = details.findViewById(R.id.grid_requirements);
        GridLayout upgrades = details.findViewById(R.id.grid_upgrades);
        assertTrue(requirements.getChildCount() > 0 && requirements.getHeight() > 0);
        assertTrue(upgrades.getChildCount() > 0 && upgrades.getHeight() > 0);

        AppDriver.open(main, main.getString(R.string.evo_builder_bottom_bar_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof EvolutionBuilderFragment, 5000));
        View builder = main.getCurrentFragment().getView();
        assertTrue(AppDriver.visibleTexts(builder).contains(main.getString(R.string.evo_builder_empty_hint)));
        assertTrue(builder.findViewById(R.id.layout_empty_header).getHeight() > 0);
        // No player yet: the drawer holds no "no evolutions" hint (it is for a picked player's path).
        assertFalse(builder.findViewById(R.id.layout_no_data).isShown());

        builder.findViewById(R.id.layout_empty_header).performClick();
        AppDriver.idle(1000);
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edit_search)).setText("Holm");
        RecyclerView found = search.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> found.getChildCount() > 0, 15000));
        assertTrue(AppDriver.tap(found.getChildAt(0), "Holm"));
        RecyclerView steps = builder.findViewById(R.id.recycler_steps);
        assertTrue(AppDriver.waitFor(() -> steps.getChildCount() > 0 && steps.getChildAt(0).getHeight() > 0, 10000));
        assertTrue(AppDriver.visibleTexts(steps).toString(), AppDriver.visibleTexts(steps).contains("Pace Merchant"));
        // The picked player's path shows whole above the drawer, which peeks below it.
        RecyclerView path = builder.findViewById(R.id.recycler_header);
        assertTrue(AppDriver.waitFor(() -> path.getChildCount() > 0 && path.getChildAt(0).getHeight() > 0, 5000));
        assertTrue(AppDriver.waitFor(() -> path.getBottom() <= builder.findViewById(R.id.layout_bottom_drawer).getTop(), 5000));

        // A step's options sheet lists what can be done with that evolution of the player.
        steps.getChildAt(0).findViewById(R.id.image_options).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View addEvolution = sheet.findViewById(R.id.layout_add_to_my_evolution);
        assertTrue(AppDriver.waitFor(() -> addEvolution.isShown() && addEvolution.getHeight() > 0, 10000));
        assertTrue(AppDriver.visibleTexts(sheet.getWindow().getDecorView()).contains(main.getString(R.string.evolution_action_compare_player)));
        sheet.findViewById(R.id.view_close).performClick();
        AppDriver.idle(1000);

        // A popular player's options add him to the watchlist, which My evolutions then shows.
        AppDriver.open(main, main.getString(R.string.evolution_hub_bottom_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof EvolutionHubTabsFragment, 5000));
        View tabs = main.getCurrentFragment().getView();
        // The stand-in keeps this JVM's earlier adds: the count goes up by one from what it shows now.
        int before = watchlistCount(main, tabs);
        assertTrue(AppDriver.tap(tabs, main.getString(R.string.evolution_hub_popular_title)));
        View[] options = new View[1];
        assertTrue(AppDriver.waitFor(() -> (options[0] = shownView(tabs, R.id.image_options_1)) != null, 10000));
        options[0].performClick();
        Dialog popular = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(popular.getWindow().getDecorView(), main.getString(R.string.evolution_action_add_to_watchlist)), 10000));
        String added = main.getString(R.string.evolution_hub_my_watchlist_added).replace("%1$s %2$s", "");
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Toast24Dialog && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_message)).getText().toString().endsWith(added), 10000));
        // Back in the hub, My evolutions shows him in the watchlist.
        AppDriver.open(main, main.getString(R.string.drawer_home));
        AppDriver.open(main, main.getString(R.string.evolution_hub_bottom_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof EvolutionHubTabsFragment, 5000));
        View hubAgain = main.getCurrentFragment().getView();
        assertEquals(before + 1, watchlistCount(main, hubAgain));
    }

    /** An evolution's details given a path answer without a path keep showing its levels. */
    @Test
    public void detailsGivenAnAnswerWithoutAPathKeepTheirLevels() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.evolution_hub_bottom_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof EvolutionHubTabsFragment, 5000));
        View hub = main.getCurrentFragment().getView();
        assertTrue(AppDriver.waitFor(() -> ShownLists.rows(hub) > 0, 10000));
        assertTrue(AppDriver.tap(hub, main.getString(R.string.evolution_hub_evolution_title)));
        assertTrue(AppDriver.waitFor(() -> AppDriver.tapOrScroll(hub, "Wall at the Back"), 10000));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof EvolutionsDetailsTabsFragment, 5000));
        RecyclerView levels = main.getCurrentFragment().getView().findViewById(R.id.recycler_levels);
        assertTrue(AppDriver.waitFor(() -> levels.getChildCount() > 0 && levels.getChildAt(0).getHeight() > 0, 10000));
        for (Fragment page : main.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof EvolutionSummaryFragment) ((EvolutionSummaryFragment) page).onPathLoaded(new PathResult());
        }
        AppDriver.idle(500);
        assertTrue(levels.isShown() && levels.getChildCount() > 0);
    }

    /** The watchlist's count as the hub's My evolutions tab shows it. */
    private static int watchlistCount(GlobalActivity main, View hub) throws Exception {
        assertTrue(AppDriver.tap(hub, main.getString(R.string.evolution_hub_my_evolutions_title)));
        String pattern = java.util.regex.Pattern.quote(main.getString(R.string.evolution_hub_my_watchlist)).replace("%s", "\\E\\d+\\Q");
        String[] shown = new String[1];
        assertTrue(AppDriver.waitFor(() -> (shown[0] = AppDriver.visibleTexts(hub).stream().filter(t -> t.matches(pattern)).findFirst().orElse(null)) != null, 10000));
        return Integer.parseInt(shown[0].replaceAll("\\D", ""));
    }

    /** The first shown view with this id under root, or null. */
    private static View shownView(View root, int id) {
        if (root.isShown() && root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownView(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Signed in, the "My evolutions" tab's add entries open the add-player sheet: a name searched
     * there shows its cards on screen, and the card tapped (named by the toast) fills My evolution
     * players, then the watchlist; a card added from an Evolution builder step joins My evolution players.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void searchedPlayersFillMyEvolutionsAndWatchlist() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getInstance().isLoggedIn(), 10000));
        AppDriver.open(main, main.getString(R.string.evolution_hub_bottom_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof EvolutionHubTabsFragment, 5000));
        View hub = main.getCurrentFragment().getView();
        assertTrue(AppDriver.tap(hub, main.getString(R.string.evolution_hub_my_evolutions_title)));
        assertTrue(AppDriver.waitFor(() -> ((ViewPager) hub.findViewById(R.id.pager)).getCurrentItem() == 3, 5000));

        String tapped = addFirstFound(main, R.id.recycler_my_players, main.getString(R.string.evolution_hub_add_evolution_player_popup_title));
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(hub).contains(String.format(main.getString(R.string.evolution_hub_my_evolution_players), 1)), 10000));
        addFirstFound(main, R.id.recycler_my_watchlist, main.getString(R.string.evolution_hub_add_watchlist_popup_title));
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(hub).contains(String.format(main.getString(R.string.evolution_hub_my_watchlist), 1)), 10000));
        // The card in My evolution players is the one tapped: it draws his name and rating.
        View[] card = new View[1];
        assertTrue(AppDriver.waitFor(() -> (card[0] = shownView(hub.findViewById(R.id.recycler_my_players), R.id.card_view)) != null, 10000));
        SearchPlayer listed = ((GenerationsPitchCardView) card[0]).getPlayer();
        assertTrue(card[0].getWidth() > 0 && card[0].getHeight() > 0);
        assertTrue(tapped, tapped.startsWith(listed.getCommonName() + " " + listed.getRating() + " "));

        // A card built in the Evolution builder, added from its step's options, is the one My evolution players then shows.
        RecyclerView steps = builderSteps(main, "Yarrow");
        steps.getChildAt(0).findViewById(R.id.image_options).performClick();
        View add = ShadowDialog.getLatestDialog().findViewById(R.id.layout_add_to_my_evolution);
        assertTrue(AppDriver.waitFor(() -> add.isShown() && add.getHeight() > 0, 10000));
        add.performClick();
        String added = main.getString(R.string.evolution_hub_my_player_added).replace("%1$s %2$s", "");
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Toast24Dialog
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_message)).getText().toString().matches("Yarrow \\d+" + added), 10000));
        AppDriver.open(main, main.getString(R.string.drawer_home));
        AppDriver.open(main, main.getString(R.string.evolution_hub_bottom_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof EvolutionHubTabsFragment, 5000));
        View hubAgain = main.getCurrentFragment().getView();
        assertTrue(AppDriver.tap(hubAgain, main.getString(R.string.evolution_hub_my_evolutions_title)));
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(hubAgain).contains(String.format(main.getString(R.string.evolution_hub_my_evolution_players), 2)), 10000));
        RecyclerView mine = hubAgain.findViewById(R.id.recycler_my_players);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mine.getChildCount(); i++) {
            View shown = shownView(mine.getChildAt(i), R.id.card_view);
            if (shown != null && shown.getWidth() > 0) names.add(((GenerationsPitchCardView) shown).getPlayer().getCommonName());
        }
        assertTrue(names.toString(), names.contains(listed.getCommonName()) && names.contains("Yarrow"));
    }

    /**
     * A step's card opens its pathway on level 1 of N with A picked and no Back; B, then Next, shows level 2 built on B
     * (other options than on A's way); Next on the last level puts the evolved player in the builder's path, and the
     * builder goes on from him: his steps are the evolutions left, whose pathway starts from his card.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pathwayBuildsTheEvolvedPlayer() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // Lund's steps: Wall at the Back, and Fresh Start, which he still fits once evolved.
        RecyclerView steps = builderSteps(main, "Lund");
        assertTrue(AppDriver.tapRow(stepCard(steps, "Wall at the Back")));
        Dialog pathway = AppDriver.shownSheet(EvoBuilderPathwaysDialog.class);
        View window = pathway.getWindow().getDecorView();
        TextView level = pathway.findViewById(R.id.text_level);
        assertTrue(AppDriver.waitFor(() -> level.isShown() && level.getText().toString().matches("Level 1 of \\d+"), 10000));
        int levels = Integer.parseInt(level.getText().toString().replaceAll(".* of ", ""));
        List<String> shown = AppDriver.visibleTexts(window);
        assertTrue(shown.toString(), shown.contains("A") && shown.contains("B") && shown.contains(main.getString(R.string.evo_pathways_dialog_card_base)));
        assertFalse(pathway.findViewById(R.id.text_back).isShown());
        View options = pathway.findViewById(R.id.layout_path_options);
        assertTrue(options.getHeight() > 0 && pathway.findViewById(R.id.card_right).getHeight() > 0);
        // The option's card draws its six face stats and its league's badge and name, as the builder's own cards do.
        View right = pathway.findViewById(R.id.card_right);
        assertEquals(AppDriver.textsDrawn(right).toString(), 6, faceStats(right).size());
        assertTrue(AppDriver.waitFor(() -> AppDriver.leagueBadgeDrawn(right), 10000));
        assertTrue(AppDriver.textsDrawn(right).toString(), leagueNameDrawn(right));
        GridLayout upgrades = pathway.findViewById(R.id.grid_upgrades);
        List<String> onA = AppDriver.visibleTexts(upgrades);
        assertTrue(AppDriver.tap(options, "B"));
        assertFalse(onA.equals(AppDriver.visibleTexts(upgrades)));
        String next = main.getString(R.string.evo_pathways_dialog_next);
        assertTrue(AppDriver.tap(window, next));
        assertTrue(AppDriver.waitFor(() -> level.getText().toString().equals("Level 2 of " + levels), 10000));
        assertTrue(pathway.findViewById(R.id.text_back).isShown());
        List<String> afterB = AppDriver.visibleTexts(upgrades);
        // Back to level 1, then Next on A: level 2 on A's way offers other upgrades.
        assertTrue(AppDriver.tap(window, main.getString(R.string.evo_pathways_dialog_back)));
        assertTrue(AppDriver.waitFor(() -> level.getText().toString().startsWith("Level 1 "), 10000));
        assertTrue(AppDriver.tap(window, next));
        assertTrue(AppDriver.waitFor(() -> level.getText().toString().startsWith("Level 2 "), 10000));
        assertFalse(afterB + " " + AppDriver.visibleTexts(upgrades), afterB.equals(AppDriver.visibleTexts(upgrades)));
        for (int l = 2; l < levels; l++) {
            assertTrue(AppDriver.tap(window, next));
            int at = l + 1;
            assertTrue(AppDriver.waitFor(() -> level.getText().toString().startsWith("Level " + at + " "), 10000));
        }
        String rating = ((GenerationsPitchCardView) pathway.findViewById(R.id.card_right)).getPlayer().getRating();
        assertTrue(AppDriver.tap(window, main.getString(R.string.evo_pathways_dialog_add_evolution)));
        // The path ends with the evolved player; the steps are now his, without the evolution taken.
        RecyclerView path = main.getCurrentFragment().getView().findViewById(R.id.recycler_header);
        assertTrue(AppDriver.waitFor(() -> {
            List<GenerationsPitchCardView> cards = pathCards(path);
            return cards.size() == 2 && cards.get(1).getPlayer().getRating().equals(rating);
        }, 10000));
        assertTrue(AppDriver.waitFor(() -> !AppDriver.visibleTexts(steps).contains("Wall at the Back") && AppDriver.visibleTexts(steps).contains("Fresh Start"), 10000));
        assertTrue(AppDriver.tapRow(stepCard(steps, "Fresh Start")));
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != pathway, 5000));
        Dialog second = ShadowDialog.getLatestDialog();
        TextView secondLevel = second.findViewById(R.id.text_level);
        assertTrue(AppDriver.waitFor(() -> secondLevel.isShown() && secondLevel.getText().toString().startsWith("Level 1 "), 10000));
        assertEquals(rating, ((GenerationsPitchCardView) second.findViewById(R.id.card_left)).getPlayer().getRating());
        secondEvolutionJoinsThePath(main, path, steps, second);
    }

    /**
     * Fresh Start after Wall at the Back: its step (his pace raised) and its pathway's base card draw the stats picked on
     * the first path; taken to its last level, its evolved player joins the path after the first, before the footer, and
     * the builder goes on from him.
     */
    private static void secondEvolutionJoinsThePath(GlobalActivity main, RecyclerView path, RecyclerView steps, Dialog pathway) throws Exception {
        List<GenerationsPitchCardView> cards = pathCards(path);
        Map<String, String> evolved = faceStats(cards.get(1));
        Map<String, String> step = faceStats(stepCard(steps, "Fresh Start"));
        // The evolved player's card in the path draws his six face stats.
        assertEquals(evolved.toString(), 6, evolved.size());
        for (String stat : List.of("SHO", "PAS", "DRI", "DEF", "PHY")) assertEquals(stat + " " + step, evolved.get(stat), step.get(stat));
        assertEquals(evolved, faceStats(pathway.findViewById(R.id.card_left)));
        String base = cards.get(0).getPlayer().getRating(), first = cards.get(1).getPlayer().getRating();
        View window = pathway.getWindow().getDecorView();
        TextView level = pathway.findViewById(R.id.text_level);
        int levels = Integer.parseInt(level.getText().toString().replaceAll(".* of ", ""));
        for (int l = 1; l < levels; l++) {
            assertTrue(AppDriver.tap(window, main.getString(R.string.evo_pathways_dialog_next)));
            int at = l + 1;
            assertTrue(AppDriver.waitFor(() -> level.getText().toString().startsWith("Level " + at + " "), 10000));
        }
        String rating = ((GenerationsPitchCardView) pathway.findViewById(R.id.card_right)).getPlayer().getRating();
        assertTrue(AppDriver.tap(window, main.getString(R.string.evo_pathways_dialog_add_evolution)));
        List<String> want = List.of(base, first, rating);
        assertTrue(AppDriver.waitFor(() -> {
            List<String> ratings = new ArrayList<>();
            for (GenerationsPitchCardView card : pathCards(path)) ratings.add(card.getPlayer().getRating());
            View last = path.getChildAt(path.getChildCount() - 1);
            return ratings.equals(want) && shownView(last, R.id.text_upgrades) != null && !AppDriver.visibleTexts(steps).contains("Fresh Start");
        }, 10000));
        AppDriver.screenshot(main, new java.io.File("target/screen-evolution-builder-path.png"));
    }

    /** The player cards shown in the builder's path, in its order. */
    private static List<GenerationsPitchCardView> pathCards(RecyclerView path) {
        List<GenerationsPitchCardView> cards = new ArrayList<>();
        for (int i = 0; i < path.getChildCount(); i++) {
            View card = shownView(path.getChildAt(i), R.id.card);
            if (card != null && card.getWidth() > 0) cards.add((GenerationsPitchCardView) card);
        }
        return cards;
    }

    /** The face stats a card draws: each stat's label with the number drawn after it. */
    private static Map<String, String> faceStats(View card) throws Exception {
        List<AppDriver.DrawnText> texts = AppDriver.textsDrawn(card);
        Map<String, String> stats = new LinkedHashMap<>();
        for (int i = 0; i + 1 < texts.size(); i++) {
            String label = texts.get(i).text(), value = texts.get(i + 1).text();
            if (List.of("PAC", "SHO", "PAS", "DRI", "DEF", "PHY").contains(label) && value.matches("\\d+")) stats.put(label, value);
        }
        return stats;
    }

    /** Whether a card draws its league's name (as the card shortens it). */
    private static boolean leagueNameDrawn(View card) throws Exception {
        String league = ResourceLoader2.getInstance(card.getContext()).getLeagueNameById(((GenerationsPitchCardView) card).getPlayer().getLeague());
        return AppDriver.textsDrawn(card).stream().anyMatch(t -> t.text().equals(ViewUtils3.truncate(league, 12)));
    }

    /** The card of the shown step with this evolution's name. */
    private static View stepCard(RecyclerView steps, String name) {
        for (int i = 0; i < steps.getChildCount(); i++) {
            if (AppDriver.visibleTexts(steps.getChildAt(i)).contains(name)) return steps.getChildAt(i).findViewById(R.id.card_view);
        }
        return null;
    }

    /** Opens the Evolution builder, searches the name and picks the first card found: the builder's steps, shown. */
    private static RecyclerView builderSteps(GlobalActivity main, String name) throws Exception {
        AppDriver.open(main, main.getString(R.string.evo_builder_bottom_bar_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof EvolutionBuilderFragment, 5000));
        View builder = main.getCurrentFragment().getView();
        builder.findViewById(R.id.layout_empty_header).performClick();
        AppDriver.idle(1000);
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edit_search)).setText(name);
        RecyclerView found = search.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> found.getChildCount() > 0, 15000));
        assertTrue(AppDriver.tap(found.getChildAt(0), name));
        RecyclerView steps = builder.findViewById(R.id.recycler_steps);
        assertTrue(AppDriver.waitFor(() -> steps.getChildCount() > 0 && steps.getChildAt(0).getHeight() > 0, 10000));
        return steps;
    }

    /** Taps the list's add entry, searches "Sabeck" in the sheet, taps the first card shown and gives the toast's text. */
    private static String addFirstFound(GlobalActivity main, int list, String title) throws Exception {
        RecyclerView entries = main.getCurrentFragment().getView().findViewById(list);
        assertTrue(AppDriver.waitFor(() -> entries.getChildCount() > 0, 10000));
        entries.getChildAt(0).findViewById(R.id.layout_main).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddPlayerDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View window = sheet.getWindow().getDecorView();
        assertTrue(AppDriver.visibleTexts(window).toString(), AppDriver.visibleTexts(window).contains(title));
        RecyclerView found = sheet.findViewById(R.id.recycler);
        // The sheet first lists players of its own; the name is typed once they are in.
        assertTrue(AppDriver.waitFor(() -> found.getAdapter().getItemCount() > 0, 15000));
        ((EditText) sheet.findViewById(R.id.edit_search)).setText("Sabeck");
        assertTrue(AppDriver.waitFor(() -> found.getChildCount() >= 3, 15000));
        // The cards lie on the screen: three to a row, each whole inside the window.
        for (int i = 0; i < 3; i++) {
            View card = found.getChildAt(i);
            int[] at = new int[2];
            card.getLocationOnScreen(at);
            assertTrue(card.isShown() && card.getWidth() > 0 && card.getHeight() > 0);
            assertTrue(at[1] + "+" + card.getHeight() + " in " + window.getHeight(), at[1] >= 0 && at[1] + card.getHeight() <= window.getHeight());
        }
        found.getChildAt(0).findViewById(R.id.layout_main).performClick();
        assertTrue(AppDriver.waitFor(() -> !sheet.isShowing(), 5000));
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Toast24Dialog, 10000));
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_message)).getText().toString();
    }
}

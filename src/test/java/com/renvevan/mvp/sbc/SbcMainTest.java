package com.renvevan.mvp.sbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.sbc.alternatives.SbcAlternativesDialog;
import com.renvevan.mvp.sbc.challenges.SbcChallengeRequirementsDialog;
import com.renvevan.mvp.sbc.challenges.tabs.SbcChallengesTabsFragment;
import com.renvevan.mvp.sbc.main.SbcMainFragment;
import com.renvevan.mvp.sbc.streamlined_solver.SbcStreamlinedSolverFragment;
import com.renvevan.mvp.sbc.top_squad_details.SbcTopSquadDetailsDialog;
import com.renvevan.mvp.sbc.top_squads.SbcTopSquadsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.core.ChallengeData;
import app.core.CompletedChallengesResponse;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.SbcSetResponse;
import app.core.SbcSetWrapper;

/**
 * Job 18, SBC: the list opened from the menu shows the sets of the first category, a set opens its
 * challenges (its header opens the set's details: expiry, totals, rewards), and a challenge's
 * requirements lead to its top squads (whose details show the challenge) or to the streamlined solver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SbcMainTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void setsListOpensASetsChallenges() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.bottom_bar_title_sbc));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SbcMainFragment, 5000));

        RecyclerView sets = main.getCurrentFragment().getView().findViewById(R.id.sbc_sets_list);
        assertTrue(AppDriver.waitFor(() -> firstSet(sets) != null && sets.getChildAt(0) != null, 10000));
        String name = firstSet(sets).getSet().getName();

        View row = sets.getChildAt(0).findViewById(R.id.layout_clickable);
        assertTrue(row.isShown() && row.getHeight() > 0 && AppDriver.visibleTexts(row).contains(name));
        row.performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SbcChallengesTabsFragment, 5000));
        assertEquals(name, main.getCurrentFragment().getPageName());

        // A challenge row shows its tap target and its requirements link; the requirements lead to
        // the challenge's top squads, each with the time it was created.
        RecyclerView challenges = main.findViewById(R.id.sbc_challenges_list);
        assertTrue(AppDriver.waitFor(() -> challenges.getChildCount() > 0, 10000));
        View challenge = challenges.getChildAt(0);
        assertTrue(challenge.findViewById(R.id.layout_main).getHeight() > 0);
        // The set's header opens its cost summary, the coin totals in the short "7.6K" form.
        main.findViewById(R.id.layout_header_info).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .stream().anyMatch(t -> t.matches("\\d+(\\.\\d)?K")), 5000));
        // Each total sits beside its label, on the sheet's opaque panel.
        AppDriver.idle(500);
        Dialog summary = ShadowDialog.getLatestDialog();
        List<String> lines = AppDriver.visibleTexts(summary.getWindow().getDecorView());
        assertTrue(lines.toString(), lines.containsAll(Arrays.asList(main.getString(R.string.sbc_details_total_set_prices),
                main.getString(R.string.sbc_details_left_to_complete), main.getString(R.string.sbc_details_spent_so_far))));
        assertOpaquePanel(summary);
        assertTrue(summary.findViewById(R.id.text_total_set_prices).getWidth() > 0);
        summary.dismiss();
        assertTrue(AppDriver.tap(challenge, main.getString(R.string.sbc_requirements)));
        Dialog requirements = ShadowDialog.getLatestDialog();
        assertTrue(requirements instanceof SbcChallengeRequirementsDialog);
        requirements.findViewById(R.id.text_solutions).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SbcTopSquadsFragment, 5000));
        RecyclerView squads = main.findViewById(R.id.sbc_top_squads_list);
        assertTrue(AppDriver.waitFor(() -> squads.getChildCount() > 0
                && ((TextView) squads.getChildAt(0).findViewById(R.id.text_created)).getText().length() > 0, 10000));
        assertTrue(squads.getChildAt(0).findViewById(R.id.sbc_completed_challenges_main_layout).getHeight() > 0);
        // The top squads' details show the challenge: its name, description and requirement rows.
        main.findViewById(R.id.text_details).performClick();
        AppDriver.idle(1000);
        Dialog details = ShadowDialog.getLatestDialog();
        RecyclerView rows = details.findViewById(R.id.recycler);
        assertTrue(((TextView) details.findViewById(R.id.text_title)).getText().length() > 0 && details.findViewById(R.id.text_title).getHeight() > 0);
        assertTrue(rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0);
        assertTrue(details.findViewById(R.id.sbc_header_description_text_view_full).getWidth() > 0);
        // All of it on the sheet, whose panel has its background.
        View sheet = details.findViewById(R.id.layout_bottom_filters);
        assertTrue(sheet.getHeight() > rows.getHeight() + details.findViewById(R.id.text_title).getHeight());
        assertTrue(details.findViewById(R.id.layout_popup).getBackground() != null);
    }

    /** A sheet's panel shows, with a size and an opaque background. */
    private static void assertOpaquePanel(Dialog dialog) {
        View popup = dialog.findViewById(R.id.layout_popup);
        assertTrue(popup.isShown() && popup.getWidth() > 0 && popup.getHeight() > 0);
        assertTrue(popup.getBackground() instanceof ColorDrawable && ((ColorDrawable) popup.getBackground()).getAlpha() == 255);
    }

    /**
     * A challenge that asks an item score alone opens the streamlined solver from its requirements:
     * a reachable target shows the cards that reach it, one over the player limit shows none.
     */
    @Test
    public void streamlinedSolverReachesATargetScoreWithinThePlayerLimit() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.bottom_bar_title_sbc));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SbcMainFragment, 5000));
        // The stand-in's repeatable sets ask an item score; "Foundations" holds one.
        main.findViewById(R.id.layout_category).performClick();
        AppDriver.idle(1000);
        assertTrue(AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Foundations"));
        RecyclerView sets = main.findViewById(R.id.sbc_sets_list);
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(sets, "Hybrid Leagues"), 10000));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SbcChallengesTabsFragment, 5000));
        RecyclerView challenges = main.findViewById(R.id.sbc_challenges_list);
        assertTrue(AppDriver.waitFor(() -> challenges.getChildCount() > 0, 10000));
        assertTrue(AppDriver.tap(challenges.getChildAt(0), main.getString(R.string.sbc_requirements)));
        ShadowDialog.getLatestDialog().findViewById(R.id.text_solutions).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SbcStreamlinedSolverFragment, 5000));

        EditText score = main.findViewById(R.id.edit_item_score);
        EditText players = main.findViewById(R.id.edit_max_players);
        TextView points = main.findViewById(R.id.text_points_achieved);
        RecyclerView cards = main.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> score.getText().length() > 0, 10000));
        int target = Integer.parseInt(score.getText().toString()) + 40;
        score.setText(String.valueOf(target));
        main.findViewById(R.id.text_solve).performClick();
        assertTrue(points.getText().toString(), AppDriver.waitFor(() -> points.getText().toString().matches("\\d+/" + target)
                && Integer.parseInt(points.getText().toString().split("/")[0]) >= target && cards.getChildCount() > 0, 20000));
        assertTrue(cards.getChildAt(0).getHeight() > 0 && main.findViewById(R.id.text_higher_than_required).isShown());

        // One player can't reach it: no cards, nothing achieved.
        players.setText("1");
        main.findViewById(R.id.text_solve).performClick();
        assertTrue(points.getText().toString(), AppDriver.waitFor(() -> points.getText().toString().equals("0/" + target) && cards.getChildCount() == 0, 20000));
    }

    /**
     * The completed challenges arrive as an object of sets, each an object of challenge ids; the
     * list counts them per set.
     */
    @Test
    public void completedChallengesAreCountedPerSet() {
        CompletedChallengesResponse response = new Gson().fromJson("{\"data\":\"{\\\"7\\\":{\\\"31\\\":1,\\\"32\\\":1},\\\"8\\\":{}}\"}", CompletedChallengesResponse.class);

        Map<String, Integer> counts = response.getCountsBySet();

        assertEquals(Integer.valueOf(2), counts.get("7"));
        assertEquals(Integer.valueOf(0), counts.get("8"));
    }

    /** The alternatives dialog opens over the app with its grid, its header naming the player it was opened for. */
    @Test
    public void alternativesDialogOpens() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        SbcAlternativesDialog dialog = new SbcAlternativesDialog(main, "Alvo Sabeck");
        dialog.show();
        RecyclerView grid = dialog.findViewById(R.id.recycler_alternatives);
        assertTrue(dialog.isShowing() && grid.getAdapter() != null);
        assertEquals(main.getString(R.string.sbc_alternatives_to, "Alvo Sabeck"), ((TextView) dialog.findViewById(R.id.text_player)).getText().toString());
    }

    /** A top squad's set details show the challenge it was given. */
    @Test
    public void topSquadDetailsShowTheChallenge() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        Gson gson = new Gson();
        SbcTopSquadDetailsDialog dialog = new SbcTopSquadDetailsDialog(main, gson.fromJson("{\"id\":\"7\"}", SbcSetResponse.class),
                gson.fromJson("{\"id\":31,\"name\":\"Starting XI\",\"reqs\":[\"Min. 1 Rare\"]}", ChallengeData.class));
        dialog.show();
        assertTrue(AppDriver.visibleTexts(dialog.getWindow().getDecorView()).contains("Starting XI"));
    }

    private static SbcSetWrapper firstSet(RecyclerView list) {
        for (Countable item : ((ItemListAdapter) list.getAdapter()).getItems()) {
            if (item instanceof SbcSetWrapper) {
                return (SbcSetWrapper) item;
            }
        }
        return null;
    }
}

/*
 * Robolectric tests that drive the tactics builder through AppDriver against the local server
 * started once for the class, navigating by drawer labels and checking what the screens and sheets
 * show. Each sheet is found with ShadowDialog.getLatestDialog, so a step must wait until the
 * dialog it expects is the latest one, comparing by identity when an earlier dialog of the same
 * type could still match. The first test also posts straight to the server as another client, both
 * for the EA code it imports and for the tactic it expects in the community list, so the app sees
 * those only through its own server calls. Checks go by visible text, view size, selected state
 * and background fill colour rather than by internal state.
 */
package com.renvevan.mvp.tactic_builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.builder.BuilderFragment;
import com.renvevan.mvp.select_player.SelectPlayerTabsFragment;
import com.renvevan.mvp.tactic_builder.dialogs.PositionTacticDialog;
import com.renvevan.mvp.tactic_builder.dialogs.TacticBuilderOptionsDialog;
import com.renvevan.mvp.tactic_builder.dialogs.TacticImportDialog;
import com.renvevan.mvp.tactic_builder.dialogs.TacticSetupDialog;
import com.renvevan.mvp.tactic_builder.dialogs.TacticsListDialog;
import com.renvevan.mvp.tactic_builder.dialogs.publication.TacticPublicationDialog;
import com.renvevan.mvp.tactic_builder.dialogs.publication.TacticsNudgeDialog;
import com.renvevan.mvp.tactic_builder.dialogs.publication.TacticsStartDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import app.core.ItemListAdapter;
import app.core.PlayersListFirstItem;

/**
 * Job 16, tactics: the builder imports a shared EA code (its tactic's formation shows), refuses a
 * code of the wrong length and reports one that no tactic has, and exports the tactic back as a
 * code its own import accepts; community tactics list the published ones. The tactic's setup sheet
 * shows its styles as chips (the picked one green) and the setup applied shows on the builder, a
 * position's sheet shows its roles and focuses, and publishing asks a name and a platform. A squad
 * saved in the squad builder opens the tactics builder from the save's nudge, with the squad's
 * tactics sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TacticsTest {

    /**
     * Runs once before any test in the class; every test and each post call depends on the server
     * being up.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** Another user's call to the stand-in server (sharing or publishing a tactic); returns the answer's first "id" or "token". */
    private static String post(String route, String token, String json) throws Exception {
        // The base URL comes from the renvevan.server system property; if it is unset, the
        // concatenation starts with "null" and the URL constructor throws, failing the test before
        // any request.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("renvevan.server") + "/app/api/" + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Token is optional: the EA code and login calls pass null, and the tactics/new call
        // passes the token that login returned.
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        // The JSON body is written and the stream closed before the answer is read, since
        // setDoOutput(true) with POST sends the body first.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a refused call fails the test with an
        // exception rather than returning text.
        try (InputStream in = c.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The (?s) flag lets the dots span line breaks, and the lazy prefix stops at the first
            // "id" or "token" key with a quoted string value; the whole answer is then replaced by
            // that value. For example {"token":"t1","id":"5"} gives "t1". With no such key the
            // pattern does not match and the whole answer comes back unchanged; a numeric id
            // without quotes is not picked up.
            return answer.replaceAll("(?s).*?\"(id|token)\"\\s*:\\s*\"([^\"]+)\".*", "$2");
        }
    }

    /**
     * Waits both for the options dialog and for its code text to be non-empty, so callers that
     * read the exported code never see it before it is filled in.
     */
    private static TacticBuilderOptionsDialog openOptions(GlobalActivity main) throws Exception {
        main.findViewById(R.id.layout_squad_options).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TacticBuilderOptionsDialog
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_tactic_code)).getText().length() > 0, 60000));
        // Reached only after the assertion above, so the latest dialog is known to be the options
        // dialog and the cast holds.
        return (TacticBuilderOptionsDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void builderImportsAnEaCodeAndExportsItBackAndCommunityTacticsListThePublished() throws Exception {
        // Asks the server for the EA code of a 442 tactic; the import below is judged a success
        // when "4-4-2" shows on the builder.
        String code = post("tactics/getEaCode", null, "{\"formation\":\"442\",\"build_up_style\":\"Balanced\",\"defensive_approach\":50,\"line_height\":50}");
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.nav_squad_builders));
        AppDriver.open(main, main.getString(R.string.side_menu_tactics_builder));
        // The start dialog shows when the builder opens and is closed, so that later waits on the
        // latest dialog match only the sheets this test opens.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TacticsStartDialog, 60000));
        ShadowDialog.getLatestDialog().findViewById(R.id.image_close).performClick();
        AppDriver.idle(500);
        // A slot's position lies on its pedestal, which spans the whole label.
        View positionLabel = main.findViewById(R.id.text_pedestal_position);
        // The pedestal is looked up from the label's parent, so it must share that parent with the
        // label for the size comparison to hold.
        View pedestal = ((View) positionLabel.getParent()).findViewById(R.id.image_pedestal);
        assertTrue(positionLabel.isShown() && pedestal.getWidth() >= positionLabel.getWidth() && pedestal.getHeight() >= positionLabel.getHeight());

        openOptions(main).findViewById(R.id.layout_import_from_ea).performClick();
        // The wait's result is not checked here; the next assertion does it, printing the dialog
        // actually found when it fails.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TacticImportDialog, 60000);
        Dialog importDialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(importDialog), importDialog instanceof TacticImportDialog);
        ((EditText) importDialog.findViewById(R.id.edit)).setText(code);
        importDialog.findViewById(R.id.text_import).performClick();
        // Success is any visible "4-4-2" in the window; on failure the message carries the code
        // used and the dialog's error line.
        boolean imported = AppDriver.waitFor(() -> AppDriver.visibleTexts(main.getWindow().getDecorView()).contains("4-4-2"), 60000);
        assertTrue("code " + code + ": " + ((TextView) importDialog.findViewById(R.id.text_error_message)).getText(), imported);

        // A code of the wrong length is refused in the dialog, with its error line.
        openOptions(main).findViewById(R.id.layout_import_from_ea).performClick();
        // The identity check keeps the first import dialog, still the latest until the new one
        // shows, from passing the wait.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TacticImportDialog && ShadowDialog.getLatestDialog() != importDialog, 60000);
        Dialog shortCode = ShadowDialog.getLatestDialog();
        ((EditText) shortCode.findViewById(R.id.edit)).setText("ABC123");
        shortCode.findViewById(R.id.text_import).performClick();
        AppDriver.idle(300);
        TextView error = shortCode.findViewById(R.id.text_error_message);
        assertTrue(error.isShown() && error.getHeight() > 0);
        assertEquals(main.getString(R.string.tactic_import_error), error.getText().toString());
        // A code of the right length that no tactic has: the server's message shows, the tactic stays.
        ((EditText) shortCode.findViewById(R.id.edit)).setText("QWERTYUIOPA");
        shortCode.findViewById(R.id.text_import).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != shortCode && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("No tactic has this code"), 60000));
        // The refused code must leave the imported 4-4-2 tactic in place.
        assertTrue(AppDriver.visibleTexts(main.getWindow().getDecorView()).contains("4-4-2"));
        // Dismissed so the next openOptions waits for a fresh options dialog instead of this one.
        ShadowDialog.getLatestDialog().dismiss();

        TacticBuilderOptionsDialog export = openOptions(main);
        assertEquals("4-4-2", ((TextView) export.findViewById(R.id.text_current_formation)).getText().toString());
        int length = ((TextView) export.findViewById(R.id.text_tactic_code)).getText().length();
        // The export must be a code of the same lengths the import accepts, 11 or 12 characters.
        assertTrue("exported code length " + length, length == 11 || length == 12);
        export.findViewById(R.id.layout_main).performClick();
        AppDriver.idle(1000);

        // Signs in as another user over HTTP; post returns the first "id" or "token" value of the
        // answer, used as the Authorization header below.
        String demo = post("login", null, "{\"username\":\"demo\",\"password\":\"demo123\"}");
        // Publishes a tactic as that user; the returned value is not needed, only the name that
        // must appear in the community list.
        post("tactics/new", demo, "{\"squad_name\":\"Demo counter press\",\"formation\":\"4231\",\"build_up_style\":\"counter\",\"defensive_approach\":60,\"line_height\":60}");
        AppDriver.open(main, main.getString(R.string.nav_squad_builders));
        AppDriver.open(main, main.getString(R.string.drawer_community_tactics));
        // The wait's result is kept so the assertion can print every visible text when the name
        // never shows.
        boolean listed = AppDriver.waitFor(() -> AppDriver.visibleTexts(main.getWindow().getDecorView()).contains("Demo counter press"), 60000);
        assertTrue(AppDriver.visibleTexts(main.getWindow().getDecorView()).toString(), listed);
    }

    /**
     * Re-reads the latest dialog on every call, so two calls in one step can return different
     * dialogs.
     */
    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the colour of the background's current layer, which for a state-list background is the
     * drawable picked for the view's present state. A GradientDrawable gives the default colour of
     * its colour list; any other drawable must be a ColorDrawable or the cast fails the test.
     */
    private static int fill(View view) {
        return view.getBackground().getCurrent() instanceof GradientDrawable
                ? ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor()
                : ((ColorDrawable) view.getBackground().getCurrent()).getColor();
    }

    @Test
    public void setupPositionAndPublishSheetsShowTheirChoices() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        // Sign-in is needed before the sheets below are opened.
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 10000));
        AppDriver.open(main, main.getString(R.string.nav_squad_builders));
        AppDriver.open(main, main.getString(R.string.side_menu_tactics_builder));
        assertTrue(AppDriver.waitFor(() -> latest() instanceof TacticsStartDialog, 60000));
        latest().findViewById(R.id.image_close).performClick();
        AppDriver.idle(500);

        // The setup sheet: a style picked turns green, its description shows, apply sets it on the builder.
        main.findViewById(R.id.layout_build_up_style).performClick();
        AppDriver.idle(1000);
        Dialog setup = latest();
        assertTrue(setup instanceof TacticSetupDialog);
        // The sheet must show the setup option title, the counter style, the deep defensive
        // approach and the line height label together.
        assertTrue(AppDriver.visibleTexts(setup.getWindow().getDecorView()).containsAll(Arrays.asList(main.getString(R.string.tactics_setup_option),
                main.getString(R.string.tactics_style_counter), main.getString(R.string.tactics_def_approach_deep), main.getString(R.string.tactics_line_height_label))));
        assertTrue(AppDriver.tap(setup.getWindow().getDecorView(), main.getString(R.string.tactics_style_counter)));
        View counter = setup.findViewById(R.id.text_style_counter);
        // The tapped style chip must be selected, laid out and filled with the green primary
        // colour.
        assertTrue(counter.isSelected() && counter.getWidth() > 0 && fill(counter) == main.getColor(R.color.green_primary));
        assertEquals(main.getString(R.string.tactics_build_up_style_counter_description), ((TextView) setup.findViewById(R.id.text_build_up_description)).getText().toString());
        // The popup must have height and a fully opaque background, alpha 255.
        assertTrue(setup.findViewById(R.id.layout_popup).getHeight() > 0 && ((ColorDrawable) setup.findViewById(R.id.layout_popup).getBackground()).getAlpha() == 255);
        setup.findViewById(R.id.text_apply).performClick();
        AppDriver.idle(1000);
        // Applying writes the picked style's label onto the builder's build-up field.
        assertEquals(main.getString(R.string.tactics_style_counter), ((TextView) main.findViewById(R.id.text_build_up_style)).getText().toString());

        // A position's sheet: its role chips (the current one green) and its focus chips, each described.
        View slot = (View) main.findViewById(R.id.text_pedestal_position).getParent();
        // Walks up from the first position label to its pitch card; the loop assumes the label
        // sits inside a TacticBuilderPitchCardLayout, or the cast of a non-view parent fails.
        while (!(slot instanceof TacticBuilderPitchCardLayout)) {
            slot = (View) slot.getParent();
        }
        slot.findViewById(R.id.layout_main).performClick();
        AppDriver.idle(1000);
        Dialog position = latest();
        assertTrue(position instanceof PositionTacticDialog);
        ViewGroup roles = position.findViewById(R.id.flow_roles);
        // The first role chip is expected to be the current role, so it alone is checked for
        // selection and green fill.
        assertTrue(roles.getChildCount() > 1 && roles.getChildAt(0).getHeight() > 0 && roles.getChildAt(0).isSelected());
        assertEquals(main.getColor(R.color.green_primary), fill(roles.getChildAt(0)));
        assertTrue(((TextView) position.findViewById(R.id.text_role_description)).getText().length() > 0 && position.findViewById(R.id.text_role_description).isShown());
        assertTrue(((ViewGroup) position.findViewById(R.id.flow_focuses)).getChildCount() > 0 && position.findViewById(R.id.text_focus_description).isShown());
        assertTrue(AppDriver.visibleTexts(position.getWindow().getDecorView()).contains(main.getString(R.string.tactics_position_focus)));
        position.findViewById(R.id.text_cancel).performClick();
        AppDriver.idle(1000);

        // Publishing: the name and description fields, the platforms (the one picked green), cancel and publish.
        main.findViewById(R.id.text_save_tactic).performClick();
        AppDriver.idle(1000);
        Dialog publish = latest();
        assertTrue(publish instanceof TacticPublicationDialog);
        assertTrue(publish.findViewById(R.id.edit_name).getHeight() > 0 && publish.findViewById(R.id.edit_description).getHeight() > 0);
        assertTrue(AppDriver.tap(publish.getWindow().getDecorView(), main.getString(R.string.community_tactics_platform_xbox)));
        // Selection is exclusive: picking Xbox leaves the PS5 option unselected.
        assertTrue(publish.findViewById(R.id.layout_xbox).isSelected() && !publish.findViewById(R.id.layout_ps_5).isSelected());
        assertEquals(main.getColor(R.color.green_primary), fill(publish.findViewById(R.id.layout_xbox)));
        assertTrue(AppDriver.visibleTexts(publish.getWindow().getDecorView()).containsAll(Arrays.asList(main.getString(R.string.tactics_platform_label),
                main.getString(R.string.word_cancel), main.getString(R.string.tactics_publish))));
    }

    @Test
    public void savedSquadOpensTheTacticsBuilderWithItsTacticsSheet() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 10000));
        // A squad with one player on the builder's 4-3-3, saved under a name.
        AppDriver.open(main, main.getString(R.string.bottom_bar_title_builder));
        ViewGroup pitch = main.findViewById(R.id.builder_pitch_view);
        // The builder's default formation fills the pitch with 11 cards before any card is tapped.
        assertTrue(AppDriver.waitFor(() -> pitch.getChildCount() == 11, 20000));
        pitch.getChildAt(9).findViewById(R.id.pitch_card_view).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SelectPlayerTabsFragment, 20000));
        RecyclerView players = main.getCurrentFragment().getView().findViewById(R.id.recycler_view);
        // A one-element array lets the lambda below store the row it finds, since a lambda cannot
        // assign a local variable.
        View[] row = new View[1];
        assertTrue(AppDriver.waitFor(() -> (row[0] = firstPlayerRow(players)) != null, 20000));
        // Picking the row returns to the builder with that player on the slot.
        AppDriver.tapRow(row[0]);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BuilderFragment, 20000));
        main.findViewById(R.id.image_save).performClick();
        AppDriver.idle(1000);
        ((EditText) latest().findViewById(R.id.edit_text)).setText("Tactics XI");
        assertTrue(AppDriver.tap(latest().getWindow().getDecorView(), main.getString(R.string.word_save)));

        // "Yes" on the nudge opens the tactics builder on the squad; its tactics sheet lists the
        // squad's default tactic (named, and based on the squad's formation).
        assertTrue(AppDriver.waitFor(() -> latest() instanceof TacticsNudgeDialog && latest().isShowing(), 10000));
        assertTrue(AppDriver.tap(latest().getWindow().getDecorView(), main.getString(R.string.sbc_yes)));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof TacticBuilderFragment, 20000));
        // The start dialog may or may not show here, so a short two-second wait decides whether to
        // close it.
        if (AppDriver.waitFor(() -> latest() instanceof TacticsStartDialog, 2000)) {
            latest().findViewById(R.id.image_close).performClick();
            AppDriver.idle(500);
        }
        // The builder must show the saved squad's 4-3-3 formation.
        assertTrue(AppDriver.visibleTexts(main.getWindow().getDecorView()).contains("4-3-3"));
        View list = main.findViewById(R.id.layout_tactics_list);
        assertTrue(list.isShown() && list.getHeight() > 0);
        list.performClick();
        AppDriver.idle(1000);
        Dialog tactics = latest();
        assertTrue(String.valueOf(tactics), tactics instanceof TacticsListDialog);
        List<String> shown = AppDriver.visibleTexts(tactics.getWindow().getDecorView());
        // The list must show the custom name numbered 1 and the default subtitle built from
        // "4-3-3", along with the header and add button.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(main.getString(R.string.drawer_my_tactics),
                main.getString(R.string.tactics_custom_name, 1), main.getString(R.string.tactics_add_tactic),
                main.getString(R.string.tactics_subtitle_default, "4-3-3"))));
        View popup = tactics.findViewById(R.id.layout_popup);
        assertTrue(popup.isShown() && popup.getHeight() > 0 && ((ColorDrawable) popup.getBackground()).getAlpha() == 255);
        // At least the first tactic row must be laid out with height.
        assertTrue(((ViewGroup) tactics.findViewById(R.id.layout_tactics)).getChildAt(0).getHeight() > 0);
    }

    /**
     * Returns null until the list has an adapter, so waitFor keeps polling while the screen loads.
     */
    private static View firstPlayerRow(RecyclerView list) {
        if (list.getAdapter() == null) {
            return null;
        }
        ItemListAdapter adapter = (ItemListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows not yet bound to a view holder return null and are skipped; the first bound
            // PlayersListFirstItem row wins, and if none is bound null comes back and the wait
            // retries.
            if (adapter.getItem(i) instanceof PlayersListFirstItem && list.findViewHolderForAdapterPosition(i) != null) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }
}

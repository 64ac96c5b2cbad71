package com.renvevan.mvp.tactic_builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.tactic_builder.dialogs.TacticBuilderOptionsDialog;
import com.renvevan.mvp.tactic_builder.dialogs.TacticImportDialog;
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

/**
 * Job 16, tactics: the builder imports a shared EA code (its tactic's formation shows), refuses a
 * code of the wrong length and reports one that no tactic has, and exports the tactic back as a
 * code its own import accepts; community tactics list the published ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TacticsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** Another user's call to the stand-in server (sharing or publishing a tactic); returns the answer's first "id" or "token". */
    private static String post(String route, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("renvevan.server") + "/app/api/" + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return answer.replaceAll("(?s).*?\"(id|token)\"\\s*:\\s*\"([^\"]+)\".*", "$2");
        }
    }

    private static TacticBuilderOptionsDialog openOptions(GlobalActivity main) throws Exception {
        main.findViewById(R.id.layout_squad_options).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TacticBuilderOptionsDialog
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_tactic_code)).getText().length() > 0, 60000));
        return (TacticBuilderOptionsDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void builderImportsAnEaCodeAndExportsItBackAndCommunityTacticsListThePublished() throws Exception {
        String code = post("tactics/getEaCode", null, "{\"formation\":\"442\",\"build_up_style\":\"Balanced\",\"defensive_approach\":50,\"line_height\":50}");
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.nav_squad_builders));
        AppDriver.open(main, main.getString(R.string.side_menu_tactics_builder));
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TacticsStartDialog, 60000));
        ShadowDialog.getLatestDialog().findViewById(R.id.image_close).performClick();
        AppDriver.idle(500);
        // A slot's position lies on its pedestal, which spans the whole label.
        View positionLabel = main.findViewById(R.id.text_pedestal_position);
        View pedestal = ((View) positionLabel.getParent()).findViewById(R.id.image_pedestal);
        assertTrue(positionLabel.isShown() && pedestal.getWidth() >= positionLabel.getWidth() && pedestal.getHeight() >= positionLabel.getHeight());

        openOptions(main).findViewById(R.id.layout_import_from_ea).performClick();
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TacticImportDialog, 60000);
        Dialog importDialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(importDialog), importDialog instanceof TacticImportDialog);
        ((EditText) importDialog.findViewById(R.id.edit)).setText(code);
        importDialog.findViewById(R.id.text_import).performClick();
        boolean imported = AppDriver.waitFor(() -> AppDriver.visibleTexts(main.getWindow().getDecorView()).contains("4-4-2"), 60000);
        assertTrue("code " + code + ": " + ((TextView) importDialog.findViewById(R.id.text_error_message)).getText(), imported);

        // A code of the wrong length is refused in the dialog, with its error line.
        openOptions(main).findViewById(R.id.layout_import_from_ea).performClick();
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
        assertTrue(AppDriver.visibleTexts(main.getWindow().getDecorView()).contains("4-4-2"));
        ShadowDialog.getLatestDialog().dismiss();

        TacticBuilderOptionsDialog export = openOptions(main);
        assertEquals("4-4-2", ((TextView) export.findViewById(R.id.text_current_formation)).getText().toString());
        int length = ((TextView) export.findViewById(R.id.text_tactic_code)).getText().length();
        assertTrue("exported code length " + length, length == 11 || length == 12);
        export.findViewById(R.id.layout_main).performClick();
        AppDriver.idle(1000);

        String demo = post("login", null, "{\"username\":\"demo\",\"password\":\"demo123\"}");
        post("tactics/new", demo, "{\"squad_name\":\"Demo counter press\",\"formation\":\"4231\",\"build_up_style\":\"counter\",\"defensive_approach\":60,\"line_height\":60}");
        AppDriver.open(main, main.getString(R.string.nav_squad_builders));
        AppDriver.open(main, main.getString(R.string.drawer_community_tactics));
        boolean listed = AppDriver.waitFor(() -> AppDriver.visibleTexts(main.getWindow().getDecorView()).contains("Demo counter press"), 60000);
        assertTrue(AppDriver.visibleTexts(main.getWindow().getDecorView()).toString(), listed);
    }
}

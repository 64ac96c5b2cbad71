/*
 * Drives the app from a shared link through to the screen that link names, against a local server
 * that AppDriver starts once for the class. Each test builds a link, starts the sharing activity
 * with an ACTION_VIEW intent, and then starts by hand the activity it handed off to, because
 * Robolectric records started intents but does not launch them. The main window comes from passing
 * that activity through AppDriver.acceptAndEnter. The squad test first logs in and fetches a squad
 * id over HTTP, then checks the pitch cards and the total price against the server's own squad
 * record.
 */
package com.renvevan.mvp.squad_from_file;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.builder.BuilderFragment;
import com.renvevan.mvp.cardview.player.PlayerPitchCardLayout;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.agreement_activity.AgreementActivity;
import com.renvevan.mvp.player.PlayerTabsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.core.RenvevanUrls;

/**
 * Job 2, a shared link: the link's activity starts the app, and once the main window is up the
 * player or the squad the link names is open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SharedLinkTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before either test; both links and the helper calls need this server to
        // answer.
        AppDriver.startServer();
    }

    @Test
    public void playerLinkOpensThePlayerPage() throws Exception {
        // The player page URL for the current version, with a path added after it, is the link the
        // sharing activity parses.
        String link = RenvevanUrls.playerPageUrl(RenvevanUrls.getVersion()) + "1000/shared-player";
        Activity sharing = Robolectric.buildActivity(SharingActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();

        // The sharing activity finishes itself once it has handed the link on.
        assertTrue(sharing.isFinishing());
        // Robolectric only records the next started intent; the test must build that activity
        // itself in the next line.
        Intent start = shadowOf(sharing).getNextStartedActivity();
        Activity launcher = Robolectric.buildActivity(AgreementActivity.class, start).setup().get();
        // Lets the launcher's queued work run before the agreement step.
        AppDriver.idle(500);
        GlobalActivity main = AppDriver.acceptAndEnter(launcher);

        // Up to ten seconds for the link's player page to become the main window's current
        // fragment.
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 10000));
    }

    /** Another user's call to the stand-in server; returns the answer's first "id" or "token" value. */
    private static String call(String route, String token, String json) throws Exception {
        // The base address comes from the renvevan.server system property, with "/app/api/" and
        // the route added after it.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("renvevan.server") + "/app/api/" + route).openConnection();
        // The token goes in the Authorization header as it is, with no scheme word before it; a
        // null token sends no header.
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        // A JSON body makes the call a POST; without one the connection keeps its default GET.
        if (json != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            // With (?s) the dot also crosses newlines, and the lazy prefix stops at the first
            // quoted "id" or "token" key with a string value, so the whole body is replaced by
            // that value: {"token":"abc","id":"7"} gives "abc". If no such key is found, the body
            // comes back unchanged.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?s).*?\"(id|token)\"\\s*:\\s*\"([^\"]+)\".*", "$2");
        }
    }

    /** A shared squad's link opens the builder with the squad's eleven players drawn on their cards. */
    @Test
    public void squadLinkDrawsTheSquadOnThePitch() throws Exception {
        // The login answer's first token value becomes the Authorization value for the next call.
        String token = call("login", null, "{\"username\":\"guest\",\"password\":\"guest123\"}");
        // The first id in the squad list answer is taken as the squad to share.
        String squadId = call(RenvevanUrls.getVersion() + "/getMySquads", token, null);
        String link = RenvevanUrls.squadPageUrl(RenvevanUrls.getVersion()) + squadId;
        Activity sharing = Robolectric.buildActivity(SharingActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // As in the player test, the agreement activity is started by hand from the intent the
        // sharing activity recorded.
        Activity launcher = Robolectric.buildActivity(AgreementActivity.class, shadowOf(sharing).getNextStartedActivity()).setup().get();
        AppDriver.idle(500);
        GlobalActivity main = AppDriver.acceptAndEnter(launcher);

        // The squad link must end on the builder; ten seconds allow the squad to load from the
        // server.
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BuilderFragment, 10000));
        ViewGroup pitch = main.findViewById(R.id.builder_pitch_view);
        // Waits until the pitch has all eleven cards and the last one, index 10, has its player
        // set, so the loop below does not read a card that is still empty.
        assertTrue(AppDriver.waitFor(() -> pitch.getChildCount() == 11
                && ((PlayerPitchCardLayout) pitch.getChildAt(10)).getPlayer() != null, 10000));
        for (int i = 0; i < 11; i++) {
            PlayerPitchCardLayout slot = (PlayerPitchCardLayout) pitch.getChildAt(i);
            View card = slot.findViewById(R.id.pitch_card_view);
            assertTrue(slot.getPlayer() != null && card.isShown() && card.getWidth() > 0 && card.getHeight() > 0);
        }
        // The squad's price is its eleven cards' prices added up.
        com.google.gson.JsonObject squad;
        // The price is checked against the server's own record of the squad, fetched by the same
        // id the link used.
        try (InputStream in = new URL(System.getProperty("renvevan.server") + "/app/api/" + RenvevanUrls.getVersion() + "/getSquadByID?id=" + squadId).openStream()) {
            squad = com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("squad");
        }
        long total = 0;
        // The squad object keys its cards cardlid1 to cardlid11; each one's lc_price is read as a
        // long and summed.
        for (int i = 1; i <= 11; i++) {
            total += squad.getAsJsonObject("cardlid" + i).get("lc_price").getAsLong();
        }
        // Locale.ENGLISH fixes comma grouping whatever the default locale is, so a total of
        // 1234567 is expected as "1,234,567".
        String price = String.format(java.util.Locale.ENGLISH, "%,d", total);
        android.widget.TextView shown = main.findViewById(R.id.squad_price_value);
        // The failure message shows the expected and the shown price side by side; the wait allows
        // five seconds for the label to update.
        assertTrue(price + " / " + shown.getText(), AppDriver.waitFor(() -> price.equals(shown.getText().toString()), 5000));
        assertTrue(shown.isShown() && shown.getWidth() > 0);
    }
}

/*
 * Robolectric tests that check a user's import reaches the import hub. The first test parses a
 * fixed JSON reply, posts it as an event, and checks two things: the home presenter gets the
 * summary, and a squad presenter attached afterwards still gets the squad rows. The second test
 * launches the app and signs in as a guest. It opens the hub, reads the expected values from the
 * local server's own routes, and checks each page against them. While it does, it captures stderr
 * so that any failed league lookup printed there fails the test.
 */
package com.renvevan.mvp.import_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.AppServices;
import app.core.FragmentRequest;
import app.core.ImportSquadItem;
import app.core.ImportSquadPresenter;
import app.core.ImportSquadView;
import app.core.RenvevanUrls;
import app.core.UserImportResponse;
import app.core.UserImportReturnedEvent;
import core.ClubImportResponse;
import core.ImportHomePresenter;
import core.ImportHomeView;

/**
 * Job 30, import hub: the user's import, as the server answers it, reaches the hub's summary and
 * its pages, both when it arrives and, for a page opened later, from the stored import; in the
 * running app the hub shows the stand-in's import.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class ImportHubDataTest {

    /**
     * The checks below rely on coins 1200 and the single squad entry with id "7". Most counters
     * are quoted strings while coins and goals are plain numbers, so parsing has to accept both
     * forms.
     */
    private static final String IMPORT = "{\"success\":true,"
            + "\"club_summary\":{\"coins\":1200,\"total_items\":35,\"wins\":\"10\",\"draws\":\"2\",\"losses\":\"3\",\"players\":\"1500\"},"
            + "\"squad\":[{\"id\":\"7\",\"rating\":\"88\",\"position\":\"ST\",\"goals\":10,\"assists\":2,\"goals_ratio\":0.5}]}";

    @BeforeClass
    public static void server() throws Exception {
        // The server starts once for the class; the second test finds it through the
        // "renvevan.server" system property.
        AppDriver.startServer();
    }

    @After
    public void clearStoredImport() {
        // Sticky events stay on the default EventBus across tests, so clearing them stops one
        // test's import from reaching another test's presenters.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void importReachesSummaryAndStoredImportFillsLaterPages() {
        UserImportResponse response = new Gson().fromJson(IMPORT, UserImportResponse.class);
        List<ClubImportResponse> summaries = new ArrayList<>();
        ImportHomePresenter home = new ImportHomePresenter();
        // The view collects every summary it is given, so the size check below can prove it was
        // called exactly once.
        home.attachView(new ImportHomeView() {
            @Override
            public void updateSummary(ClubImportResponse userStats) {
                summaries.add(userStats);
            }
        });

        AppServices.post(new UserImportReturnedEvent(response));

        assertEquals(1, summaries.size());
        assertEquals(1200, summaries.get(0).getClubSummary().getCoins());

        List<ImportSquadItem> rows = new ArrayList<>();
        // This presenter is attached only after the event was posted, so the assertions need it to
        // pick up the earlier import when it attaches.
        new ImportSquadPresenter().attachView(new ImportSquadView() {
            @Override
            public void showItems(List<ImportSquadItem> items) {
                rows.addAll(items);
            }
        });
        assertEquals(1, rows.size());
        assertNotNull(rows.get(0).getData());
        assertEquals("7", rows.get(0).getData().getId());
        home.detachView();
    }

    /**
     * Opened in the running app, the hub shows the stand-in's import: its summary (the club's
     * coins), the squad page's players, the analysed SBCs page's sets, the top scorers', top
     * games', performance and tradepile cards, whose club is found in their league and drawn (no
     * failed lookup printed), and the trading and profit rows' reasons in words.
     */
    @Test
    @Config(application = com.renvevan.TestFbApplication.class, qualifiers = "w411dp-h891dp-xxhdpi")
    public void hubShowsTheServersImport() throws Exception {
        // The test waits up to 10 s for the guest login, because the hub reads the signed-in
        // user's import.
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getInstance().isLoggedIn(), 10000));
        java.io.ByteArrayOutputStream err = new java.io.ByteArrayOutputStream();
        java.io.PrintStream stderr = System.err;
        // The second argument (autoflush true) pushes each printed line straight into the buffer.
        // The finally block puts the real stderr back even when an assertion inside fails.
        System.setErr(new java.io.PrintStream(err, true));
        try {
            showsTheImport(main);
        } finally {
            System.setErr(stderr);
        }
        // The captured output is the failure message, so a failing run shows what was printed.
        assertFalse(err.toString(), err.toString().contains("leagueId"));
    }

    private static void showsTheImport(GlobalActivity main) throws Exception {
        AppServices.register(new FragmentRequest(ImportHomeFragment.class, new Bundle()));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ImportHomeFragment, 5000));
        View hub = main.getCurrentFragment().getView();
        // Expected values come from the server's getUserImport route, not from IMPORT, so the test
        // follows whatever the server serves.
        JsonObject imported = server("getUserImport");

        // Coins 1200 formatted with "%,d" in Locale.US gives "1,200", which must match the coins
        // text exactly.
        String coins = String.format(Locale.US, "%,d", imported.getAsJsonObject("club_summary").get("coins").getAsLong());
        TextView shownCoins = hub.findViewById(R.id.text_coins);
        assertTrue(coins + " / " + AppDriver.visibleTexts(hub), AppDriver.waitFor(() -> coins.equals(shownCoins.getText().toString()), 10000));
        assertTrue(shownCoins.getWidth() > 0);

        ViewPager pager = hub.findViewById(R.id.pager);
        // The squad page: a row per player with his rating, position and goals.
        JsonObject first = imported.getAsJsonArray("squad").get(0).getAsJsonObject();
        // indexOfSubList needs these four texts side by side and in this order, for example "88",
        // "ST", "Goals", "10".
        List<String> row = List.of(first.get("rating").getAsString(), first.get("position").getAsString(), "Goals", first.get("goals").getAsString());
        assertTrue(AppDriver.tap(hub, "Squad"));
        assertTrue(row + " / " + AppDriver.visibleTexts(shownPage(pager)),
                AppDriver.waitFor(() -> java.util.Collections.indexOfSubList(AppDriver.visibleTexts(shownPage(pager)), row) >= 0, 10000));
        String sbc = imported.getAsJsonArray("analyzed_sbcs").get(0).getAsJsonObject().get("name").getAsString();
        assertTrue(AppDriver.tap(hub, "Analysed SBCs"));
        assertTrue(sbc + " / " + AppDriver.visibleTexts(shownPage(pager)), AppDriver.waitFor(() -> AppDriver.visibleTexts(shownPage(pager)).contains(sbc), 10000));
        assertTrue(AppDriver.tap(hub, "Top scorers"));
        // A player card counts as drawn only once it exists and has been given a height.
        assertTrue(AppDriver.waitFor(() -> shownPage(pager).findViewById(R.id.view_player) != null && shownPage(pager).findViewById(R.id.view_player).getHeight() > 0, 10000));
        // The top games, performance and tradepile cards name their club.
        for (String page : new String[]{"Top games", "Performance", "Tradepile"}) {
            assertTrue(page, AppDriver.tap(hub, page));
            assertTrue(page, AppDriver.waitFor(() -> shownPage(pager).findViewById(R.id.view_player) != null && shownPage(pager).findViewById(R.id.view_player).getHeight() > 0, 10000));
            // Each card must draw exactly one club name.
            assertEquals(page, 1, AppDriver.clubNamesDrawn(shownPage(pager).findViewById(R.id.view_player)).size());
        }
        // The trading and profit rows give the server's reason in words.
        String trading = server("getTradingImport").getAsJsonArray("packs").get(0).getAsJsonObject().get("reason").getAsString();
        String profit = imported.getAsJsonArray("profit").get(0).getAsJsonObject().get("reason").getAsString();
        // A space in each reason shows that the server sends words rather than a single code, so
        // the later text checks are meaningful.
        assertTrue(trading + " / " + profit, trading.contains(" ") && profit.contains(" "));
        assertTrue(AppDriver.tap(hub, "Trading"));
        assertTrue(trading + " / " + AppDriver.visibleTexts(shownPage(pager)), AppDriver.waitFor(() -> AppDriver.visibleTexts(shownPage(pager)).contains(trading), 10000));
        assertTrue(AppDriver.tap(hub, "Profit"));
        assertTrue(profit + " / " + AppDriver.visibleTexts(shownPage(pager)), AppDriver.waitFor(() -> AppDriver.visibleTexts(shownPage(pager)).contains(profit), 10000));
        AppDriver.screenshot(main, new java.io.File("target/screen-import-profit.png"));
    }

    /** The page the pager moves to (under Robolectric its smooth scroll does not run). */
    private static View shownPage(ViewPager pager) {
        // Calling setCurrentItem with smooth scrolling off snaps the pager to its current page.
        // The loop then finds the child whose left edge is that index times the pager width: on a
        // 1080-px pager, page 2 starts at 2160. If no child matches, the pager itself is returned,
        // so text searches cover every page.
        pager.setCurrentItem(pager.getCurrentItem(), false);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        return pager;
    }

    private static JsonObject server(String route) throws Exception {
        // The URL is the server base, then "/app/api/", then the app's API version, then the
        // route. For example, the route "getUserImport" ends the path. The reader decodes UTF-8
        // and is closed by try-with-resources.
        URL url = new URL(System.getProperty("renvevan.server") + "/app/api/" + RenvevanUrls.getVersion() + "/" + route);
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}

package com.renvevan.mvp.market;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.github.mikephil.charting.charts.LineChart;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.price_ranges.PriceRangesFragment;
import com.renvevan.mvp.tracker_hub.TrackerHubTabsFragment;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.RenvevanUrls;

/**
 * Job 12, prices and market: the market indexes from the side menu show the server's risers and
 * its index's change, the tracker hub lists the tracked upgrades, and price ranges lists its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MarketAndTrackerTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void marketTrackerAndPriceRangesShowTheServersData() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());

        AppDriver.open(main, main.getString(R.string.drawer_players_24));
        AppDriver.open(main, main.getString(R.string.side_menu_tracker));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof TrackerHubTabsFragment, 60000));
        JsonObject tracked = server("tracker/players").getAsJsonObject("data").getAsJsonArray("players").get(0).getAsJsonObject();
        // The hub lists the tracked upgrades: the move between versions and what it gained.
        String upgrade = tracked.get("revisionName").getAsString() + ", " + tracked.get("revisionInfo").getAsString();
        assertTrue(AppDriver.waitFor(() -> shown(main.getCurrentFragment()).contains(upgrade), 60000));
        // Its upgraded card (an Icon) draws the league and club names that the server gives the card.
        JsonObject upgraded = tracked.getAsJsonObject("upgradeSource");
        View card = main.getCurrentFragment().getView().findViewById(R.id.card_upgrade);
        List<String> names = List.of(app.core.ViewUtils3.truncate(upgraded.get("league_name").getAsString(), 12), app.core.ViewUtils3.truncate(upgraded.get("club_name").getAsString(), 12));
        // The card draws them once it has its upgraded version.
        assertTrue(drawn(card).toString(), AppDriver.waitFor(() -> drawn(card).containsAll(names), 10000));

        AppDriver.open(main, main.getString(R.string.drawer_market));
        AppDriver.open(main, main.getString(R.string.drawer_price_ranges));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PriceRangesFragment, 60000));
        // A row shows the old and new price range of the first card the server lists.
        JsonObject range = server("getPlayersPr").getAsJsonArray("items").get(0).getAsJsonObject();
        List<String> prices = new ArrayList<>();
        for (String key : new String[]{"oldMin", "oldMax", "newMin", "newMax"}) {
            prices.add(String.format(Locale.ENGLISH, "%,d", Long.parseLong(range.get(key).getAsString())));
        }
        assertTrue(AppDriver.waitFor(() -> shown(main.getCurrentFragment()).containsAll(prices), 60000));

        AppDriver.open(main, main.getString(R.string.drawer_market));
        AppDriver.open(main, main.getString(R.string.side_menu_market_indexes));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof MarketFragment, 60000));
        // The index shows its change and a riser's row its name and its change, both as the app words them (a rise with "+").
        String percent = server("index100").getAsJsonObject("data").get("changePercent").getAsString();
        String change = (percent.startsWith("-") ? "" : "+") + percent + "%";
        Map<String, String> risers = new HashMap<>();
        for (JsonElement mover : server("topMovers?timeframe=24").getAsJsonObject("data").getAsJsonObject("players").getAsJsonArray("resultsPlus")) {
            risers.put(mover.getAsJsonObject().get("name").getAsString(), String.format(Locale.ENGLISH, main.getString(R.string.market_positive_value),
                    Float.parseFloat(mover.getAsJsonObject().get("changeText").getAsString())));
        }
        assertTrue(AppDriver.waitFor(() -> {
            List<String> texts = shown(main.getCurrentFragment());
            return texts.contains(change) && risers.entrySet().stream().anyMatch(r -> texts.contains(r.getKey()) && texts.contains(r.getValue()));
        }, 60000));
        // What shows: the tab strip and the risers' list have size, and the drawer is gone from over them.
        android.view.View market = main.getCurrentFragment().getView();
        assertTrue(market.findViewById(R.id.tabs_market).getHeight() > 0);
        androidx.recyclerview.widget.RecyclerView movers = market.findViewById(R.id.recycler_players);
        assertTrue(movers.isShown() && movers.getHeight() > 0 && movers.getChildAt(0).getHeight() > 0);
        // A row's price is dark on the light row, as its name is.
        android.widget.TextView price = movers.getChildAt(0).findViewById(R.id.text_price);
        assertTrue(price.getWidth() > 0 && android.graphics.Color.luminance(price.getCurrentTextColor()) < 0.5f);
        assertTrue(!((androidx.drawerlayout.widget.DrawerLayout) main.findViewById(R.id.main_drawer_layout)).isDrawerVisible(main.findViewById(R.id.leftmenu_view)));
        // The index page shows its change beside its value.
        ((androidx.viewpager.widget.ViewPager) market.findViewById(R.id.pager_market)).setCurrentItem(2, false);
        assertTrue(AppDriver.waitFor(() -> {
            for (Fragment page : main.getCurrentFragment().getChildFragmentManager().getFragments()) {
                android.view.View percentView = page.getView() == null ? null : page.getView().findViewById(R.id.text_current_percent);
                if (percentView != null && percentView.getWidth() > 0 && change.equals(((android.widget.TextView) percentView).getText().toString())) {
                    return true;
                }
            }
            return false;
        }, 10000));
        // Each index page (Index 100, Index 83, Icons) draws its own chart: its own values, one
        // point an hour, each labelled with its own hour.
        List<IndexFragment> indexes = new ArrayList<>();
        for (Fragment page : main.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof IndexFragment) {
                indexes.add((IndexFragment) page);
            }
        }
        assertTrue(indexes.size() == 3);
        assertTrue(AppDriver.waitFor(() -> indexes.stream().allMatch(page -> {
            LineChart chart = page.getView().findViewById(R.id.chart);
            return chart.getData() != null && chart.getData().getEntryCount() > 1;
        }), 10000));
        java.util.Set<Float> lastValues = new java.util.HashSet<>();
        for (IndexFragment page : indexes) {
            LineChart chart = page.getView().findViewById(R.id.chart);
            assertTrue(chart.getWidth() > 0 && chart.getHeight() > 0);
            java.util.Set<String> hours = new java.util.HashSet<>();
            int points = chart.getData().getEntryCount();
            for (int x = 0; x < points; x++) {
                hours.add(chart.getXAxis().getFormattedLabel(x));
            }
            assertTrue(hours.toString(), hours.size() == points);
            lastValues.add(chart.getData().getYMax());
        }
        assertTrue(lastValues.toString(), lastValues.size() == 3);
        // A riser's row, tapped where its name shows, opens that player's page.
        ((androidx.viewpager.widget.ViewPager) market.findViewById(R.id.pager_market)).setCurrentItem(0, false);
        String riser = ((android.widget.TextView) movers.getChildAt(0).findViewById(R.id.text_name)).getText().toString();
        assertTrue(AppDriver.tap(movers, riser));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof com.renvevan.mvp.player.PlayerTabsFragment, 10000));
        android.widget.TextView top = main.findViewById(R.id.text_global_top_title);
        assertTrue(AppDriver.waitFor(() -> top.isShown() && top.getWidth() > 0 && riser.equals(top.getText().toString()), 10000));
    }

    /** The risers start sorted down by their change; one tap on the change header sorts them up, the lowest score first. */
    @Test
    public void trendHeaderTapSortsTheRisersUp() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.drawer_market));
        AppDriver.open(main, main.getString(R.string.side_menu_market_indexes));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof MarketFragment, 60000));
        TopMoversFragment risers = null;
        for (Fragment page : main.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof TopMoversFragment && ((TopMoversFragment) page).getType() == 88) {
                risers = (TopMoversFragment) page;
            }
        }
        androidx.recyclerview.widget.RecyclerView movers = risers.getView().findViewById(R.id.recycler_players);
        assertTrue(AppDriver.waitFor(() -> movers.getChildCount() > 1, 60000));
        int lowest = Integer.MAX_VALUE;
        List<String> lowestNames = new ArrayList<>();
        for (JsonElement mover : server("topMovers?timeframe=24").getAsJsonObject("data").getAsJsonObject("players").getAsJsonArray("resultsPlus")) {
            int score = mover.getAsJsonObject().get("score").getAsInt();
            if (score < lowest) {
                lowest = score;
                lowestNames.clear();
            }
            if (score == lowest) {
                lowestNames.add(mover.getAsJsonObject().get("name").getAsString());
            }
        }
        risers.getView().findViewById(R.id.sorting_trend).performClick();
        assertTrue(AppDriver.waitFor(() -> lowestNames.contains(((android.widget.TextView) movers.getChildAt(0).findViewById(R.id.text_name)).getText().toString()), 10000));
    }

    /** Back while price ranges reloads its rows: they arrive after the screen is gone, and the app goes on. */
    @Test
    public void backWhilePriceRangesLoads() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.drawer_market));
        AppDriver.open(main, main.getString(R.string.drawer_price_ranges));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PriceRangesFragment, 60000));
        PriceRangesFragment ranges = (PriceRangesFragment) main.getCurrentFragment();
        assertTrue(AppDriver.waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) ranges.getView().findViewById(R.id.recycler)).getChildCount() > 0, 60000));
        ranges.onApplyFilters();
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppDriver.waitFor(() -> ranges.getView() == null, 10000));
        AppDriver.idle(3000);
    }

    /**
     * Items prices lists the chem styles; a tapped style opens its boosts sheet: the panel lies whole
     * on the screen, painted, with its title, the six stats' short names and the style's positions.
     */
    @Test
    public void chemStyleShowsItsBoostsSheet() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.drawer_market));
        AppDriver.open(main, main.getString(R.string.side_menu_items_prices));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() != null && shown(main.getCurrentFragment()).contains("Sniper"), 20000));
        assertTrue(AppDriver.tap(main.getCurrentFragment().getView(), "Sniper"));
        android.app.Dialog sheet = AppDriver.shownSheet(com.renvevan.mvp.chemstyle.ChemStyleBoostsDialog.class,
                main.getString(R.string.items_chem_style_title), "PAC", "SHO", "PAS", "DRI", "DEF", "PHY", "ST");
        // The boosted stats show their icons.
        assertTrue(sheet.findViewById(R.id.image_sho).getWidth() > 0 && ((android.widget.ImageView) sheet.findViewById(R.id.image_sho)).getDrawable() != null);
    }

    private static List<String> shown(Fragment fragment) {
        return AppDriver.visibleTexts(fragment.getView());
    }

    private static List<String> drawn(View card) {
        try {
            return AppDriver.textsDrawn(card).stream().map(AppDriver.DrawnText::text).toList();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject server(String route) throws Exception {
        URL url = new URL(System.getProperty("renvevan.server") + "/app/api/" + RenvevanUrls.getVersion() + "/" + route);
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}

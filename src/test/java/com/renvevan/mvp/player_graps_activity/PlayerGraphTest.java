/*
 * Runs the app under Robolectric against the local test server and checks the player page's daily
 * price chart from three sides. First it checks the chart's points against the server's own JSON.
 * Then it checks what the chart draws, by rendering it into a bitmap. Last it checks the intent
 * that the full-screen button fires. Every wait polls with a timeout, because the tabs, the graph
 * pages and the chart data all arrive asynchronously.
 */
package com.renvevan.mvp.player_graps_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.player.PlayerTabsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.core.RenvevanUrls;

/**
 * A player's price graph: the player page's price tab loads the card's daily prices from
 * the server into its first graph page, the chart draws them as a line, and its full-screen button
 * opens the graphs screen for the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerGraphTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void priceTabDrawsTheDailyPrices() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        main.openPlayer("10000", RenvevanUrls.getVersion(), 29);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(main.findViewById(R.id.tabs)).contains(main.getString(R.string.player_tab_price)), 10000));
        AppDriver.open(main, main.getString(R.string.player_tab_price));

        // The first page of the price item's graph list is the daily graph.
        LineChart[] chart = new LineChart[1];
        // The one-element array lets the polling lambda hand the chart back out, since a lambda
        // cannot assign a local variable; the loop stops only once the daily page is bound and its
        // chart holds at least one entry.
        assertTrue(AppDriver.waitFor(() -> {
            RecyclerView pages = main.getCurrentFragment().getView().findViewById(R.id.recycler_player_info);
            // This stays null until the graph list has laid out its first page, so both nulls are
            // simply retried on the next poll.
            RecyclerView.ViewHolder daily = pages == null ? null : pages.findViewHolderForAdapterPosition(0);
            chart[0] = daily == null ? null : daily.itemView.findViewById(R.id.chart);
            return chart[0] != null && chart[0].getData() != null && chart[0].getData().getEntryCount() > 0;
        }, 15000));

        JsonArray served;
        // The expected prices come from a separate request to the same endpoint, so the test
        // follows whatever the server serves instead of fixed numbers.
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("renvevan.server") + "/app/api/"
                + RenvevanUrls.getVersion() + "/fetchDailyGraphInformation?id=10000").openStream())) {
            served = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("entries");
        }
        List<Entry> entries = chart[0].getData().getDataSets().get(0).getEntries();
        // Entries must match the served array one to one and in order, with each Y equal to
        // avg_price exactly, since the delta is zero.
        assertEquals(served.size(), entries.size());
        for (int i = 0; i < entries.size(); i++) {
            assertEquals(served.get(i).getAsJsonObject().get("avg_price").getAsFloat(), entries.get(i).getY(), 0f);
        }

        // The bitmap takes the chart's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(chart[0].getWidth(), chart[0].getHeight(), Bitmap.Config.ARGB_8888);
        chart[0].draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs creates the folder on the
        // first run.
        File png = new File("target/screenshots/price-graph.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The line crosses the chart, so its colour shows opaque in at least half of the columns
        // (the fill under it has the same hue but is see-through).
        int line = main.getColor(R.color.graph_line_blue);
        // A column counts once, at its first pixel that is near-opaque (alpha above 240) and
        // within a summed RGB distance below 24 of the line colour; for example, differences of 3,
        // 5 and 10 give 18, so that pixel matches.
        int columns = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                int off = Math.abs(Color.red(p) - Color.red(line)) + Math.abs(Color.green(p) - Color.green(line))
                        + Math.abs(Color.blue(p) - Color.blue(line));
                if (Color.alpha(p) > 240 && off < 24) {
                    columns++;
                    break;
                }
            }
        }
        // The test needs strictly more than half of the columns, using integer division: a width
        // of 101 gives 50, so at least 51 columns must match.
        assertTrue("line colour in " + columns + " of " + bitmap.getWidth() + " columns", columns > bitmap.getWidth() / 2);

        // The full-screen button opens the player's graphs in their own screen.
        main.getCurrentFragment().getView().findViewById(R.id.image_graph_fullscreen).performClick();
        // Idling lets any work the click posted run before the started intent is read.
        AppDriver.idle(500);
        // This takes the next queued started intent, so it is null if the click started no
        // activity.
        Intent full = shadowOf(main).getNextStartedActivity();
        assertNotNull(full);
        assertEquals(PlayerGraphsActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("10000", full.getStringExtra("key.extra.player.id"));
    }
}

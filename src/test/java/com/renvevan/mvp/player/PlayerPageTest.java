package com.renvevan.mvp.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.BaseMarketModel;
import app.core.BaseMarketModelDeserializer;
import app.core.MarketPriceModel;
import app.core.MarketSbcType;
import app.core.MarketTokenModel;
import app.core.PlayerTrackerRequirementItem;
import app.core.RenvevanUrls;

/**
 * Job 8, the player page: opened for a card, it loads the card's versions from the server and
 * builds one tab per part the year supports. The price box reads each market entry as its own
 * model, and tracker requirements keep their state codes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlayerPageTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void playerPageOpensWithItsTabs() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());

        main.openPlayer("1000", RenvevanUrls.getVersion(), 29);

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        TabLayout tabs = main.findViewById(R.id.tabs);
        // Overview, stats and info are always there.
        assertTrue(AppDriver.waitFor(() -> tabs.getTabCount() >= 3, 10000));
        assertTrue(AppDriver.visibleTexts(tabs).contains(main.getString(R.string.player_tab_stats)));
    }

    @Test
    public void marketEntriesReadAsTheirModels() {
        Gson gson = new GsonBuilder().registerTypeAdapter(BaseMarketModel.class, new BaseMarketModelDeserializer()).create();
        List<BaseMarketModel> entries = gson.fromJson("[{\"type\":\"sbc\",\"sbcID\":\"301\"},{\"expiryDate\":\"2026-01-01\"},{\"price\":\"1500\"},5]",
                new TypeToken<List<BaseMarketModel>>() { }.getType());

        assertEquals("301", ((MarketSbcType) entries.get(0)).getSbcId());
        assertTrue(entries.get(1) instanceof MarketTokenModel);
        assertEquals("1500", ((MarketPriceModel) entries.get(2)).getPrice());
        assertNull(entries.get(3));
    }

    @Test
    public void trackerRequirementsKeepTheirState() {
        PlayerTrackerRequirementItem done = new PlayerTrackerRequirementItem(PlayerTrackerRequirementItem.typeOf("Completed"), "Score 3 goals", "+1 PAC, +2 SHO", new boolean[]{true, true, true}, null);

        assertEquals(179, done.getStatus());
        assertEquals(List.of("+1 PAC", "+2 SHO"), done.getRewards());
        assertEquals(126, PlayerTrackerRequirementItem.typeOf(null));
    }
}

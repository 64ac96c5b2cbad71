package com.renvevan.mvp.token_store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.gallery_sets.GallerySetsFragment;
import com.renvevan.mvp.items.ItemsTabsFragment;
import com.renvevan.mvp.loaded.LoadedShopFragment;
import com.renvevan.mvp.thunderstruck.ThunderstruckFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 22, promos: each promo screen the side menu opens shows what the stand-in server answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PromosTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** Store 1 sells the Hero and Icon players for the server's "Swap Tokens". */
    @Test
    public void tokenStoreShowsTheCurrencyAndItsPurchases() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.token_store_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof TokenStoreFragment
                && AppDriver.visibleTexts(main.getCurrentFragment().getView()).contains("Swap Tokens")
                && AppDriver.visibleTexts(main.getCurrentFragment().getView()).contains("Alvo Ardent"), 10000));
    }

    /** One set per league: the server names them "<league> set". */
    @Test
    public void gallerySetsShowTheServersSets() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.gallery_sets_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof GallerySetsFragment
                && AppDriver.visibleTexts(main.getCurrentFragment().getView()).contains("Premier Division set"), 10000));
    }

    /** The campaign ended on 6 December 2026: from then on the screen shows its no-data state, not the page. */
    @Test
    public void thunderstruckAfterTheCampaignShowsNoPage() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, "Thunderstruck");
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ThunderstruckFragment
                && main.getCurrentFragment().getView().findViewById(R.id.text_no_data).isShown(), 10000));
        assertEquals(View.GONE, main.getCurrentFragment().getView().findViewById(R.id.scroll_page).getVisibility());
    }

    /** Market → items prices: the chemistry styles with their prices. */
    @Test
    public void itemsShowTheChemistryStylesPrices() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.drawer_market));
        AppDriver.open(main, main.getString(R.string.side_menu_items_prices));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ItemsTabsFragment
                && AppDriver.visibleTexts(main.getCurrentFragment().getView()).containsAll(java.util.Arrays.asList("Basic", "300", "Sniper", "450")), 10000));
    }

    /** The shop logo in the side menu: the points packs of the first platform, priced in euros. */
    @Test
    public void loadedShopShowsTheProducts() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.openBurgerMenu(main);
        main.findViewById(R.id.container_loaded).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof LoadedShopFragment
                && AppDriver.visibleTexts(main.getCurrentFragment().getView()).containsAll(java.util.Arrays.asList("PlayStation Points EU", "4.70 EUR")), 10000));
    }
}

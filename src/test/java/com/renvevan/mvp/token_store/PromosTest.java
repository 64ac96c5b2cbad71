package com.renvevan.mvp.token_store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.gallery_sets.GallerySetBuilderFragment;
import com.renvevan.mvp.gallery_sets.GallerySetRewardsDialog;
import com.renvevan.mvp.gallery_sets.GallerySetsFragment;
import com.renvevan.mvp.items.ItemsTabsFragment;
import com.renvevan.mvp.loaded.LoadedShopFragment;
import com.renvevan.mvp.thunderstruck.ThunderstruckFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.core.PlayerCardView;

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

    /**
     * Store 1 sells the Hero and Icon players for the server's "Swap Tokens": each purchase draws
     * its player as a composed card showing the player's rating and position, and counts the days
     * left until it ends, as do the ways to earn tokens. The header shows the currency's terms (when
     * its tokens expire, when its limit resets, its limit), and Season Points' own once picked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tokenStoreShowsTheCurrencyAndItsPurchases() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.token_store_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof TokenStoreFragment
                && AppDriver.visibleTexts(main.getCurrentFragment().getView()).contains("Swap Tokens")
                && AppDriver.visibleTexts(main.getCurrentFragment().getView()).contains("Alvo Ardent"), 60000));

        // The header: Swap Tokens expire days ahead and never reset, with an earn limit in total.
        JsonArray currencies;
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("renvevan.server")
                + "/renvevan/api/27/token-store/currencies").openStream())) {
            currencies = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("currencies");
        }
        JsonObject swapTokens = currencies.get(0).getAsJsonObject();
        View header = main.getCurrentFragment().getView();
        assertTrue(AppDriver.waitFor(() -> terms(header).equals(List.of(daysLeft(main, swapTokens.get("expires").getAsString()), "-",
                main.getString(R.string.token_store_earn_limit_total, String.format("%,d", swapTokens.get("totalLimit").getAsInt())))), 10000));

        // The purchase's player as the server sells it (the path's first number doesn't change it).
        JsonObject player = null;
        String expires = null;
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("renvevan.server")
                + "/renvevan/api/27/token-store/1/purchases").openStream())) {
            for (JsonElement purchase : JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("purchases")) {
                if ("Alvo Ardent".equals(purchase.getAsJsonObject().get("title").getAsString())) {
                    player = purchase.getAsJsonObject().getAsJsonArray("rewards").get(0).getAsJsonObject().getAsJsonObject("player");
                    expires = purchase.getAsJsonObject().get("expires").getAsString();
                }
            }
        }
        List<String> shown = List.of(player.get("rating").getAsString(), player.get("position").getAsString());

        // The purchase's row: its title and its reward card.
        PlayerCardView[] card = new PlayerCardView[1];
        List<String> texts = new ArrayList<>();
        assertTrue(AppDriver.waitFor(() -> {
            View row = rowOf(main.getCurrentFragment().getView(), "Alvo Ardent");
            card[0] = row == null ? null : find(row, PlayerCardView.class);
            ViewRootForTest compose = card[0] == null ? null : find(card[0], ViewRootForTest.class);
            texts.clear();
            if (compose != null) {
                collectTexts(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
            }
            return card[0] != null && card[0].getWidth() > 0 && card[0].getHeight() > 0 && texts.equals(shown);
        }, 60000));
        // The rewards' caption (the version, "Untradeable") is light on the dark card.
        ViewGroup rewards = rowOf(main.getCurrentFragment().getView(), "Alvo Ardent").findViewById(R.id.layout_rewards);
        android.widget.TextView caption = (android.widget.TextView) rewards.getChildAt(rewards.getChildCount() - 1);
        assertTrue(caption.getHeight() > 0 && Color.luminance(caption.getCurrentTextColor()) > 0.5f);

        // The card's image arrives after its texts: wait until it fills the card.
        Bitmap[] drawn = new Bitmap[1];
        AppDriver.waitFor(() -> opaque(drawn[0] = AppDriver.drawn(card[0])) > card[0].getWidth() * card[0].getHeight() / 2, 30000);
        Bitmap bitmap = drawn[0];
        File png = new File("target/screenshots/token-store-card.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The card's image fills it; the rating and position are drawn over it in the text colour.
        int background = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() - 2);
        int opaque = opaque(bitmap);
        int text = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) != background) text++;
            }
        }
        assertTrue("card drawn, opaque pixels: " + opaque, opaque > bitmap.getWidth() * bitmap.getHeight() / 2);
        assertTrue("rating and position drawn, pixels: " + text, text > 50);

        // The purchase ends days ahead: its row counts the days left.
        android.widget.TextView expiry = rowOf(main.getCurrentFragment().getView(), "Alvo Ardent").findViewById(R.id.text_expiry_value);
        assertTrue(expiry.getText().toString(), expiry.isShown() && !expiry.getText().toString().endsWith(main.getString(R.string.word_expired)));
        assertTrue(expiry.getText().toString(), expiry.getText().toString().endsWith(daysLeft(main, expires)));
        // So do the ways to earn tokens: none reads expired.
        View store = main.getCurrentFragment().getView();
        assertTrue(AppDriver.tap(store, main.getString(R.string.token_store_tab_earn)));
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(store).stream().anyMatch(t -> t.endsWith(" days") || t.endsWith(" day")), 10000));
        List<String> earn = AppDriver.visibleTexts(store);
        assertTrue(earn.toString(), !earn.contains(main.getString(R.string.word_expired)));

        // Season Points never expire and reset days ahead, with a weekly earn limit.
        JsonObject points = currencies.get(1).getAsJsonObject();
        assertTrue(AppDriver.tap(store.findViewById(R.id.recycler_currencies), "Season Points"));
        assertTrue(AppDriver.waitFor(() -> terms(store).equals(List.of("-", daysLeft(main, points.get("resets").getAsString()),
                main.getString(R.string.token_store_earn_limit_weekly, String.format("%,d", points.get("weeklyLimit").getAsInt())))), 10000));
    }

    /** The pixels a drawn card covers (not fully transparent). */
    private static int opaque(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int opaque = 0;
        for (int p : pixels) {
            if (Color.alpha(p) > 0) opaque++;
        }
        return opaque;
    }

    /** The header's expiry, reset and limit, as shown; empty while any of them has no size. */
    private static List<String> terms(View store) {
        List<String> terms = new ArrayList<>();
        for (int id : new int[] {R.id.text_expires_value, R.id.text_reset_value, R.id.text_limit_value}) {
            android.widget.TextView value = store.findViewById(id);
            if (!value.isShown() || value.getWidth() == 0 || value.getHeight() == 0) {
                return List.of();
            }
            terms.add(value.getText().toString());
        }
        return terms;
    }

    /** The days left until an ISO-8601 time, as the store counts them. */
    private static String daysLeft(GlobalActivity main, String iso) {
        long days = (Instant.parse(iso).toEpochMilli() - System.currentTimeMillis()) / 86400000L;
        return days == 1 ? main.getString(R.string.token_store_countdown_one_day) : main.getString(R.string.token_store_countdown_days, days);
    }

    /** The list row (the RecyclerView's child) that shows this text. */
    private static View rowOf(View root, String title) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppDriver.visibleTexts(list.getChildAt(i)).contains(title)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) root).getChildAt(i), title);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the composed card shows, in composition order. */
    private static void collectTexts(SemanticsNode node, List<String> texts) {
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
            if (entry.getKey() == SemanticsProperties.INSTANCE.getText()) {
                for (Object text : (List<?>) entry.getValue()) {
                    texts.add(text.toString());
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collectTexts(child, texts);
        }
    }

    /**
     * One set per league: the server names them "<league> set". A tapped set opens its builder with
     * its eleven slots and the add-players button; its header opens the grades with their points;
     * the add-players sheet fills a slot with a picked card, which its own sheet removes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gallerySetsShowTheServersSets() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.gallery_sets_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof GallerySetsFragment
                && AppDriver.visibleTexts(main.getCurrentFragment().getView()).contains("Premier Division set"), 60000));

        assertTrue(AppDriver.tap(main.getCurrentFragment().getView(), "Premier Division set"));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof GallerySetBuilderFragment, 10000));
        View builder = main.getCurrentFragment().getView();
        RecyclerView slots = builder.findViewById(R.id.recycler_slots);
        assertTrue(AppDriver.waitFor(() -> slots.getAdapter().getItemCount() == 11 && slots.getChildCount() > 0
                && slots.getChildAt(0).getHeight() > 0, 10000));
        assertTrue(AppDriver.visibleTexts(builder).contains(main.getString(R.string.gallery_sets_add_players)));

        builder.findViewById(R.id.layout_header).performClick();
        AppDriver.idle(1000);
        Dialog grades = ShadowDialog.getLatestDialog();
        assertTrue(grades instanceof GallerySetRewardsDialog && grades.isShowing());
        List<String> texts = AppDriver.visibleTexts(grades.findViewById(R.id.layout_grades));
        assertTrue(texts.toString(), texts.containsAll(List.of("500", "1,500", "3,000", main.getString(R.string.gallery_sets_no_reward))));
        grades.findViewById(R.id.layout_main).performClick();
        assertTrue(AppDriver.waitFor(() -> !grades.isShowing(), 5000));

        // An empty slot is a tile of its own with a margin around it, its "+" dark on it.
        android.widget.TextView plus = (android.widget.TextView) ((ViewGroup) slots.getChildAt(0)).getChildAt(0);
        Bitmap tile = ((android.graphics.drawable.BitmapDrawable) plus.getBackground()).getBitmap();
        assertEquals(0, Color.alpha(tile.getPixel(0, tile.getHeight() / 2)));
        assertTrue(AppDriver.contrast(plus.getCurrentTextColor(), tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2)) > 4.5);

        // Add players: the sheet lists the set's players as cards under the search and the tag
        // chips; a picked card fills a slot, and the filled slot's sheet shows the card and removes it.
        assertTrue(AppDriver.tap(builder, main.getString(R.string.gallery_sets_add_players)));
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView cards = picker.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> cards.getChildCount() > 0 && cards.getChildAt(0).getHeight() > 0, 10000));
        View all = picker.findViewById(R.id.layout_tags);
        assertTrue(AppDriver.visibleTexts(all).containsAll(List.of(main.getString(R.string.gallery_sets_category_all), "Rated 85+")));
        assertTrue(((ViewGroup) all).getChildAt(0).getWidth() < all.getWidth() / 2);
        assertTrue(AppDriver.visibleTexts(picker.findViewById(R.id.layout_popup)).containsAll(List.of(
                main.getString(R.string.gallery_sets_add_players), main.getString(R.string.word_cancel), main.getString(R.string.gallery_sets_add_count, 0))));
        cards.getChildAt(0).performClick();
        AppDriver.idle(300);
        assertTrue(AppDriver.tap(picker.findViewById(R.id.layout_popup), main.getString(R.string.gallery_sets_add_count, 1)));
        assertTrue(AppDriver.waitFor(() -> !picker.isShowing() && find(slots.getChildAt(0), PlayerCardView.class) != null, 10000));
        slots.getChildAt(0).performClick();
        AppDriver.idle(1000);
        Dialog player = ShadowDialog.getLatestDialog();
        assertTrue(player.isShowing() && ((ViewGroup) player.findViewById(R.id.layout_card)).getChildAt(0).getHeight() > 0);
        assertTrue(AppDriver.tap(player.findViewById(R.id.layout_popup), main.getString(R.string.gallery_sets_remove)));
        assertTrue(AppDriver.waitFor(() -> !player.isShowing() && find(slots.getChildAt(0), PlayerCardView.class) == null, 10000));
    }

    /** The campaign ended on 6 December 2026: from then on the screen shows its no-data state, not the page. */
    @Test
    public void thunderstruckAfterTheCampaignShowsNoPage() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, "Thunderstruck");
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ThunderstruckFragment
                && main.getCurrentFragment().getView().findViewById(R.id.text_no_data).isShown(), 60000));
        assertEquals(View.GONE, main.getCurrentFragment().getView().findViewById(R.id.scroll_page).getVisibility());
        android.widget.TextView noData = main.getCurrentFragment().getView().findViewById(R.id.text_no_data);
        assertEquals(main.getString(R.string.thunderstruck_no_data), noData.getText().toString());
        assertTrue(noData.getHeight() > 0);
    }

    /** Market → items prices: the chemistry styles with their prices. */
    @Test
    public void itemsShowTheChemistryStylesPrices() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.drawer_market));
        AppDriver.open(main, main.getString(R.string.side_menu_items_prices));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ItemsTabsFragment
                && AppDriver.visibleTexts(main.getCurrentFragment().getView()).containsAll(java.util.Arrays.asList("Basic", "300", "Sniper", "450")), 60000));
        // The rows are light: their names are dark.
        View basic = rowOf(main.getCurrentFragment().getView(), "Basic");
        assertTrue(Color.luminance(((android.widget.TextView) basic.findViewById(R.id.text_name)).getCurrentTextColor()) < 0.5f);
    }

    /** The shop logo in the side menu: the points packs of the first platform, each region's priced in euros. */
    @Test
    public void loadedShopShowsTheProducts() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.openBurgerMenu(main);
        main.findViewById(R.id.container_loaded).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof LoadedShopFragment
                && AppDriver.visibleTexts(main.getCurrentFragment().getView()).containsAll(java.util.Arrays.asList("PlayStation Points EU", "4.70 EUR")), 60000));
        // The shop covers the screen beneath, and its filter buttons carry their words.
        assertTrue(main.getCurrentFragment().getView().getBackground() != null);
        assertTrue(AppDriver.visibleTexts(main.getCurrentFragment().getView()).containsAll(java.util.Arrays.asList(
                main.getString(R.string.loaded_platform), main.getString(R.string.loaded_currency), main.getString(R.string.loaded_region))));
        // Every product shown, the US one beside the EU one too, shows its price in the checked currency.
        RecyclerView products = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        assertTrue(AppDriver.visibleTexts(products).contains("PlayStation Points US"));
        for (int i = 0; i < products.getChildCount(); i++) {
            android.widget.TextView price = products.getChildAt(i).findViewById(R.id.text_current_price);
            assertTrue(AppDriver.visibleTexts(products.getChildAt(i)).toString(), price.isShown() && price.getWidth() > 0 && price.getText().toString().endsWith(" EUR"));
        }
    }

    /** Removing the checked platform's chip lists the other platforms' packs too. */
    @Test
    public void loadedShopPlatformChipRemovedShowsEveryPlatform() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.openBurgerMenu(main);
        main.findViewById(R.id.container_loaded).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof LoadedShopFragment
                && AppDriver.visibleTexts(main.getCurrentFragment().getView()).contains("PlayStation Points EU"), 60000));
        assertTrue(AppDriver.tap(main.getCurrentFragment().getView().findViewById(R.id.layout_filters_container), "ps"));
        RecyclerView products = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> AppDriver.rowWith(products, "Xbox Points EU") != null, 10000));
    }

    /**
     * A news article's link to a promo's swap tracker opens the tracker at that promo's tab; a swap
     * the user marks completed shows so, with its texts, when the link opens the tracker again; the
     * tracker's news button lists the promo's news.
     */
    @Test
    public void newsLinkOpensTheSwapTrackerAtItsPromo() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> com.renvevan.FbApplication.getDataController().isLoggedIn(), 10000));
        AppDriver.open(main, "All news");
        // The article sits under the featured cards, which grow when their images load.
        assertTrue(AppDriver.waitFor(() -> AppDriver.tapOrScroll(main.getCurrentFragment().getView(), "Team of the Week is live"), 60000));
        // The article's body, with the tracker link the server wrote into it, loads into the page's web view.
        android.webkit.WebView[] page = new android.webkit.WebView[1];
        assertTrue(AppDriver.waitFor(() -> (page[0] = main.findViewById(R.id.web_view)) != null
                && org.robolectric.Shadows.shadowOf(page[0]).getLastLoadDataWithBaseURL() != null
                && org.robolectric.Shadows.shadowOf(page[0]).getLastLoadDataWithBaseURL().data.contains("swap-tokens-tracker/"), 60000));
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]*swap-tokens-tracker/[^\"]*)\"")
                .matcher(org.robolectric.Shadows.shadowOf(page[0]).getLastLoadDataWithBaseURL().data);
        assertTrue(link.find());
        // A tapped link reaches the page's client, as the web view hands it over.
        assertTrue(org.robolectric.Shadows.shadowOf(page[0]).getWebViewClient().shouldOverrideUrlLoading(page[0], link.group(1)));
        assertTrue(AppDriver.waitFor(() -> {
            if (!(main.getCurrentFragment() instanceof com.renvevan.mvp.swap_tracker.tabs.SwapTrackerTabsFragment)) {
                return false;
            }
            com.google.android.material.tabs.TabLayout tabs = main.getCurrentFragment().getView().findViewById(R.id.tabs);
            com.google.android.material.tabs.TabLayout.Tab tab = tabs.getTabAt(tabs.getSelectedTabPosition());
            // The promo's trackers are listed with the day each swap started, each with its "mark as completed" toggle
            // (read from the tab's own list: the other promo's page beside it in the pager may have loaded first).
            String started = main.getString(R.string.swap_tracker_start).split("%")[0];
            RecyclerView list = shownList(main.getCurrentFragment().getView());
            List<String> shown = list == null ? List.of() : AppDriver.visibleTexts(list);
            return tabs.getTabCount() == 2 && tab != null && tab.getCustomView() != null
                    && AppDriver.visibleTexts(tab.getCustomView()).contains("Hero")
                    && shown.stream().anyMatch(text -> text.startsWith(started))
                    && shown.contains(main.getString(R.string.swap_tracker_mark_as_completed));
        }, 60000));

        RecyclerView swaps = shownList(main.getCurrentFragment().getView());
        String title = ((android.widget.TextView) swaps.getChildAt(0).findViewById(R.id.text_title)).getText().toString();
        assertTrue(AppDriver.tap(swaps.getChildAt(0), main.getString(R.string.swap_tracker_mark_as_completed)));
        String completed = main.getString(R.string.swap_tracker_row_completed);
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(swaps.getChildAt(0)).contains(completed), 20000));
        main.onBackPressed();
        AppDriver.idle(1000);
        android.webkit.WebView article = main.findViewById(R.id.web_view);
        assertTrue(org.robolectric.Shadows.shadowOf(article).getWebViewClient().shouldOverrideUrlLoading(article, link.group(1)));
        assertTrue(AppDriver.waitFor(() -> {
            View screen = main.getCurrentFragment().getView();
            RecyclerView list = screen == null ? null : shownList(screen);
            return main.getCurrentFragment() instanceof com.renvevan.mvp.swap_tracker.tabs.SwapTrackerTabsFragment
                    && list != null && list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0
                    && AppDriver.visibleTexts(list.getChildAt(0)).containsAll(java.util.Arrays.asList(title, completed));
        }, 60000));

        // The page's news button opens the promo's news in a popup: its title, the news rows and
        // the close button, all inside the popup's card.
        View tracker = shownList(main.getCurrentFragment().getView());
        while (tracker.findViewById(R.id.image_news) == null) {
            tracker = (View) tracker.getParent();
        }
        tracker.findViewById(R.id.image_news).performClick();
        AppDriver.idle(1000);
        Dialog news = ShadowDialog.getLatestDialog();
        RecyclerView rows = news.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0
                && !AppDriver.visibleTexts(rows.getChildAt(0)).isEmpty(), 5000));
        View card = news.findViewById(R.id.layout_card);
        assertTrue(AppDriver.visibleTexts(card).containsAll(List.of(main.getString(R.string.swap_tracker_news_title), main.getString(R.string.word_close))));
        assertTrue(rows.getHeight() > 0 && news.findViewById(R.id.button_close).getBottom() <= card.getHeight());
    }

    /** The tracker list of the tab on screen (each promo's page has its own list, side by side in the pager). */
    private static RecyclerView shownList(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        if (view instanceof RecyclerView && view.getId() == R.id.recycler && view.getGlobalVisibleRect(shown) && shown.width() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = shownList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}

package com.renvevan.mvp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.home.tabs.categories.PlayerCategoriesTabsFragment;
import com.renvevan.mvp.news.details.NewsDetailsFragment;
import com.renvevan.mvp.player.PlayerTabsFragment;
import com.renvevan.mvp.sbc.main.SbcMainFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.core.Countable;
import app.core.GenericListItemNews;
import app.core.ItemListAdapter;
import app.core.PlayerListEntry;
import app.core.RenvevanUrls;
import app.core.SearchPlayerItem;
import core.HomeTabItem;

/**
 * Job 3, home: the main window opens on the home (the top bar naming it, and then each screen
 * opened, once the first start's platform chooser closes), covering the screen it is opened over; its player strip shows the server's popular
 * players, its news row the server's news, and the TOTW tab the server's team of the week; "all"
 * opens the players categories at the tab shown; a player opened from the search shows in the
 * watched tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeFragmentNewTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void homeShowsTheServersPlayersNewsAndTotw() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        assertTrue(AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(HomeFragmentNew.class.getName()) != null, 5000));
        // A first start opens the platform chooser over home; once a platform is picked, the top
        // bar no longer names the chooser.
        android.widget.TextView topTitle = main.findViewById(R.id.text_global_top_title);
        assertEquals(main.getString(R.string.choose_platform), topTitle.getText().toString());
        assertTrue(AppDriver.tap(main.findViewById(R.id.ps4_btn_layout), main.getString(R.string.platform_ps4)));
        assertTrue(AppDriver.waitFor(() -> !topTitle.getText().toString().equals(main.getString(R.string.choose_platform)) && topTitle.isShown(), 5000));
        // A screen opened after it is named by its own title, and so is home again.
        assertTrue(AppDriver.tap(main.findViewById(R.id.bottom_bar_sbc), main.getString(R.string.bottom_bar_title_sbc)));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SbcMainFragment, 5000));
        assertEquals(main.getString(R.string.drawer_sbc_solutions), topTitle.getText().toString());
        assertTrue(AppDriver.tap(main.findViewById(R.id.bottom_bar_home), main.getString(R.string.drawer_home)));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof HomeFragmentNew, 5000));
        assertEquals(main.getString(R.string.drawer_home), topTitle.getText().toString());
        // One home stands, not a second one over the first.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragmentNew && f.isAdded()).count());
        // Home covers the screen it was opened over: its ground is opaque.
        android.graphics.drawable.Drawable ground = main.getCurrentFragment().getView().getBackground();
        assertTrue(ground != null && ground.getOpacity() == android.graphics.PixelFormat.OPAQUE);
        RecyclerView players = main.findViewById(R.id.recycler_players);
        RecyclerView news = main.findViewById(R.id.recycler_news);

        List<String> popular = serverPlayerIds("getPopularPlayersV2");
        assertTrue(AppDriver.waitFor(() -> shownPlayerIds(players).equals(popular), 10000));
        JsonObject mainNews = server("main_news").getAsJsonObject().getAsJsonObject("data");
        int newsCount = mainNews.getAsJsonArray("newsItems").size() + mainNews.getAsJsonArray("featuredItems").size();
        assertTrue(AppDriver.waitFor(() -> count(news, GenericListItemNews.class) == newsCount, 10000));

        main.findViewById(R.id.text_totw).performClick();
        List<String> totw = serverPlayerIds("currentTOTWV2");
        assertTrue(AppDriver.waitFor(() -> shownPlayerIds(players).equals(totw), 10000));
        assertEquals(totw.size() + 2, players.getAdapter().getItemCount());

        // The evolutions tab lists the popular evolution players, shown as cards with size.
        main.findViewById(R.id.text_evolution_players).performClick();
        List<String> evolutions = serverPlayerIds("getPopularEvoPlayersV2");
        assertFalse(evolutions.isEmpty());
        assertTrue(AppDriver.waitFor(() -> shownPlayerIds(players).equals(evolutions), 10000));
        assertTrue(AppDriver.waitFor(() -> players.getChildCount() > 1 && players.getChildAt(1).getWidth() > 0 && players.getChildAt(1).getHeight() > 0, 5000));

        // The objectives tab: each objective shows its reward, the card and its text line.
        main.findViewById(R.id.text_objectives).performClick();
        RecyclerView seo = main.findViewById(R.id.recycler_seo);
        assertTrue(AppDriver.waitFor(() -> shownRewardLine(seo) != null, 10000));
        // Its card shows its background picture.
        ImageView objectiveBg = shownObjectiveBg(seo);
        assertTrue(((BitmapDrawable) objectiveBg.getDrawable()).getBitmap() != null);

        // A news card's title sits in the card a user taps; the tap opens the article.
        String title = ((ItemListAdapter) news.getAdapter()).getItems().stream().filter(GenericListItemNews.class::isInstance)
                .map(item -> ((GenericListItemNews) item).getNewsItem().getTitle()).findFirst().get();
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(news, title), 60000));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NewsDetailsFragment, 60000));
    }

    @Test
    public void allPlayersOpensTheCategoriesAtTheShownTab() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        assertTrue(AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(HomeFragmentNew.class.getName()) != null, 5000));
        main.findViewById(R.id.text_totw).performClick();
        AppDriver.idle(500);
        main.findViewById(R.id.text_all_players).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(PlayerCategoriesTabsFragment.class.getName()) != null, 5000));

        ViewPager pager = main.getSupportFragmentManager().findFragmentByTag(PlayerCategoriesTabsFragment.class.getName()).getView().findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView totwTab = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.home_tab_content);
        int totw = serverPlayerIds("currentTOTWV2").size();
        assertTrue(AppDriver.waitFor(() -> count(totwTab, SearchPlayerItem.class) == totw, 10000));
    }

    @Test
    public void aPlayerOpenedFromSearchShowsInWatched() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // The first start's platform chooser is answered.
        AppDriver.tap(main.findViewById(R.id.ps4_btn_layout), main.getString(R.string.platform_ps4));
        assertTrue(AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(HomeFragmentNew.class.getName()) != null, 5000));

        // A player found by the top search bar and opened.
        EditText bar = main.findViewById(R.id.edit_global_search);
        bar.performClick();
        AppDriver.idle(500);
        bar.setText("Alvo");
        assertTrue(AppDriver.waitFor(() -> {
            RecyclerView found = main.findViewById(R.id.search_results_list);
            return found != null && found.isShown() && found.getChildCount() > 0 && found.getChildAt(0).getHeight() > 0;
        }, 10000));
        RecyclerView found = main.findViewById(R.id.search_results_list);
        String id = ((PlayerListEntry) ((ItemListAdapter) found.getAdapter()).getItem(0)).getPlayer().getId();
        assertTrue(AppDriver.tap(found.getChildAt(0), AppDriver.visibleTexts(found.getChildAt(0)).get(0)));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));

        // Back on home, the watched tab shows and lists him as a card.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof HomeFragmentNew, 5000));
        View home = main.getCurrentFragment().getView();
        TextView watched = home.findViewById(R.id.text_watched);
        assertTrue(watched.isShown() && watched.getWidth() > 0);
        assertTrue(AppDriver.tap(home, watched.getText().toString()));
        RecyclerView players = home.findViewById(R.id.recycler_players);
        assertTrue(AppDriver.waitFor(() -> shownIds(players).equals(List.of(id)), 5000));
        assertTrue(AppDriver.waitFor(() -> players.getChildCount() > 1 && players.getChildAt(1).getWidth() > 0 && players.getChildAt(1).getHeight() > 0, 5000));
    }

    private static JsonElement server(String name) throws Exception {
        URL url = new URL(System.getProperty("renvevan.server") + "/app/api/" + RenvevanUrls.getVersion() + "/" + name);
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }

    private static List<String> serverPlayerIds(String name) throws Exception {
        List<String> ids = new ArrayList<>();
        for (JsonElement entry : server(name).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("items")) {
            ids.add(entry.getAsJsonObject().getAsJsonObject("player").get("ID").getAsString());
        }
        return ids;
    }

    private static List<String> shownPlayerIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        if (list.getAdapter() instanceof ItemListAdapter) {
            for (Countable item : ((ItemListAdapter) list.getAdapter()).getItems()) {
                if (item instanceof HomeTabItem) {
                    ids.add(((HomeTabItem) item).getPlayer().getBaseId());
                }
            }
        }
        return ids;
    }

    private static List<String> shownIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Countable item : ((ItemListAdapter) list.getAdapter()).getItems()) {
            if (item instanceof HomeTabItem) {
                ids.add(((HomeTabItem) item).getPlayer().getId());
            }
        }
        return ids;
    }

    private static int count(RecyclerView list, Class<?> type) {
        int n = 0;
        if (list.getAdapter() instanceof ItemListAdapter) {
            for (Countable item : ((ItemListAdapter) list.getAdapter()).getItems()) {
                if (type.isInstance(item)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The background of the first objective card shown. */
    private static ImageView shownObjectiveBg(RecyclerView seo) {
        for (int i = 0; i < seo.getChildCount(); i++) {
            ImageView bg = seo.getChildAt(i).findViewById(R.id.image_bg);
            if (bg != null && bg.isShown()) {
                return bg;
            }
        }
        return null;
    }

    /** The first shown reward line of the objective cards, or null. */
    private static String shownRewardLine(RecyclerView seo) {
        for (int i = 0; i < seo.getChildCount(); i++) {
            TextView line = seo.getChildAt(i).findViewById(R.id.text_reward_line_1);
            if (line != null && line.isShown() && line.getWidth() > 0 && line.getText().length() > 0) {
                return line.getText().toString();
            }
        }
        return null;
    }
}

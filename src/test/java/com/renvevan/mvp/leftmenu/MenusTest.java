package com.renvevan.mvp.leftmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.home.HomeFragmentNew;
import com.renvevan.mvp.market.MarketFragment;
import com.renvevan.mvp.news.NewsFragment;
import com.renvevan.mvp.players_list.PlayersListTabsFragment;
import com.renvevan.mvp.settings.SettingsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 4, menus: the drawer's settings gear opens the settings screen in the main window; back
 * from a screen the drawer or the bottom bar opened returns to home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MenusTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void drawerItemOpensItsScreen() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());

        // Settings is the drawer's gear icon (it has no label), so it is tapped by its id.
        AppDriver.openBurgerMenu(main);
        main.findViewById(R.id.leftmenu_view).findViewById(R.id.image_settings).performClick();

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SettingsFragment, 5000));
    }

    @Test
    public void drawerShowsReadableRowsAndShortcutTiles() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.openBurgerMenu(main);
        View drawer = main.findViewById(R.id.leftmenu_view);

        // Each shortcut tile shows with its name; the rows' names are light on the dark drawer.
        for (int id : new int[]{R.id.container_players, R.id.container_builder, R.id.container_sbc, R.id.container_evolution,
                R.id.container_objectives, R.id.container_squads, R.id.container_market, R.id.container_tracker, R.id.container_loaded}) {
            View tile = drawer.findViewById(id);
            assertTrue(tile.isShown() && tile.getWidth() > 0 && tile.getHeight() > 0);
            assertFalse(AppDriver.visibleTexts(tile).isEmpty());
        }
        TextView row = (TextView) ((View) drawer.findViewById(R.id.layout_list_items)).findViewById(R.id.text_name);
        assertTrue(row.isShown() && row.getHeight() > 0);
        assertTrue(Color.luminance(row.getCurrentTextColor()) > 0.5f);

        // The market tile opens the market indexes, and the drawer closes over it.
        assertTrue(AppDriver.tap(drawer.findViewById(R.id.container_market), main.getString(R.string.side_menu_market_indexes)));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof MarketFragment, 5000));
        assertFalse(((androidx.drawerlayout.widget.DrawerLayout) main.findViewById(R.id.main_drawer_layout)).isDrawerVisible(drawer));
    }

    @Test
    public void backFromAMenuScreenReturnsHome() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.tap(main.findViewById(R.id.ps4_btn_layout), main.getString(R.string.platform_ps4));
        TextView title = main.findViewById(R.id.text_global_top_title);

        // News from the drawer, then back: home shows again under its title.
        AppDriver.open(main, main.getString(R.string.drawer_news));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NewsFragment, 5000));
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof HomeFragmentNew, 5000));
        assertTrue(AppDriver.waitFor(() -> main.getString(R.string.drawer_home).equals(title.getText().toString()) && title.isShown(), 5000));
        View players = main.findViewById(R.id.recycler_players);
        assertTrue(players.isShown() && players.getHeight() > 0);
        assertEquals(1, homes(main));

        // The players list from the bottom bar, then back: home again.
        assertTrue(AppDriver.tap(main.findViewById(R.id.bottom_bar_players), main.getString(R.string.players_list_bottom_title)));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayersListTabsFragment, 5000));
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof HomeFragmentNew
                && main.getCurrentFragment().getView().findViewById(R.id.recycler_players).isShown(), 5000));
        assertEquals(main.getString(R.string.drawer_home), title.getText().toString());
        assertEquals(1, homes(main));
        // The bottom bar marks home, not the players list; its label reads on the bar's panel.
        assertTrue(main.findViewById(R.id.bottom_bar_selection_home).isShown());
        assertFalse(main.findViewById(R.id.bottom_bar_selection_players).isShown());
        TextView label = main.findViewById(R.id.bottom_bar_home).findViewById(R.id.text);
        int panel = ((BitmapDrawable) main.findViewById(R.id.layout_bottom_more_panel).getBackground()).getBitmap().getPixel(12, 12);
        assertTrue(label.isShown() && AppDriver.contrast(label.getCurrentTextColor(), panel) >= 3);
    }

    /** The home screens in the main window. */
    static long homes(GlobalActivity main) {
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragmentNew && f.isAdded()).count();
    }
}

package com.renvevan.mvp.generations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.builder.BuilderFragment;
import com.renvevan.mvp.builder.player_options.BuilderPlayerOptionsDialog;
import com.renvevan.mvp.favorites.FavoritesFragment;
import com.renvevan.mvp.favorites.list.FavoritesListFragment;
import com.renvevan.mvp.favourites_new.GenerationsFavoritesFragment;
import com.renvevan.mvp.generations.all_versions.GenerationsAllVersionsFragment;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.mvp.generations_builder.custom_player_dialog.CustomPlayerDialog;
import com.renvevan.mvp.generations_builder.custom_player_dialog.cusom_version_dialog.CustomVersionDialog;
import com.renvevan.mvp.generations_builder.select_player.GenerationsSelectPlayerFragment;
import com.renvevan.mvp.player.PlayerTabsFragment;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.core.FormatUtils;
import app.core.GenericListItemSuggestionPlayer;
import app.core.ItemListAdapter;
import app.core.PlayerInformationData;
import app.core.PlayerListEntry;
import app.core.PreferencesManager;
import app.core.RenvevanUrls;

import stubserver.StubServer;

/**
 * Job 9, generations and favourites: from a player page (found by the top search bar) the
 * generations screen lists every version of the card the server sends; in the favourites from the
 * Players menu a player picked from the search joins the favourites list, and the years checked in
 * its year filter name it. The custom (generations) builder's player picker shows the top bar's
 * filter control and finds players by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp")
public class GenerationsAndFavouritesTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void generationsListVersionsAndAFavouriteJoinsTheList() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        JsonArray versions = server("getPlayerVersions?key=10000").getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("players");
        assertTrue(versions.size() > 1);
        String name = versions.get(0).getAsJsonObject().get("name").getAsString();
        // The player is found by the top search bar and his card's row tapped.
        EditText bar = main.findViewById(R.id.edit_global_search);
        bar.performClick();
        AppDriver.idle(500);
        bar.setText(name);
        View[] row = new View[1];
        assertTrue(AppDriver.waitFor(() -> (row[0] = rowOf(main.findViewById(R.id.search_results_list), "10000")) != null, 10000));
        assertTrue(AppDriver.tap(row[0], AppDriver.visibleTexts(row[0]).get(0)));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(main.getWindow().getDecorView()).contains("Generations"), 10000));

        AppDriver.open(main, "Generations");

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof GenerationsTabsFragment, 5000));
        // The all versions tab draws one card for each version.
        assertTrue(AppDriver.waitFor(() -> {
            for (Fragment page : main.getCurrentFragment().getChildFragmentManager().getFragments()) {
                if (page instanceof GenerationsAllVersionsFragment && page.getView() != null) {
                    List<String> shown = new ArrayList<>();
                    cards(page.getView(), shown);
                    return shown.size() == versions.size();
                }
            }
            return false;
        }, 10000));

        AppDriver.open(main, main.getString(R.string.drawer_players_24));
        AppDriver.open(main, main.getString(R.string.drawer_favorites));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof FavoritesFragment, 5000));
        Fragment favourites = main.getCurrentFragment();
        // The card's player is searched by name and his row tapped.
        ((EditText) favourites.getView().findViewById(R.id.search_panel_value)).setText(name);
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(favourites.getView().findViewById(R.id.favorites_container), name), 10000));

        assertTrue(AppDriver.waitFor(() -> {
            Fragment list = favourites.getChildFragmentManager().findFragmentById(R.id.favorites_container);
            return list instanceof FavoritesListFragment && list.getView() != null && AppDriver.visibleTexts(list.getView()).contains(name);
        }, 10000));

        // A second player searched and tapped joins the list beside the first.
        String second = "Alvo Sabeck";
        ((EditText) favourites.getView().findViewById(R.id.search_panel_value)).setText(second);
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(favourites.getView().findViewById(R.id.favorites_container), second), 10000));
        assertTrue(AppDriver.waitFor(() -> {
            Fragment list = favourites.getChildFragmentManager().findFragmentById(R.id.favorites_container);
            return list instanceof FavoritesListFragment && list.getView() != null
                    && AppDriver.visibleTexts(list.getView()).containsAll(List.of(name, second));
        }, 10000));
    }

    @Test
    public void theFavouritesRefreshShowsThePickedPlatformsPrices() throws Exception {
        // A favourite saved at an earlier start on PlayStation; this start picks PC in the chooser, and the favourites'
        // price refresh shows his lowest price on PC.
        JsonElement saved = server("fetchPlayerInformation?id=10000&platform=ps").getAsJsonObject().getAsJsonArray("players").get(0);
        PreferencesManager.setFavorites(List.of(new Gson().fromJson(saved, PlayerInformationData.class)));
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.pc_btn_layout) != null, 5000));
        main.findViewById(R.id.pc_btn_layout).performClick();
        AppDriver.open(main, main.getString(R.string.drawer_players_24));
        AppDriver.open(main, main.getString(R.string.drawer_favorites));
        assertTrue(showsPcPrice(main));
    }

    @Test
    public void aFavouriteAddedThroughItsSearchShowsThePickedPlatformsPrices() throws Exception {
        // Added on PlayStation through the favourites' own search; PC picked in Settings, the favourites opened again.
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.ps4_btn_layout) != null, 5000));
        main.findViewById(R.id.ps4_btn_layout).performClick();
        AppDriver.open(main, main.getString(R.string.drawer_players_24));
        AppDriver.open(main, main.getString(R.string.drawer_favorites));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof FavoritesFragment, 5000));
        View favourites = main.getCurrentFragment().getView();
        String name = server("fetchPlayerInformation?id=10000&platform=ps").getAsJsonObject().getAsJsonArray("players").get(0)
                .getAsJsonObject().get("name").getAsString();
        ((EditText) favourites.findViewById(R.id.search_panel_value)).setText(name);
        View[] row = new View[1];
        assertTrue(AppDriver.waitFor(() -> (row[0] = rowOf(favourites.findViewById(R.id.search_results_list), "10000")) != null, 10000));
        assertTrue(AppDriver.tap(row[0], name));
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.recycler_favorites) != null
                && AppDriver.visibleTexts(main.findViewById(R.id.recycler_favorites)).contains(name), 10000));

        AppDriver.pickPlatform(main, main.getString(R.string.platform_title_pc));
        AppDriver.open(main, main.getString(R.string.drawer_players_24));
        AppDriver.open(main, main.getString(R.string.drawer_favorites));
        assertTrue(showsPcPrice(main));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPriceAnswerThatComesAfterTheListLeftShowsWhenItIsBack() throws Exception {
        // Quin Kestrel joins the favourites from their search; the price answer the list asks is held while his card's
        // price moves and "Holm" typed replaces the list by the search; it then arrives. Back (search cleared), the list
        // shows the price it brought, while the price answer its return asks is held in turn.
        CountDownLatch first = StubServer.holdForTest("getPlayersLowestPrices");
        CountDownLatch second = null;
        try {
            GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
            AppDriver.open(main, main.getString(R.string.drawer_players_24));
            AppDriver.open(main, main.getString(R.string.drawer_favorites));
            assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof FavoritesFragment, 5000));
            View favourites = main.getCurrentFragment().getView();
            EditText search = favourites.findViewById(R.id.search_panel_value);
            search.setText("Kestrel");
            View[] row = new View[1];
            assertTrue(AppDriver.waitFor(() -> (row[0] = rowOf(favourites.findViewById(R.id.search_results_list), "10561")) != null, 10000));
            assertTrue(AppDriver.tap(row[0], "Quin Kestrel"));
            String before = FormatUtils.formatCompactFloat(priceOf("10561"));
            assertTrue(AppDriver.waitFor(() -> before.equals(firstRowPrice(main)), 10000));

            StubServer.setPriceForTest("10561", 175000);
            String moved = FormatUtils.formatCompactFloat(priceOf("10561"));
            assertNotEquals(before, moved);
            search.setText("Holm");
            assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.recycler_favorites) == null
                    && main.findViewById(R.id.search_results_list) != null, 5000));
            first.countDown();
            Thread.sleep(1500);
            AppDriver.idle(1000);

            second = StubServer.holdForTest("getPlayersLowestPrices");
            favourites.findViewById(R.id.search_panel_clear).performClick();
            assertTrue(AppDriver.waitFor(() -> moved.equals(firstRowPrice(main)), 10000));
            AppDriver.screenshot(main, new File("target/screenshots/favourites-late-price.png"));
        } finally {
            first.countDown();
            if (second != null) {
                second.countDown();
            }
        }
    }

    /** The stand-in's lowest price of this card on PlayStation, the platform a first start has. */
    private static long priceOf(String id) throws Exception {
        return server("fetchPlayerInformation?id=" + id + "&platform=ps").getAsJsonObject().getAsJsonArray("players").get(0)
                .getAsJsonObject().get("LCPrice").getAsLong();
    }

    /** The lowest price shown in the favourites' first row, or null while none shows. */
    private static String firstRowPrice(GlobalActivity main) {
        RecyclerView rows = main.findViewById(R.id.recycler_favorites);
        RecyclerView.ViewHolder row = rows == null ? null : rows.findViewHolderForAdapterPosition(0);
        return row == null || !row.itemView.isShown() ? null : ((TextView) row.itemView.findViewById(R.id.text_l_bin)).getText().toString();
    }

    /** The favourites' first row shows, within 10 s, the stand-in's PC price of card 10000. */
    private static boolean showsPcPrice(GlobalActivity main) throws Exception {
        String pc = FormatUtils.formatCompactFloat(server("getPlayersLowestPrices?ids=10000").getAsJsonObject()
                .getAsJsonArray("updates").get(0).getAsJsonObject().get("pc").getAsLong());
        return AppDriver.waitFor(() -> pc.equals(firstRowPrice(main)), 10000);
    }

    @Test
    public void aSearchedPlayerJoinsTheGenerationsFavourites() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.drawer_players_24));
        AppDriver.open(main, main.getString(R.string.drawer_generations_favorites));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof GenerationsFavoritesFragment, 5000));
        View screen = main.getCurrentFragment().getView();

        // A name typed lists his cards of the year shown; tapping his row adds him to the favourites.
        ((EditText) screen.findViewById(R.id.search_panel_value)).setText("Rafe Ulver");
        RecyclerView found = screen.findViewById(R.id.recycler_search);
        assertTrue(AppDriver.waitFor(() -> found.getChildCount() > 0 && found.getChildAt(0).getHeight() > 0, 10000));
        found.getChildAt(0).findViewById(R.id.item_player_layout).performClick();
        AppDriver.idle(500);
        RecyclerView favourites = screen.findViewById(R.id.recycler_favorites);
        assertTrue(AppDriver.waitFor(() -> favourites.getChildCount() > 0 && favourites.getChildAt(0).getHeight() > 0, 10000));

        // The year filter: a popup of the years to check, within its card with its close and apply
        // buttons; the year checked there names the filter.
        TextView filter = screen.findViewById(R.id.text_filter_by_year);
        filter.performClick();
        AppDriver.idle(500);
        android.app.Dialog years = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View card = years.findViewById(R.id.layout_card);
        RecyclerView rows = years.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitFor(() -> rows.getChildCount() > 1 && rows.getChildAt(1).getHeight() > 0, 5000));
        assertTrue(AppDriver.visibleTexts(card).containsAll(java.util.Arrays.asList(main.getString(R.string.generations_filter_by_year_title),
                main.getString(R.string.generations_all_years), main.getString(R.string.word_close), main.getString(R.string.filters_apply))));
        assertTrue(card.getBottom() <= years.getWindow().getDecorView().getHeight());
        String year = AppDriver.visibleTexts(rows.getChildAt(1)).get(0);
        assertTrue(AppDriver.tap(rows, year));
        assertTrue(AppDriver.tap(card, main.getString(R.string.filters_apply)));
        assertTrue(AppDriver.waitFor(() -> !years.isShowing(), 5000));
        assertEquals(String.format(main.getString(R.string.generations_filter_show_years), year), filter.getText().toString());
    }

    private static JsonElement server(String route) throws Exception {
        URL url = new URL(System.getProperty("renvevan.server") + "/app/api/" + RenvevanUrls.getVersion() + "/" + route);
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }

    /** The shown search row of the card with this id, or null. */
    private static View rowOf(RecyclerView list, String id) {
        if (list == null || !list.isShown() || list.getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Object item = ((ItemListAdapter) list.getAdapter()).getItem(i);
            if (item instanceof PlayerListEntry && id.equals(((PlayerListEntry) item).getPlayer().getId())) {
                if (list.findViewHolderForAdapterPosition(i) == null) {
                    list.scrollToPosition(i);
                    return null;
                }
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    private static void cards(View view, List<String> ids) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof GenerationsPitchCardView) {
            ids.add(((GenerationsPitchCardView) view).getCurrentPlayerId());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cards(((ViewGroup) view).getChildAt(i), ids);
            }
        }
    }

    /**
     * Squad builders, Custom builder, an empty slot: the generations picker opens with the top bar's
     * filter control shown (a tap on it opens the filter drawer), and the name "Ulver" lists the
     * stand-in's 8 players of that name; one picked can be customized on the builder.
     */
    @Test
    public void generationsPickerShowsItsFilterAndFindsByName() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.nav_squad_builders));
        AppDriver.open(main, main.getString(R.string.custom_builder_title));
        ViewGroup pitch = main.findViewById(R.id.builder_pitch_view);
        assertTrue(AppDriver.waitFor(() -> pitch.getChildCount() == 11, 20000));
        pitch.getChildAt(9).findViewById(R.id.pitch_card_view).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof GenerationsSelectPlayerFragment, 10000));

        View toolbar = main.findViewById(R.id.main_toolbar);
        assertTrue(AppDriver.waitFor(() -> {
            View filter = toolbar.findViewById(R.id.image_menu_filter);
            return filter != null && filter.isShown() && filter.getWidth() > 0 && filter.getHeight() > 0;
        }, 5000));

        View picker = main.getCurrentFragment().getView();
        ((EditText) picker.findViewById(R.id.search_panel_value)).setText("Ulver");
        RecyclerView found = picker.findViewById(R.id.search_results_list);
        assertTrue(AppDriver.waitFor(() -> found.getAdapter().getItemCount() == 8 && found.getChildCount() > 0, 10000));
        assertTrue(found.getChildAt(0).getHeight() > 0 && !picker.findViewById(R.id.search_results_empty).isShown());
        assertTrue(AppDriver.visibleTexts(found).toString(), AppDriver.visibleTexts(found).stream().anyMatch(t -> t.contains("Ulver")));

        toolbar.findViewById(R.id.image_menu_filter).performClick();
        assertTrue(AppDriver.waitFor(main::isFilterDrawerOpen, 5000));
        main.closeFilterDrawer();
        AppDriver.idle(500);

        // The first row picked lands on the slot (back on the builder); the card's options offer
        // Customize: the custom player dialog shows the player's fields in readable words on its
        // panel, wide enough for them (the version named from the all-years versions, the card
        // being picked from all years), and its version field opens the version picker.
        SearchPlayer picked = ((GenericListItemSuggestionPlayer) ((ItemListAdapter) found.getAdapter()).getItem(0)).getPlayer();
        assertTrue(AppDriver.tap(found.getChildAt(0), AppDriver.visibleTexts(found.getChildAt(0)).get(0)));
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BuilderFragment, 5000));
        ((ViewGroup) main.findViewById(R.id.builder_pitch_view)).getChildAt(9).findViewById(R.id.pitch_card_view).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuilderPlayerOptionsDialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertTrue(AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.player_options_customize)));
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomPlayerDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog custom = ShadowDialog.getLatestDialog();
        View panel = (View) custom.findViewById(R.id.text_title).getParent();
        float dp = main.getResources().getDisplayMetrics().density;
        assertTrue(panel.getWidth() >= 300 * dp);
        assertEquals(picked.getRating(), ((TextView) custom.findViewById(R.id.edit_rating)).getText().toString());
        int ground = ((ColorDrawable) panel.getBackground()).getColor();
        for (int id : new int[]{R.id.edit_year, R.id.edit_version, R.id.edit_rating, R.id.edit_position, R.id.edit_nation, R.id.edit_club,
                R.id.edit_pac, R.id.edit_sho, R.id.edit_pas, R.id.edit_dri, R.id.edit_def, R.id.edit_phy}) {
            TextView field = custom.findViewById(id);
            assertTrue(field.getText().length() > 0 && field.getWidth() >= 48 * dp);
            TextInputLayout box = (TextInputLayout) field.getParent().getParent();
            int behind = box.getBoxBackgroundMode() == TextInputLayout.BOX_BACKGROUND_FILLED ? box.getBoxBackgroundColor() : ground;
            assertTrue(AppDriver.contrast(field.getCurrentTextColor(), behind) >= 4.5);
        }
        // The version picker lists the year's versions as rows with their names; a tapped version
        // closes the picker and lands in the Version field.
        TextView version = custom.findViewById(R.id.edit_version);
        String before = version.getText().toString();
        version.performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomVersionDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog versions = ShadowDialog.getLatestDialog();
        RecyclerView rows = versions.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0, 5000));
        List<String> names = AppDriver.visibleTexts(rows);
        String other = names.stream().filter(n -> !n.isEmpty() && !n.equals(before)).findFirst().orElse(null);
        assertTrue(names.toString(), other != null);
        assertTrue(AppDriver.tap(rows, other));
        assertTrue(AppDriver.waitFor(() -> !versions.isShowing(), 5000));
        assertEquals(other, version.getText().toString());
        custom.dismiss();
        AppDriver.idle(500);
    }

    /**
     * In the generations picker a name searched and then erased stays erased when another year is
     * picked: the list does not bring back the old name's players under the empty field.
     */
    @Test
    public void anErasedSearchIsNotRunAgainForAnotherYear() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.nav_squad_builders));
        AppDriver.open(main, main.getString(R.string.custom_builder_title));
        ViewGroup pitch = main.findViewById(R.id.builder_pitch_view);
        assertTrue(AppDriver.waitFor(() -> pitch.getChildCount() == 11, 20000));
        pitch.getChildAt(9).findViewById(R.id.pitch_card_view).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof GenerationsSelectPlayerFragment, 10000));
        View picker = main.getCurrentFragment().getView();
        EditText field = picker.findViewById(R.id.search_panel_value);
        RecyclerView found = picker.findViewById(R.id.search_results_list);
        field.setText("Ulver");
        assertTrue(AppDriver.waitFor(() -> found.getAdapter().getItemCount() == 8, 10000));
        field.setText("");
        assertTrue(AppDriver.waitFor(() -> found.getAdapter().getItemCount() == 0, 5000));

        picker.findViewById(R.id.image_drop_down).performClick();
        String shown = ((TextView) picker.findViewById(R.id.text_year)).getText().toString();
        ViewGroup years = picker.findViewById(R.id.layout_years_list);
        String other = AppDriver.visibleTexts(years).stream().filter(y -> !y.isEmpty() && !y.equals(shown)).findFirst().orElse(null);
        assertTrue(AppDriver.visibleTexts(years).toString(), other != null && AppDriver.tap(years, other));
        assertTrue(AppDriver.waitFor(() -> ((TextView) picker.findViewById(R.id.text_year)).getText().toString().equals(other), 5000));
        AppDriver.idle(2000);
        assertEquals(0, found.getAdapter().getItemCount());
        assertEquals("", field.getText().toString());
    }
}

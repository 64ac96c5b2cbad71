/*
 * Drives the whole app under Robolectric to check the global search bar end to end. Typed names
 * fill the nested search list, a tapped result opens its player page, and a picked year runs the
 * search again. The filter drawer applied over the search opens a filtered list, and the query
 * text alone switches a presenter between its search and watched panes. Two helpers walk the
 * fragment tree under the search container to reach the search list, which sits two child fragment
 * managers deep. Waits on server results poll with timeouts, while short idles only let the
 * interface settle.
 */
package com.renvevan.mvp.search_and_filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.filtered_search.FilteredSearchFragment;
import com.renvevan.mvp.home.HomeFragmentNew;
import com.renvevan.mvp.player.PlayerTabsFragment;
import com.renvevan.mvp.search.SearchFragment;
import com.renvevan.mvp.search_and_filters.filter.FilterFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.AppServices;
import app.core.ItemListAdapter;
import app.core.PlayerListEntry;
import app.core.QueryHolder;
import app.core.SearchTabsPresenter;
import app.core.SearchTabsView;

import x.OpenFiltersEvent;

/**
 * Job 6, search: a tap on the top search bar opens the search screen, whose result list then
 * fills with the players the server finds for the typed name, and a tapped card's page opens in
 * its place; a second search lists its players too; clearing the query brings back the watched
 * players; home closes a filtered list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SearchAndFiltersTest {

    /**
     * Runs once before any test in the class, so every launch below talks to the server started
     * here.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void typedNameShowsFoundPlayers() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // The first start's platform chooser is answered.
        AppDriver.tap(main.findViewById(R.id.ps4_btn_layout), main.getString(R.string.platform_ps4));

        EditText bar = main.findViewById(R.id.edit_global_search);
        // The click opens the search overlay first; the idle gives it time to appear before the
        // text is set.
        bar.performClick();
        AppDriver.idle(500);
        bar.setText("Alvo");

        // Passes once the search-and-filters fragment fills its container; the next wait then
        // polls the nested list for up to ten seconds until its adapter holds at least one row.
        assertTrue(AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_search_and_filters) instanceof SearchAndFiltersFragment, 5000));
        assertTrue(AppDriver.waitFor(() -> {
            SearchFragment search = findSearch(main);
            RecyclerView list = search == null || search.getView() == null ? null : search.getView().findViewById(R.id.search_results_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }, 10000));

        // Tapping a found card opens that card's page, and the search screen closes over it.
        RecyclerView found = findSearch(main).getView().findViewById(R.id.search_results_list);
        assertTrue(AppDriver.waitFor(() -> found.getChildCount() > 0, 5000));
        // The first item's id is read before the tap so it can be compared with the record the
        // opened page shows; the cast expects that item to be a PlayerListEntry.
        String id = ((PlayerListEntry) ((ItemListAdapter) found.getAdapter()).getItem(0)).getPlayer().getId();
        // The row is tapped through its first visible text, so the tap lands on a laid-out row and
        // not on an adapter position.
        assertTrue(AppDriver.tap(found.getChildAt(0), AppDriver.visibleTexts(found.getChildAt(0)).get(0)));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        assertEquals(id, ((PlayerTabsFragment) main.getCurrentFragment()).getRecordId());
        ViewGroup over = main.findViewById(R.id.container_search_and_filters);
        // An empty container means the search overlay was removed when the player page opened over
        // it.
        assertTrue(AppDriver.waitFor(() -> over.getChildCount() == 0, 5000));
        assertTrue(main.getCurrentFragment().getView().isShown());

        // Back on home, a second search lists the players found for its name as well.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof HomeFragmentNew, 5000));
        bar.performClick();
        AppDriver.idle(500);
        bar.setText("Ulver");
        assertTrue(AppDriver.waitFor(() -> {
            SearchFragment search = findSearch(main);
            RecyclerView list = search == null || search.getView() == null ? null : search.getView().findViewById(R.id.search_results_list);
            // Besides a laid-out first row, one shown text must contain the new name, so a list
            // still holding only the first search's rows fails.
            return list != null && list.isShown() && list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0
                    && AppDriver.visibleTexts(list).stream().anyMatch(text -> text.contains("Ulver"));
        }, 10000));
    }

    @Test
    public void pickedYearSearchesTheTypedNameAgainInThatYear() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        EditText bar = main.findViewById(R.id.edit_global_search);
        bar.performClick();
        AppDriver.idle(500);
        bar.setText("Alvo");
        // firstFoundYear stays null until a result exists, so the year is only changed after the
        // first search has answered.
        assertTrue(AppDriver.waitFor(() -> firstFoundYear(main) != null, 10000));

        main.findViewById(R.id.text_year).performClick();
        AppDriver.idle(500);
        // The years show as a list of rows with their names.
        ViewGroup years = main.findViewById(R.id.layout_years_dropdown_list);
        // More than two children, the third with a height, shows that the dropdown opened with
        // laid-out rows rather than empty.
        assertTrue(years.isShown() && years.getChildCount() > 2 && years.getChildAt(2).getHeight() > 0);
        AppDriver.open(main, "EA FC 26");

        // A first result from year "26" shows that the same typed name was searched again in the
        // picked year.
        assertTrue(AppDriver.waitFor(() -> "26".equals(firstFoundYear(main)), 10000));
    }

    @Test
    public void filterDrawerAppliedFromTheSearchListsThePlayersFound() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        EditText bar = main.findViewById(R.id.edit_global_search);
        bar.performClick();
        AppDriver.idle(500);
        assertTrue(AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_search_and_filters) instanceof SearchAndFiltersFragment, 5000));

        // A screen's filter button asks for the filters: the drawer opens on the filter panel.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.filter_view) instanceof FilterFragment);
        // The event is posted straight to AppServices, as a filter button would ask for the
        // filters, and the drawer must then open on the filter panel.
        AppServices.post(new OpenFiltersEvent());
        DrawerLayout drawers = main.findViewById(R.id.content_drawer_layout);
        View panel = main.findViewById(R.id.filter_view);
        assertTrue(AppDriver.waitFor(() -> drawers.isDrawerOpen(panel), 5000));
        View apply = panel.findViewById(R.id.apply_filter_button);
        assertTrue(AppDriver.visibleTexts(panel).containsAll(java.util.List.of(main.getString(R.string.filters_apply), main.getString(R.string.filters_reset))));
        assertTrue(apply.getWidth() > 0 && apply.getHeight() > 0);

        // Applied over the search, the panel closes and the players found with the filters show.
        assertTrue(AppDriver.tap(panel, main.getString(R.string.filters_apply)));
        // Applying over the search makes the filtered list the current fragment.
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof FilteredSearchFragment, 5000));
        RecyclerView found = main.getCurrentFragment().getView().findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitFor(() -> found.getChildCount() > 0 && found.getChildAt(0).getHeight() > 0, 10000));
        assertTrue(found.isShown());

        // Home from the bottom bar closes the filtered list: home alone shows.
        assertTrue(AppDriver.tap(main.findViewById(R.id.bottom_bar_home), main.getString(R.string.drawer_home)));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof HomeFragmentNew, 5000));
        // found still refers to the filtered list's RecyclerView, which must stop being shown once
        // home replaces it.
        assertTrue(AppDriver.waitFor(() -> !found.isShown(), 5000));
        assertTrue(main.getCurrentFragment().getView().isShown());
    }

    @Test
    public void queryPicksTheShownPane() {
        // A one-element array lets the anonymous view below change the shown pane; it starts as
        // "watched".
        final String[] shown = {"watched"};
        SearchTabsPresenter presenter = new SearchTabsPresenter();
        presenter.registerScreen(new SearchTabsView() {
            @Override
            public void showSearch() {
                shown[0] = "search";
            }

            @Override
            public boolean isSearchShowing() {
                return shown[0].equals("search");
            }

            @Override
            public void showWatched() {
                shown[0] = "watched";
            }
        });
        // Each assertion follows its post directly, so the presenter must have switched panes by
        // the time post returns: a non-empty query shows search, an empty one shows watched.
        AppServices.post(new QueryHolder("Alv"));
        assertEquals("search", shown[0]);
        AppServices.post(new QueryHolder(""));
        assertEquals("watched", shown[0]);
        // Unregistering and removing the sticky QueryHolder keep this test's query from being left
        // on the bus for tests that run later.
        presenter.unregisterScreen();
        AppServices.removeStickyEvent(QueryHolder.class);
    }

    /**
     * Returns null while the search fragment, its view, the list or its adapter is not there yet,
     * or the list is empty; otherwise the year of the first entry.
     */
    private static String firstFoundYear(GlobalActivity main) {
        SearchFragment search = findSearch(main);
        RecyclerView list = search == null || search.getView() == null ? null : search.getView().findViewById(R.id.search_results_list);
        if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
            return null;
        }
        return ((PlayerListEntry) ((ItemListAdapter) list.getAdapter()).getItem(0)).getPlayer().getYear();
    }

    /**
     * Each fragment in the container's child manager has its own child manager, which is searched
     * in turn; the first SearchFragment found is returned, or null if none is attached yet.
     */
    private static SearchFragment findSearch(GlobalActivity main) {
        for (androidx.fragment.app.Fragment tab : main.getSupportFragmentManager().findFragmentById(R.id.container_search_and_filters).getChildFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof SearchFragment) {
                    return (SearchFragment) child;
                }
            }
        }
        return null;
    }
}

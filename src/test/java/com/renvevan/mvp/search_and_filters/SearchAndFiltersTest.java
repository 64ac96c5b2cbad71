package com.renvevan.mvp.search_and_filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.search.SearchFragment;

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

/**
 * Job 6, search: a tap on the top search bar opens the search screen, whose result list then
 * fills with the players the server finds for the typed name; clearing the query brings back the
 * watched players.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SearchAndFiltersTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void typedNameShowsFoundPlayers() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());

        EditText bar = main.findViewById(R.id.edit_global_search);
        bar.performClick();
        AppDriver.idle(500);
        bar.setText("Alvo");

        assertTrue(AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_search_and_filters) instanceof SearchAndFiltersFragment, 5000));
        assertTrue(AppDriver.waitFor(() -> {
            SearchFragment search = findSearch(main);
            RecyclerView list = search == null || search.getView() == null ? null : search.getView().findViewById(R.id.search_results_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }, 10000));
    }

    @Test
    public void pickedYearSearchesTheTypedNameAgainInThatYear() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        EditText bar = main.findViewById(R.id.edit_global_search);
        bar.performClick();
        AppDriver.idle(500);
        bar.setText("Alvo");
        assertTrue(AppDriver.waitFor(() -> firstFoundYear(main) != null, 10000));

        main.findViewById(R.id.text_year).performClick();
        AppDriver.idle(500);
        AppDriver.open(main, "EA FC 26");

        assertTrue(AppDriver.waitFor(() -> "26".equals(firstFoundYear(main)), 10000));
    }

    @Test
    public void queryPicksTheShownPane() {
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
        AppServices.post(new QueryHolder("Alv"));
        assertEquals("search", shown[0]);
        AppServices.post(new QueryHolder(""));
        assertEquals("watched", shown[0]);
        presenter.unregisterScreen();
        AppServices.removeStickyEvent(QueryHolder.class);
    }

    private static String firstFoundYear(GlobalActivity main) {
        SearchFragment search = findSearch(main);
        RecyclerView list = search == null || search.getView() == null ? null : search.getView().findViewById(R.id.search_results_list);
        if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
            return null;
        }
        return ((PlayerListEntry) ((ItemListAdapter) list.getAdapter()).getItem(0)).getPlayer().getYear();
    }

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

/*
 * Filters the data controller's full league list by a case-insensitive substring of the typed text
 * and hands the rows to an ItemListView4. A LeagueFilterEvent, posted when a league is picked, is
 * answered with the empty state.
 */
package common;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.BasePresenter;
import app.core.Countable;
import app.core.FilterLeague;
import app.core.LeagueFilterEvent;
import app.core.LeagueFilterItem;
import app.core.ItemListView4;

/**
 * The league picker of the cheapest by rating screen: lists every league, or those whose name holds
 * the typed text, and closes once one is picked.
 */
public class CheapestLeaguePresenter extends BasePresenter {

    private ItemListView4 view;

    public void attachView(ItemListView4 view) {
        this.view = view;
        super.registerEventBus();
    }

    private void show(String query) {
        if (view == null) return;
        List<Countable> items = new ArrayList<>();
        List<FilterLeague> all = FbApplication.getDataController().getAllTeams();
        if (all != null) {
            // Root-locale lowercasing on both sides makes the match case-insensitive, so "ague"
            // keeps "Top League"; a null or empty query keeps every league, even one without a
            // name.
            String needle = query == null ? "" : query.toLowerCase(Locale.ROOT);
            for (FilterLeague entry : all) {
                if (needle.isEmpty() || (entry.getName() != null && entry.getName().toLowerCase(Locale.ROOT).contains(needle))) {
                    items.add(new LeagueFilterItem(entry, false));
                }
            }
        }
        // Called even with no match or no league list, so the view shows an empty list instead of
        // old rows.
        view.showItems(items);
    }

    public void reload() {
        show(null);
    }

    public void search(String query) {
        show(query);
    }

    /**
     * The picker closes through its empty state.
     */
    public void close() {
        if (view != null) view.showEmpty();
    }

    public void onDestroy() {
        unregisterScreen();
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueFilterEvent event) {
        close();
    }
}

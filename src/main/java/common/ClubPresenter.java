/*
 * Builds the club picker's rows from the data controller's club list, filtered by a
 * case-insensitive substring of the typed text, and empties the picker when a ClubFilterEvent
 * arrives. attachView must come first: it stores the view and subscribes to the bus, and onDestroy
 * undoes both.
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
import app.core.Club;
import app.core.ClubFilterEvent;
import app.core.ClubFilterItem;
import app.core.ItemListView4;

/**
 * The club picker of the cheapest by rating screen: lists every club, or those whose name holds
 * the typed text, and closes once one is picked.
 */
public class ClubPresenter extends BasePresenter {

    private ItemListView4 view;

    public void attachView(ItemListView4 view) {
        this.view = view;
        super.registerEventBus();
    }

    private void show(String query) {
        if (view == null) return;
        List<Countable> items = new ArrayList<>();
        List<Club> all = FbApplication.getDataController().getAllPlayers();
        if (all != null) {
            // Null and empty queries both match every club; otherwise "AL" becomes "al" and
            // matches names such as "Alpha" or "Royal", while clubs with a null name are skipped.
            String needle = query == null ? "" : query.toLowerCase(Locale.ROOT);
            for (Club entry : all) {
                if (needle.isEmpty() || (entry.getName() != null && entry.getName().toLowerCase(Locale.ROOT).contains(needle))) {
                    items.add(new ClubFilterItem(entry, false));
                }
            }
        }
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

    /**
     * After this, show and close find no view and do nothing.
     */
    public void onDestroy() {
        unregisterScreen();
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClubFilterEvent event) {
        close();
    }
}

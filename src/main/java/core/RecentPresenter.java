/*
 * Each load method sends one request object through AppServices.register and returns at once. The
 * answer comes back as an event to the matching onEvent handler, which EventBus runs on the main
 * thread. Every handler wraps each returned entry in its row type and hands the whole list to the
 * view. A null entry list reaches the view as an empty list. The view field is the only shared
 * state: attachView sets it and unregisterScreen clears it. Replies that arrive while it is null
 * are dropped, so attachView has to come before any load.
 */
package core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BasePresenter;
import app.core.DeleteFilterConfirmEvent;
import app.core.FavoriteFilter;
import app.core.FavoriteFiltersRequestEvent;
import app.core.FavoriteFiltersReturnedEvent;
import app.core.FavoriteItem;
import app.core.FilterGroup;
import app.core.PinnedEntry;
import app.core.PinnedItemsEvent;
import app.core.PinnedItemsRequestEvent;
import app.core.RecentFiltersRequest;
import app.core.RecentFiltersReturnedEvent;
import app.core.SearchPlayersRequest;
import app.core.GetWatchedPlayersReturnedEvent;
import app.core.WatchedSquadItem;

/**
 * Loads the four lists of the recent dialog from the history (watched players, saved filters,
 * recent filters, watched squads) and deletes saved filters.
 */
public class RecentPresenter extends BasePresenter {

    private RecentView view;

    public void attachView(RecentView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Once this is null, every handler returns early, and removeFavorite still sends the
        // delete event but updates no screen.
        view = null;
    }

    public void loadWatched() {
        AppServices.register(new SearchPlayersRequest(false));
    }

    public void loadFavorites() {
        AppServices.register(new FavoriteFiltersRequestEvent());
    }

    public void loadRecent() {
        AppServices.register(new RecentFiltersRequest());
    }

    public void loadSbc() {
        AppServices.register(new PinnedItemsRequestEvent());
    }

    public void removeFavorite(int position) {
        AppServices.register(new DeleteFilterConfirmEvent(position));
        // The row is taken out of the view at once by the same position, without waiting for any
        // answer, so position must be the row's index in the favorites list as it is shown now.
        if (view != null) view.removeFavorite(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetWatchedPlayersReturnedEvent event) {
        if (view == null) return;
        List<WatchedPlayerItem> items = new ArrayList<>();
        if (event.getItems() != null) {
            for (SearchPlayer player : event.getItems()) {
                items.add(new WatchedPlayerItem(player));
            }
        }
        // A new list is built for each reply, so the view gets the full set every time rather than
        // a change to apply.
        view.showWatched(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteFiltersReturnedEvent event) {
        if (view == null) return;
        List<FavoriteItem> items = new ArrayList<>();
        if (event.getFavoriteFilters() != null) {
            for (FavoriteFilter filter : event.getFavoriteFilters()) {
                items.add(new FavoriteItem(filter));
            }
        }
        view.showFavorites(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecentFiltersReturnedEvent event) {
        if (view == null) return;
        List<RecentItem> items = new ArrayList<>();
        if (event.getRecentFilters() != null) {
            for (FilterGroup group : event.getRecentFilters()) {
                items.add(new RecentItem(group));
            }
        }
        view.showRecent(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PinnedItemsEvent event) {
        if (view == null) return;
        List<WatchedSquadItem> items = new ArrayList<>();
        if (event.getEntries() != null) {
            for (PinnedEntry entry : event.getEntries()) {
                items.add(new WatchedSquadItem(entry));
            }
        }
        view.showSbc(items);
    }
}

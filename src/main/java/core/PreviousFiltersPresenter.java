/*
 * Drives the previous filters dialog through the event bus. loadFavorites and loadRecent post
 * request events, and the returned events are wrapped as FavoriteItem and RecentFilter rows for
 * the view. removeFavorite posts a delete confirmation and removes the row at once, and any
 * FilterSetAddedEvent closes the dialog. attachView must run first, so that the view is set and
 * the bus handlers are registered.
 */
package core;

import com.renvevan.model.items.RecentFilter;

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
import app.core.FilterSetAddedEvent;
import app.core.RecentFiltersRequest;
import app.core.RecentFiltersReturnedEvent;

/**
 * Loads the saved and recent filter sets for the previous filters dialog, deletes saved sets, and
 * closes the dialog once a set was applied.
 */
public class PreviousFiltersPresenter extends BasePresenter {

    private PreviousFiltersView view;

    public void attachView(PreviousFiltersView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // The view is cleared after unregistering, and each handler checks for a null view before
        // using it.
        view = null;
    }

    public void onDismissed() {
        unregisterScreen();
    }

    public void loadFavorites() {
        // Nothing is shown here; the list arrives later, in the FavoriteFiltersReturnedEvent
        // handler.
        AppServices.register(new FavoriteFiltersRequestEvent());
    }

    public void loadRecent() {
        // The recent sets arrive later, through the RecentFiltersReturnedEvent handler.
        AppServices.register(new RecentFiltersRequest());
    }

    public void removeFavorite(int position) {
        AppServices.register(new DeleteFilterConfirmEvent(position));
        // The row is removed from the view right away, without waiting for the delete event to be
        // handled, so the view's positions must match those of the saved list.
        if (view != null) view.removeFavoriteAt(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteFiltersReturnedEvent event) {
        if (view == null) return;
        List<FavoriteItem> items = new ArrayList<>();
        // A null list shows an empty list, and each entry is wrapped as it comes, without a null
        // check.
        if (event.getFavoriteFilters() != null) {
            for (FavoriteFilter filter : event.getFavoriteFilters()) {
                items.add(new FavoriteItem(filter));
            }
        }
        view.showFavoriteFilters(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecentFiltersReturnedEvent event) {
        if (view == null) return;
        List<RecentFilter> items = new ArrayList<>();
        if (event.getRecentFilters() != null) {
            // Each recent group becomes one RecentFilter row, in the order the event gives them.
            for (FilterGroup group : event.getRecentFilters()) {
                items.add(new RecentFilter(group));
            }
        }
        view.showRecentFilters(items);
    }

    /**
     * A set applied from anywhere (also from this dialog's rows) ends the choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterSetAddedEvent event) {
        if (view != null) view.closeDialog();
    }
}

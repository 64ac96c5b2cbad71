package core;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BasePresenter;
import app.core.Countable;
import app.core.DeleteFilterConfirmEvent;
import app.core.FavoriteFilter;
import app.core.FavoriteFiltersRequestEvent;
import app.core.FavoriteFiltersReturnedEvent;
import app.core.FavoriteItem;
import app.core.FilterGroup;
import app.core.FilterSetRemoveEvent;
import app.core.ItemListCallback;
import app.core.RecentFiltersRequest;
import app.core.RecentFiltersReturnedEvent;
import app.core.SquadSelectedEvent2;

/**
 * One tab of the players list's load screen: lists the recent searches or the saved filter sets
 * from the history, deletes them, and hands a picked set to the players list.
 */
public class LoadListPresenter extends BasePresenter {

    private ItemListCallback view;
    private List<FilterGroup> recentGroups = new ArrayList<>();

    public void bindView(ItemListCallback view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    private boolean isRecentTab() {
        return view != null && view.getType() == LoadTabsPagerAdapter.TYPE_RECENT;
    }

    public void loadRecentList() {
        AppServices.register(new RecentFiltersRequest());
    }

    public void loadSavedList() {
        AppServices.register(new FavoriteFiltersRequestEvent());
    }

    public void deleteSavedFilter(int position) {
        AppServices.register(new DeleteFilterConfirmEvent(position));
    }

    /**
     * The history keeps the groups in the order they were listed, so the group's place in the
     * listed groups is its place in the history.
     */
    public void deleteRecentFilter(FilterGroup filter) {
        int position = recentGroups.indexOf(filter);
        if (position < 0) return;
        recentGroups.remove(position);
        AppServices.register(new FilterSetRemoveEvent(position));
    }

    public void applyFavoriteFilter(FavoriteFilter favoriteFilter) {
        if (favoriteFilter == null || favoriteFilter.getFilters() == null) return;
        apply(new ArrayList<>(favoriteFilter.getFilters()), favoriteFilter.getYear());
    }

    public void applyRecentFilter(FilterGroup filter) {
        if (filter == null || filter.getFilters() == null) return;
        apply(new ArrayList<>(filter.getFilters()), filter.getYear());
    }

    private void apply(List<app.core.FilterParam> filters, String year) {
        // The players list below loads them; the load screen closes itself on the same event.
        AppServices.register(new SquadSelectedEvent2(filters, year));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecentFiltersReturnedEvent event) {
        if (!isRecentTab()) return;
        recentGroups = event.getRecentFilters() == null ? new ArrayList<FilterGroup>() : new ArrayList<>(event.getRecentFilters());
        List<Countable> items = new ArrayList<>();
        for (FilterGroup group : recentGroups) {
            items.add(new RecentItem(group));
        }
        view.setItems(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteFiltersReturnedEvent event) {
        if (view == null || isRecentTab()) return;
        List<Countable> items = new ArrayList<>();
        if (event.getFavoriteFilters() != null) {
            for (FavoriteFilter filter : event.getFavoriteFilters()) {
                items.add(new FavoriteItem(filter));
            }
        }
        view.setItems(items);
    }
}

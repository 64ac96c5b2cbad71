/*
 * Keeps one list of chosen filters, sends it as query parameters and pages tracked players for it.
 * The name, version and sort openers post events with listeners that call back into applyFilters.
 * applyFilters replaces filters of the same class, tells the view, resets its paging and reloads
 * page 1. removeFilter and clearFilters do the same with no delay. loadPage gives each row this
 * presenter for claiming tokens. While no view is attached, filter changes still update the list
 * but skip the view updates and the reload.
 */
package app.core;

import android.os.Handler;

import com.renvevan.common.filter_drawers.name.FilterNameDialog;
import com.renvevan.common.filter_drawers.version.FilterVersionDialog;
import com.renvevan.mvp.tracker_hub.tabs.dialogs.TrackerPlayersSortingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.SortFieldTracker;

/**
 * Presenter of the tracked players tab: keeps the chosen filters and sort (one per kind), opens
 * their dialogs and pages the tracked players for them.
 */
public class TrackerPlayersPresenter extends BasePresenter {

    private TrackerPlayersView view;
    /**
     * The same list instance goes to the version and sort dialog events as the current selection.
     */
    private final ArrayList<FilterParam> selectedFilters = new ArrayList<>();
    private final FilterService filterService = ApiClient3.getApi().create(FilterService.class);

    public void attachView(TrackerPlayersView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    private HashMap<String, String> buildFilterMap() {
        HashMap<String, String> params = new HashMap<>();
        for (FilterParam filter : selectedFilters) {
            // Only filters with both a key and a league id become parameters, and a later filter
            // with the same key overwrites an earlier one. An empty selection gives an empty map,
            // so the request is sent unfiltered.
            if (filter.getKey() != null && filter.getLeagueId() != null) {
                params.put(filter.getKey(), filter.getLeagueId());
            }
        }
        return params;
    }

    /**
     * The given filters take the place of the selected ones of the same kinds; the list is reloaded
     * from its first page. A card version arrives as a ClubFilter and is kept as a RareTypeFilterItem.
     */
    public void applyFilters(List<FilterParam> filters, String version, boolean forceReload) {
        // A null list leaves the selection as it was, and nothing reloads.
        if (filters == null) return;
        List<FilterParam> added = new ArrayList<>();
        for (FilterParam filter : filters) {
            added.add(filter instanceof ClubFilter ? new RareTypeFilterItem(((ClubFilter) filter).getValue()) : filter);
        }
        // Old filters are removed only after every given filter is converted, and only on an exact
        // class match. For example, selected [NameFilter a, RareTypeFilterItem x] plus given
        // [NameFilter b] becomes [RareTypeFilterItem x, NameFilter b].
        for (FilterParam filter : added) {
            // The loop walks backwards so that removing an entry does not skip the one after it.
            for (int i = selectedFilters.size() - 1; i >= 0; i--) {
                if (selectedFilters.get(i).getClass() == filter.getClass()) {
                    selectedFilters.remove(i);
                }
            }
        }
        selectedFilters.addAll(added);
        // Without a view the selection still changes, but the view updates and the reload are
        // skipped.
        if (view == null) return;
        view.onFiltersChanged(selectedFilters);
        view.resetPaging();
        // A forced reload waits 300 ms; otherwise it is still posted, with zero delay.
        new Handler().postDelayed(() -> loadPage(1), forceReload ? 300 : 0);
    }

    public void removeFilter(Object item) {
        if (!(item instanceof FilterParam)) return;
        // ArrayList.remove(Object) matches by equals and drops only the first equal entry.
        selectedFilters.remove(item);
        if (view == null) return;
        view.onFiltersChanged(selectedFilters);
        view.resetPaging();
        // Unlike applyFilters, this reload runs at once, with no posted delay.
        loadPage(1);
    }

    public void clearFilters() {
        selectedFilters.clear();
        if (view == null) return;
        view.onFiltersChanged(selectedFilters);
        view.resetPaging();
        loadPage(1);
    }

    public void onNameClicked() {
        AppServices.register(new FilterNameEvent(new FilterNameDialog.SearchListener() {
            @Override
            public void onSearch(String search) {
                List<FilterParam> filters = new ArrayList<>();
                // Through the class match in applyFilters, the new search replaces any earlier
                // NameFilter.
                filters.add(new NameFilter(search));
                applyFilters(filters, VersionProvider.getVersion(), true);
            }
        }));
    }

    public void onVersionsClicked() {
        // The dialog gets the live selection, and whatever it returns is applied with a forced
        // reload.
        AppServices.register(new FilterVersionEvent(VersionProvider.getVersion(), 691,
                false, false, false, false, 10, selectedFilters, new FilterVersionDialog.ApplyListener() {
            @Override
            public void onApply2(List<FilterParam> filterItems, String versionExternalId) {
                applyFilters(filterItems, versionExternalId, true);
            }
        }));
    }

    public void onSortClicked() {
        AppServices.register(new TrackerPlayersSortingEvent(selectedFilters, new TrackerPlayersSortingDialog.SortSelectionListener() {
            @Override
            public void onSortSelected(List<FilterParam> sortParams) {
                List<FilterParam> filters = new ArrayList<>(sortParams);
                // Old sort field and order filters are removed first, so both go even if the new
                // list holds only one of them; for example, a new SortFieldTracker alone still
                // drops the old OrderRepresentativeTracker.
                for (int i = selectedFilters.size() - 1; i >= 0; i--) {
                    if (selectedFilters.get(i) instanceof SortFieldTracker || selectedFilters.get(i) instanceof OrderRepresentativeTracker) {
                        selectedFilters.remove(i);
                    }
                }
                applyFilters(filters, VersionProvider.getVersion(), true);
            }
        }));
    }

    /**
     * Claims the achievement token shown on a tracked player.
     */
    public void claimToken(AchievementToken token, Runnable onShown) {
        AchievementTokenUtils.claimToken(this, token, onShown);
    }

    public void loadPage(final int page) {
        // The page goes out with the current filter map and is subscribed only when the connection
        // check passes.
        Observable<SearchResponse> request = filterService.getPlayers(RenvevanUrls.trackerPlayersUrl(VersionProvider.getVersion()), buildFilterMap(), page);
        if (checkConnectionPanel()) {
            RxHelper.subscribe(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SearchResponse>(false) {
                @Override
                public void onNext(SearchResponse response) {
                    // Replies that come after the view is gone, or that have no data or players,
                    // are dropped.
                    if (view == null || response.getData() == null || response.getData().getPlayers() == null) return;
                    List<Countable> items = new ArrayList<>();
                    for (TrackerPlayer player : response.getData().getPlayers()) {
                        TrackerPlayerItem item = new TrackerPlayerItem(player);
                        // Each row is given this presenter as its claim service.
                        item.setClaimService(TrackerPlayersPresenter.this);
                        items.add(item);
                    }
                    view.onPlayersLoaded(items);
                }
            }));
        }
    }
}

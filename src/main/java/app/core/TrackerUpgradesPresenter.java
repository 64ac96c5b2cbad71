/*
 * Keeps the tracker upgrades list's selected filters and fetches the matching players for the view
 * set through attachView. The name and version dialogs are opened by posting events, and their
 * listeners rewrite selectedFilters, tell the view, reset its paging and reload the first page
 * after a Handler delay. Each request turns the filters into query parameters with buildFilterMap
 * and hands the wrapped players to onUpgradesLoaded. Callbacks that arrive after unregisterScreen
 * find filterView null and are dropped.
 */
package app.core;

import android.os.Handler;

import com.renvevan.common.filter_drawers.name.FilterNameDialog;
import com.renvevan.common.filter_drawers.version.FilterVersionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import core.PlayerListItem;

public class TrackerUpgradesPresenter extends BaseScreen {

    private FilterContract filterView;
    private FilterService filterService;
    /**
     * The filters in effect, read by every request and rewritten by every dialog callback; it is
     * cleared and refilled in place, so the view is always handed this same list object.
     */
    private ArrayList<FilterParam> selectedFilters;

    public TrackerUpgradesPresenter() {
        selectedFilters = new ArrayList<>();
        filterService = ApiClient3.getApi().create(FilterService.class);
    }

    /**
     * Filters with custom parameters write their own entries; any other filter adds its key mapped
     * to its league id, and is skipped when either is null. A later filter with the same key
     * overwrites an earlier one.
     */
    private HashMap<String, String> buildFilterMap(List<FilterParam> filters) {
        HashMap<String, String> params = new HashMap<>();
        for (FilterParam filter : filters) {
            if (ViewUtils3.hasCustomParams(filter)) {
                ViewUtils3.putCustomParams(params, filter);
            } else if (filter.getKey() != null && filter.getLeagueId() != null) {
                params.put(filter.getKey(), filter.getLeagueId());
            }
        }
        return params;
    }

    private void reloadFilters() {
        loadPage(1);
    }

    /**
     * A null list gives an empty list, so the view still gets a call with no rows.
     */
    private List<Countable> toPlayerItems(List<TrackerPlayer> players) {
        List<Countable> items = new ArrayList<>();
        if (players != null) {
            for (TrackerPlayer player : players) {
                items.add(new PlayerListItem(player, true));
            }
        }
        return items;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Nulled so that responses and dialog callbacks arriving after the screen is gone skip the
        // view.
        filterView = null;
    }

    /**
     * Unlike the dialog paths, this reloads at once, with no paging reset or delay.
     */
    public void clearFilters() {
        selectedFilters.clear();
        filterView.onFiltersLoaded(selectedFilters);
        loadPage(1);
    }

    public void onNameClick() {
        AppServices.register(new FilterNameEvent(new FilterNameDialog.SearchListener() {
            private void refreshPlayers() {
                TrackerUpgradesPresenter.this.loadPage(1);
            }

            @Override
            public void onSearch(String search) {
                if (filterView != null) {
                    // The new name filter goes in first, then each other selected filter is
                    // inserted at the front, so the others end up reversed ahead of it: [A, B, old
                    // name] becomes [B, A, new name]. Any earlier name filter is dropped.
                    ArrayList<FilterParam> newSelected = new ArrayList<>();
                    newSelected.add(new NameFilter(search));
                    for (FilterParam filter : selectedFilters) {
                        if (!filter.getClass().getName().equals(NameFilter.class.getName())) {
                            newSelected.add(0, filter);
                        }
                    }
                    selectedFilters.clear();
                    selectedFilters.addAll(newSelected);
                    if (filterView != null) {
                        filterView.onFiltersLoaded(selectedFilters);
                        filterView.resetPaging();
                        // The reload waits 300 ms after the paging reset, and is posted only while
                        // filterView is set.
                        new Handler().postDelayed(() -> refreshPlayers(), 300L);
                    }
                }
            }
        }));
    }

    public void applyVersionFilter(List<FilterParam> filters, String versionExternalId, boolean forceReload) {
        if (filters != null) {
            RareTypeFilterItem rareTypeFilterItem = null;
            ClubFilter clubFilter = null;
            // Only the last ClubFilter in the list counts, and its value becomes a
            // RareTypeFilterItem; without one the method does nothing.
            for (FilterParam filter : filters) {
                if (filter.getClass().getName().equals(ClubFilter.class.getName())) {
                    clubFilter = (ClubFilter) filter;
                    rareTypeFilterItem = new RareTypeFilterItem(clubFilter.getValue());
                }
            }
            if (rareTypeFilterItem != null) {
                // The caller's list is changed in place: the club filter is swapped for the rare
                // type item at the end, and each earlier selected filter other than a rare type
                // item is put in front in reverse order, so the previous rare type choice is
                // replaced.
                filters.remove(clubFilter);
                filters.add(rareTypeFilterItem);
                for (FilterParam filter : selectedFilters) {
                    if (!filter.getClass().getName().equals(RareTypeFilterItem.class.getName())) {
                        filters.add(0, filter);
                    }
                }
                selectedFilters.clear();
                selectedFilters.addAll(filters);
                // Dialog applies wait 300 ms; other callers reload on the next Handler turn.
                long delay = forceReload ? 300 : 0;
                if (filterView != null) {
                    filterView.onFiltersLoaded(selectedFilters);
                    filterView.resetPaging();
                    new Handler().postDelayed(() -> {
                        reloadFilters();
                    }, delay);
                }
            }
        }
    }

    public void onVersionsClick() {
        AppServices.register(new FilterVersionEvent(RenvevanUrls.getVersion(), 691,
                false, false, false, false, 10, selectedFilters, new FilterVersionDialog.ApplyListener() {
            @Override
            public void onApply2(List<FilterParam> filterItems, String versionExternalId) {
                applyVersionFilter(filterItems, versionExternalId, true);
            }
        }));
    }

    /**
     * Drops every selected filter whose key and league id both match the given one, keeping the
     * others' order; items that are not FilterParam are ignored. Players are not reloaded here,
     * only the view is told of the new list.
     */
    public void removeFilter(Object item) {
        if (!(item instanceof FilterParam)) {
            return;
        }
        FilterParam filterToRemove = (FilterParam) item;
        String removeKey = filterToRemove.getKey();
        String removeLeagueId = filterToRemove.getLeagueId();
        ArrayList<FilterParam> toRemain = new ArrayList<>();
        for (FilterParam selectedFilter : selectedFilters) {
            if (!ViewUtils3.isEqual(selectedFilter.getKey(), removeKey)
                    || !ViewUtils3.isEqual(selectedFilter.getLeagueId(), removeLeagueId)) {
                toRemain.add(selectedFilter);
            }
        }
        selectedFilters.clear();
        selectedFilters.addAll(toRemain);
        filterView.onFiltersLoaded(selectedFilters);
    }

    public void loadPage(int loadType) {
        // The observable is built before the connection check, but it is only subscribed when
        // checkConnectionPanel passes.
        Observable observable = filterService.getPlayers(RenvevanUrls.trackerUpgradesUrl(RenvevanUrls.getVersion()), buildFilterMap(selectedFilters), loadType);
        // A loadType of 1 is a fresh load and shows the refresh state; any other value hides the
        // spinner.
        if (loadType == 1) {
            requestPlayerRefresh();
        } else {
            hideSpinner();
        }

        if (checkConnectionPanel()) {
            RxHelper.add((Disposable) observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<SearchResponse>(true) {
                        @Override
                        public void onNext(SearchResponse searchResponse) {
                            if (filterView != null) {
                                // An answer without data or players leaves the shown list as it
                                // is.
                                if (searchResponse.getData() == null || searchResponse.getData().getPlayers() == null) {
                                    return;
                                }
                                List<TrackerPlayer> playerDtoList = searchResponse.getData().getPlayers();
                                List<Countable> players = toPlayerItems(playerDtoList);
                                filterView.onUpgradesLoaded(players);
                            }
                        }
                    }));
        }
    }

    public void attachView(FilterContract view) {
        super.registerEventBus();
        filterView = view;
    }
}

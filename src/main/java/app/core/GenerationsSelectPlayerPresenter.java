/*
 * Drives a player picker screen. It turns search, filter, tab and generation events into requests
 * against two player services, then puts the results into a PlayersSelectView as list items. Some
 * entry methods only post events. The @Subscribe handlers run on the main thread once attachView
 * has registered the presenter on the event bus; they run requests on the io scheduler and deliver
 * the results on the main thread. Shared flags link the handlers: pendingRefresh lets the next
 * player batch through once, and pendingFilter decides whether that batch replaces or appends to
 * the list.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import core.PlayersSelectView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class GenerationsSelectPlayerPresenter extends BasePresenter {
    private PlayersSelectView view;
    /**
     * Last page taken from a SearchPlayersPage event; refreshPlayers shows it again without a new
     * request.
     */
    private List<SearchPlayer> lastPlayers = null;
    /**
     * These filter fields, together with searchFilter, are copied from each SearchFilterEvent and
     * sent by loadFilteredPlayers.
     */
    private String nation;
    private String league;
    private String club;
    private String position;
    /**
     * Non-null once a SearchFilterEvent carries search text, which makes hasQuery return true.
     */
    private String searchFilter = null;
    /**
     * Set by reset, search-filter, screen-refresh and tab events. The next PlayersLoadedEvent,
     * SearchPlayersPage or loadFilteredPlayers response clears it, and player lists that arrive
     * while it is false are not shown.
     */
    private boolean pendingRefresh;
    private GetSuggestionsWithLevelEvent pendingEvent = null;
    /**
     * Service proxies created once per presenter from the shared API client: one for player
     * search, one for evolution search.
     */
    private PlayerService searchService = ApiClient3.getApi().create(PlayerService.class);
    private EvoBuilderApi generationService = ApiClient3.getApi().create(EvoBuilderApi.class);
    /**
     * Last tab selection, or null when unfiltered. While it is set, toFilteredItems marks items as
     * filtered. Tab 0 replaces the list on the next load; any other tab appends to it.
     */
    private SelectTabEvent pendingFilter;

    /**
     * Converts players to builder rows, keeping them according to the view's selection type; a
     * null list gives an empty result.
     */
    private List<GenericListItemBuilderSearchPlayer> toFilteredItems(List<SearchPlayer> players) {
        boolean isFilteredMode = pendingFilter != null;
        List<GenericListItemBuilderSearchPlayer> items = new ArrayList<>();
        if (players != null) {
            for (SearchPlayer player : players) {
                // Read for each player; with no view attached it falls back to 262, which keeps
                // every player.
                int searchMode = view != null ? view.getSelectionPlayerType() : 262;
                // 262 keeps every player, 436 only goalkeepers, 910 only outfield players; other modes keep none
                switch (searchMode) {
                    case 262:
                        items.add(new GenericListItemBuilderSearchPlayer(player, false, isFilteredMode));
                        break;
                    case 436:
                        if (player.isGoalKeeper()) {
                            items.add(new GenericListItemBuilderSearchPlayer(player, false, isFilteredMode));
                        }
                        break;
                    case 910:
                        if (!player.isGoalKeeper()) {
                            items.add(new GenericListItemBuilderSearchPlayer(player, false, isFilteredMode));
                        }
                        break;
                }
            }
        }
        return items;
    }

    /**
     * Needs an attached view. In builder mode, prices are hidden by changing each SearchPlayer
     * itself. The flag therefore stays on those objects, including lastPlayers when refreshPlayers
     * reuses them.
     */
    private List<GenericListItemSuggestionPlayer> toPlayerItems(List<SearchPlayer> players) {
        List<GenericListItemSuggestionPlayer> items = new ArrayList<>();
        if (players != null) {
            boolean shown = !view.isBuilderMode();
            for (SearchPlayer player : players) {
                if (!shown) {
                    player.setHidePrice(true);
                }
                // Each row follows the view's table-view setting.
                items.add(new GenericListItemSuggestionPlayer(player, view.isTableView()));
            }
        }
        return items;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * Empties the view, publishes an empty filter state, and hands AppServices a tab-0 selection
     * and a tracking event.
     */
    public void clearFilters() {
        view.clearAll();
        AppServices.post(new FilterStateEvent());
        AppServices.register(new SelectTabEvent(0));
        AppServices.register(new TrackUserActionEvent("Filter", "Remove all clicked"));
    }

    /**
     * Builder mode searches by generation using the selected year and ignores page; otherwise a
     * paged name search is posted.
     */
    public void search(String query, int page) {
        if (!view.isBuilderMode()) {
            searchPage(query, page);
        } else {
            searchByGeneration(query);
        }
    }

    /**
     * The localized "all years" label maps to "all". Any other label is normalized, and if that
     * gives null, RenvevanUrls.getVersion() is used. Custom is true when the label contains a year
     * title.
     */
    private void searchByGeneration(String query) {
        String year;
        if (view.getSelectedYear().equals(FbApplication.getDataController().getString(R.string.generations_all_years))) {
            year = "all";
        } else {
            year = ViewUtils3.normalizeValue(view.getSelectedYear());
        }
        // The custom flag comes from the raw year label, not from the normalized year.
        postGenerationEvent(query, ViewUtils3.normalizeValue(year == null ? RenvevanUrls.getVersion() : year), EvolutionViewHelper.containsYearTitle(view.getSelectedYear()));
    }

    private void postGenerationEvent(String query, String year, boolean custom) {
        // A null query posts nothing, so no generation search runs.
        if (query == null) return;
        EventBusHolder.getInstance().post(new GenerationSearchEvent(query, year, custom));
    }

    public void searchPage(String query, int page) {
        // Only posts the event; the request itself is made by the PlayerSearchEvent handler below.
        EventBusHolder.getInstance().post(new PlayerSearchEvent(query, page));
    }

    public boolean hasQuery() {
        return searchFilter != null;
    }

    /**
     * Removes one applied filter from the shared filter state, changing that state in place.
     * Anything that is not a FilterParam is ignored, as is a call when the state or its filter
     * list is missing.
     */
    public void removeItem(Object item) {
        FilterStateEvent filterState = PremiumUtils.getFilterState();
        if (item == null || !(item instanceof FilterParam) || filterState == null || filterState.getFilters() == null)
            return;
        filterState.getFilters().remove(item);
        // Removing the last filter also empties the view.
        if (filterState.getFilters().isEmpty()) {
            view.clearAll();
        }
        AppServices.post(filterState);
        // In refresh-on-remove mode, an empty filter list shows lastPlayers again, while remaining
        // filters re-query page 1 through a FilterAppliedEvent. Otherwise the tab resets to 0 and
        // the click is tracked.
        if (ViewUtils3.shouldRefreshOnRemove()) {
            if (filterState.getFilters().isEmpty()) {
                refreshPlayers();
            } else {
                AppServices.register(new FilterAppliedEvent(filterState.getFilters(), 1));
            }
        } else {
            AppServices.register(new SelectTabEvent(0));
            AppServices.register(new TrackUserActionEvent("Filter", "Remove item clicked"));
        }
    }

    public void loadFilteredPlayers(String sortOrder, String year, String platform, int page) {
        // Page 1 starts a fresh query: filters and results are cleared and the refresh indicator
        // is shown. Later pages keep the current list.
        if (page == 1) {
            clearFilters();
            view.setRefreshing(true);
            view.clearResults();
        }
        if (sortOrder == null) {
            // Default ordering when the caller passes none.
            sortOrder = "Chemistry_Score desc, Player_Rating";
        }
        // The current filter fields go back out as a SearchFilterEvent before the request is sent.
        AppServices.register(new SearchFilterEvent(searchFilter, nation, league, club, position, sortOrder, year, page));
        Observable<PlayerSearchResponse> request = searchService.searchPlayers((year), searchFilter, nation, league, club, sortOrder, String.valueOf(page), FbApplication.getDataController().getVersionParam(platform), position, "1", platform);
        // The player refresh is requested only for the first page.
        if (page == 1) {
            requestPlayerRefresh();
        }
        // The request is subscribed only when checkConnectionPanel returns true; otherwise nothing
        // is sent.
        if (checkConnectionPanel()) {
            RxHelper.subscribe(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PlayerSearchResponse>(false) {
                @Override
                public void onNext(PlayerSearchResponse response) {
                    if (response.getPlayers() != null) {
                        view.setTotalPages(response.getTotalCount());
                        // Players are shown only while a refresh is pending. Clearing the flag
                        // means a single response fills the list.
                        if (pendingRefresh) {
                            pendingRefresh = false;
                            view.addPlayers(toPlayerItems(SquadMapper.toSearchPlayers(response.getPlayers())));
                        }
                    } else {
                        // A null player list is routed to onError, which appends an empty list.
                        this.onError(new Throwable());
                        view.addPlayers(new ArrayList<>());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.addPlayers(new ArrayList<>());
                }
            }));
        }
    }

    public void showKeyboard(View anchor) {
        AppServices.register(new ShowSoftKeyboardEvent(anchor));
    }

    public void refreshPlayers() {
        // Does nothing until a SearchPlayersPage event has arrived.
        if (lastPlayers != null) {
            view.addPlayers(toPlayerItems(lastPlayers));
        }
    }

    public void attachView(PlayersSelectView view) {
        // Must come before events or calls that use the view, since most handlers call it without
        // checking for null.
        this.view = view;
        super.registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerSearchEvent event) {
        String query = event.getQuery();
        int page = event.getPage();
        // The localized all-years label becomes "all"; any other label is normalized.
        String year = (view.getSelectedYear().equals(FbApplication.getDataController().getString(R.string.generations_all_years))) ? "all" : ViewUtils3.normalizeValue(view.getSelectedYear());
        // The filter, sort and attribute arguments are null, so this is a plain name search for
        // one page.
        Observable<PlayerSearchResponse> request = searchService.searchPlayersFiltered(year, query, FbApplication.getDataController().getVersionParam(year), String.valueOf(page), null, null, null);
        if (page == 1) {
            requestPlayerRefresh();
        }
        if (checkConnectionPanel()) {
            RxHelper.subscribe(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PlayerSearchResponse>(false) {
                @Override
                public void onNext(PlayerSearchResponse response) {
                    if (response.getPlayers() != null) {
                        view.setTotalPages(response.getTotalCount());
                        // Page 1 replaces the list; later pages append, so results build up as the
                        // user pages.
                        if (page == 1) {
                            view.setPlayers(toPlayerItems(SquadMapper.toSearchPlayers(response.getPlayers())));
                        } else {
                            view.addPlayers(toPlayerItems(SquadMapper.toSearchPlayers(response.getPlayers())));
                        }
                    } else {
                        // A null list sets the total to 0 and sets or appends an empty list before
                        // the error path runs.
                        view.setTotalPages(0);
                        if (page == 1) {
                            view.setPlayers(new ArrayList<>());
                        } else {
                            view.addPlayers(new ArrayList<>());
                        }
                        this.onError(new Throwable());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (page == 1) {
                        view.setTotalPages(0);
                        view.setPlayers(new ArrayList<>());
                    } else {
                        view.setTotalPages(0);
                        view.addPlayers(new ArrayList<>());
                    }
                }
            }));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetFiltersEvent event) {
        // Clearing pendingFilter makes the next PlayersLoadedEvent replace the list with
        // unfiltered items.
        pendingFilter = null;
        view.setEditMode(true);
        pendingRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchFilterEvent event) {
        pendingFilter = null;
        view.setEditMode(true);
        pendingRefresh = true;
        // Stored for loadFilteredPlayers to send and for hasQuery to check.
        searchFilter = event.getSearchFilter();
        nation = event.getNation();
        league = event.getLeague();
        club = event.getClub();
        position = event.getPosition();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScreenRefreshEvent event) {
        pendingFilter = null;
        view.setEditMode(true);
        pendingRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTabEvent event) {
        // Example: SelectTabEvent(2) makes the next PlayersLoadedEvent append items marked as
        // filtered, while SelectTabEvent(0) replaces the list.
        pendingFilter = event;
        // With no active filter state, the view is emptied and pendingEvent is cleared.
        if (!PremiumUtils.getFilterState().isActive()) {
            view.clearAll();
            pendingEvent = null;
        }
        view.setEditMode(true);
        pendingRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayersLoadedEvent event) {
        // A load that arrives with no pending refresh is ignored.
        if (pendingRefresh) {
            pendingRefresh = false;
            if (pendingFilter != null) {
                if (pendingFilter.getTab() == 0) {
                    view.setPlayers(toFilteredItems(event.getPlayers()));
                } else {
                    view.addPlayers(toFilteredItems(event.getPlayers()));
                }
            } else {
                view.setPlayers(toFilteredItems(event.getPlayers()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchPlayersPage searchPage) {
        if (pendingRefresh) {
            pendingRefresh = false;
            // Kept for refreshPlayers; the event's page value is passed as the total page count.
            lastPlayers = searchPage.getPlayers();
            view.setTotalPages(searchPage.getPage());
            view.addPlayers(toPlayerItems(searchPage.getPlayers()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanHolder event) {
        // Toggles the refresh indicator, and is skipped when no view is attached.
        if (view != null) {
            view.setRefreshing(event.getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterStateEvent filterState) {
        // The title is updated only while the global activity exists; a null or empty filter list
        // hides the applied-filters area.
        if (GlobalActivity.getInstance() != null) GlobalActivity.getInstance().setTopBarTitle(filterState.getTitle());
        if (filterState.getFilters() == null || filterState.getFilters().isEmpty()) {
            view.hideAppliedFilters();
        } else {
            view.showAppliedFilters(filterState.getFilters());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenGenerationsFilterEvent event) {
        AppServices.register(new GenerationsFilterOpenedEvent());
        AppServices.register(new TrackUserActionEvent("Filter", "Generations Filter builder opened"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterAppliedEvent event) {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().closeFilterDrawer();
        }
        List<FilterParam> filters = event.getFilters();
        // A non-empty filter list empties the current results before the new query.
        if (filters != null && filters.size() > 0) {
            view.clearAll();
            pendingEvent = null;
        }
        String year = (view.getSelectedYear().equals(FbApplication.getDataController().getString(R.string.generations_all_years))) ? "all" : ViewUtils3.normalizeValue(view.getSelectedYear());
        // One selection string feeds both the sort and the attribute parameters through two
        // different formatters.
        String sortOrder = view.getSelectionPositions();
        String filterString = FilterFormatter.formatFilters(filters);
        String attributesString = FilterFormatter.joinFilterValues(sortOrder);
        String sortString = FilterFormatter.joinPriceValues(sortOrder);
        // The name query is null, so results depend only on the filters, sort, attributes and
        // year.
        Observable<PlayerSearchResponse> request = searchService.searchPlayersFiltered(year, null, FbApplication.getDataController().getVersionParam(year), String.valueOf(event.getPage()), filterString, sortString, attributesString);
        // Unlike the name search, the refresh is requested for every page, not only page 1.
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            RxHelper.subscribe(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PlayerSearchResponse>(false) {
                @Override
                public void onNext(PlayerSearchResponse response) {
                    if (response.getPlayers() != null) {
                        view.setTotalPages(response.getTotalCount());
                        if (event.getPage() == 1) {
                            view.setPlayers(toPlayerItems(SquadMapper.toSearchPlayers(response.getPlayers())));
                        } else {
                            view.addPlayers(toPlayerItems(SquadMapper.toSearchPlayers(response.getPlayers())));
                        }
                    } else {
                        if (event.getPage() == 1) {
                            view.setPlayers(new ArrayList<>());
                        } else {
                            view.addPlayers(new ArrayList<>());
                        }
                        this.onError(new Throwable());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (event.getPage() == 1) {
                        view.setPlayers(new ArrayList<>());
                    } else {
                        view.addPlayers(new ArrayList<>());
                    }
                }
            }));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GenerationSearchEvent event) {
        String query = event.getName();
        String year = event.getYear();
        boolean custom = event.isCustom();
        if (view != null) {
            // Paging is reset before the null-query check, so a null query still resets it.
            view.resetPaging();
        }
        if (query == null) return;
        Observable<SearchPlayersResponse> request;
        // Custom years use the evolution service with page "1"; other years use the search-by-year
        // call.
        if (custom) {
            request = generationService.searchEvoPlayers(query, year, "1");
        } else {
            request = searchService.searchByYear(year, query);
        }
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            RxHelper.subscribe(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SearchPlayersResponse>(false) {
                @Override
                public void onNext(SearchPlayersResponse response) {
                    // The view may have been dropped by unregisterScreen while the request was
                    // running.
                    if (view == null) return;
                    // Generation results always count as a single page.
                    view.setTotalPages(1);
                    if (response.getPlayers() != null) {
                        for (SearchPlayer playerItem : response.getPlayers()) {
                            // Each player is given the searched year before it is displayed.
                            playerItem.setYear(year);
                        }
                        view.setPlayers(toPlayerItems(response.getPlayers()));
                    } else {
                        view.setPlayers(new ArrayList<>());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (view == null) return;
                    view.setPlayers(new ArrayList<>());
                }
            }));
        }
    }
}

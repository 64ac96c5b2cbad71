/*
 * Drives a player search list: it keeps a list of filter parameters, turns them into a paged
 * player request and hands the mapped results to an attached view. Callers attach the view with
 * setView and then call setFilters, search or refresh; setFilters and search rebuild the filter
 * list from scratch before any request. Network requests run on the io scheduler and deliver on
 * the Android main thread. Every callback checks the view first, because unregisterScreen clears
 * it while a request may still be in flight.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

public class SearchPlayerListFragment extends BasePresenter {
    /**
     * Set by setView and nulled by unregisterScreen; the async callbacks re-check it, since either
     * can happen between subscribe and delivery.
     */
    private PlayerSearchListView view;
    /**
     * Rebuilt on each setFilters or search call and read later by loadPlayers when the order
     * parameter is built with "desc".
     */
    private ArrayList<FilterParam> filters = new ArrayList<>();
    private EvoBuilderApi playerRepository = ApiClient3.getApi().create(EvoBuilderApi.class);
    private PlayerService ratingRepository = ApiClient3.getApi().create(PlayerService.class);

    /**
     * Page 1 shows the full loading state and any later page shows the load-more indicator
     * instead; both are hidden again in onNext and onError.
     */
    private void loadPlayers(int sourceId, int page) {
        if (page == 1) {
            view.showLoading();
        } else {
            view.showLoadingMoreIndicator();
        }
        Observable<SearchPlayersResponse> request;
        // Source 559 uses the evolutions search endpoint; every other source id goes to the
        // regular player search, with the same platform, order and page arguments.
        if (sourceId == 559) {
            request = playerRepository.searchEvolutions(RenvevanUrls.filteredEvoPlayersUrl(view.getYear()),
                    FbApplication.getDataController().getPlatformForSquad(view.getYear()),
                    ViewUtils3.buildOrderParam(filters, "desc"), page);
        } else {
            request = ratingRepository.searchPlayers(RenvevanUrls.filteredPlayersSearchUrl(view.getYear()),
                    FbApplication.getDataController().getPlatformForSquad(view.getYear()),
                    ViewUtils3.buildOrderParam(filters, "desc"), page);
        }
        // Only when this check passes is the request subscribed and its subscription handed to
        // RxHelper.
        if (checkConnectionPanel()) {
            RxHelper.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<SearchPlayersResponse>(false) {
                        @Override
                        public void onNext(SearchPlayersResponse response) {
                            if (view == null) return;
                            view.hideLoadingIndicator();
                            view.hideLoadingMoreIndicator();
                            // A null list becomes empty so the loop and mapping below never see
                            // null; the view then receives an empty batch.
                            if (response.getPlayers() == null) response.setPlayers(new ArrayList<>());
                            for (SearchPlayer player : response.getPlayers()) {
                                // Each player is stamped with the view's year before it is wrapped
                                // as a grid item.
                                player.setYear(view.getYear());
                            }
                            view.addPlayers(mapSearchPlayers(response.getPlayers()));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base handling runs first, even when the view is already gone.
                            super.onError(e);
                            if (view == null) return;
                            view.hideLoadingIndicator();
                            view.hideLoadingMoreIndicator();
                            AppServices.register(new ShowToast24Event(FbApplication.getInstance().getAppString(R.string.common_error), 562));
                        }
                    }));
        }
    }

    private void loadRecentPlayers() {
        // Watched players come from preferences rather than the network, so no connection check or
        // paging applies on this path.
        PreferencesManager.loadWatchedPlayers(new PreferencesManager.WatchedPlayersCallback() {
            @Override
            public void onLoaded(ArrayList<SearchPlayer> response) {
                if (view == null) return;
                view.hideLoadingIndicator();
                view.addPlayers(mapSearchPlayers(response));
            }
        }, true);
    }

    private List<Countable> mapToItems(List<EvolutionRequirementSet> response) {
        ArrayList<Countable> items = new ArrayList<>();
        if (response == null || view == null) return items;
        for (EvolutionRequirementSet r : response) {
            if (r.getPlayer() != null) r.getPlayer().setYear(view.getYear());
            if (r.getLinkedPlayer() != null) r.getLinkedPlayer().setYear(view.getYear());
            items.add(new ArticleListItem(r, false));
        }
        // The header goes in front only when at least one set was mapped, e.g. three sets give
        // four items with HeaderItem(12) at index 0; a null or empty response yields an empty
        // list.
        if (!items.isEmpty()) items.add(0, new HeaderItem(12));
        return items;
    }

    private List<Countable> mapSearchPlayers(List<SearchPlayer> list) {
        List<Countable> newList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (SearchPlayer r : list) newList.add(new FullCardGridItem(r));
        }
        return newList;
    }

    @Override
    public void unregisterScreen() {
        view = null;
    }

    /**
     * Returns early without a view because the URL needs view.getYear(); requestPlayerRefresh runs
     * before the connection check, so it is called even when the fetch is not sent.
     */
    public void refresh() {
        if (view == null) return;
        Observable<List<EvolutionRequirementSet>> r = playerRepository.fetchEvolutions(RenvevanUrls.evolutionsUrl(view.getYear()));
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            RxHelper.add(r.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<List<EvolutionRequirementSet>>(true) {
                @Override
                public void onNext(List<EvolutionRequirementSet> value) {
                    // Replaces the view's whole list through setPlayers, whereas search results
                    // are appended through addPlayers.
                    if (view != null) view.setPlayers(mapToItems(value));
                }
            }));
        }
    }

    public void setFilters(int sourceId, int page, List<FilterParam> list) {
        filters.clear();
        // Source 816 shows watched players: page and list are ignored, and filters stays empty
        // after the clear.
        if (sourceId == 816) {
            loadRecentPlayers();
        } else {
            if (!list.isEmpty()) {
                // Only EvoFilterEvolution entries are kept, so a list holding just other filter
                // types leaves filters empty, while an empty list gets a single rating sort.
                for (FilterParam f : list) if (f instanceof EvoFilterEvolution) filters.add(f);
            } else filters.add(new SortFilterItem("rating"));
            loadPlayers(sourceId, page);
        }
    }

    public void search(int sourceId, String searchText, List<FilterParam> list) {
        filters.clear();
        // The name filter always comes first, so a search with an empty list sends the name plus a
        // rating sort; search results always start at page 1.
        filters.add(new NameFilter(searchText));
        if (!list.isEmpty()) {
            for (FilterParam f : list) if (f instanceof EvoFilterEvolution) filters.add(f);
        } else filters.add(new SortFilterItem("rating"));
        loadPlayers(sourceId, 1);
    }

    public void setView(PlayerSearchListView view) {
        this.view = view;
    }
}

/*
 * Keeps a list of chosen filters with at most one of each class, fills it from picker result
 * events, and sends it as query parameters with the cheapest-by-rating request. Picking a filter
 * replaces the old one of its class and starts a new search, while clearing or removing a filter
 * only tells the view. Results reach the view only between attachFragment and unregisterScreen.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the cheapest by rating screen: keeps the chosen filters (one per kind), opens the
 * pickers, and loads the cheapest players of each rating for them.
 */
public class CheapestByRatingPresenter extends BasePresenter {

    private FilterView view;
    /**
     * Order is insertion order, so a replaced filter moves to the end.
     */
    private final ArrayList<FilterParam> filters = new ArrayList<>();
    private final CheapestApi cheapestApi = ApiClient3.getApi().create(CheapestApi.class);

    /**
     * Registers on the bus so the picker events handled below arrive.
     */
    public void attachFragment(FilterView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Responses arriving after this see a null view and are dropped.
        view = null;
    }

    public void destroy() {
        unregisterScreen();
    }

    public void showVersionPopup() {
        AppServices.register(new VersionSelectEvent(0));
    }

    public void showClubPopup() {
        AppServices.register(new ClubSelectEvent());
    }

    public void showLeaguePopup() {
        AppServices.register(new LeagueSelectEvent());
    }

    public void showPositionPopup() {
        AppServices.register(new PlaceholderC());
    }

    public void showNationPopup() {
        AppServices.register(new NationSelectEvent());
    }

    public boolean handleBackPressed() {
        return false;
    }

    public void onPageChanged() {
        AppServices.register(new RecyclerTouchEvent());
    }

    public void clearFilters() {
        filters.clear();
        if (view != null) view.onFiltersChanged(filters);
    }

    /**
     * Removes by equals; an absent filter changes nothing, but the view is still told.
     */
    public void removeFilter(Object filter) {
        filters.remove(filter);
        if (view != null) view.onFiltersChanged(filters);
    }

    /**
     * One filter of each kind: a new one takes the place of the one of its class.
     */
    private void putFilter(FilterParam filter) {
        for (int i = 0; i < filters.size(); i++) {
            // The class match is exact, so a subclass counts as a different kind.
            if (filters.get(i).getClass() == filter.getClass()) {
                filters.remove(i);
                break;
            }
        }
        filters.add(filter);
        if (view != null) view.onFiltersChanged(filters);
        // Every new or replaced filter triggers a fresh search with the whole list.
        requestSearch();
    }

    private Map<String, String> buildQuery() {
        Map<String, String> query = new HashMap<>();
        for (FilterParam filter : filters) {
            // Filters with a null key or value are left out; if two share a key, the later one in
            // the list wins.
            if (filter.getKey() != null && filter.getLeagueId() != null) {
                query.put(filter.getKey(), filter.getLeagueId());
            }
        }
        return query;
    }

    public void requestSearch() {
        Observable<CheapestByRatingResponse> request = cheapestApi.getCheapest(RenvevanUrls.sectionsUrl(RenvevanUrls.getVersion()), FbApplication.getDataController().getPlatform(), buildQuery());
        // The request is built first, but nothing is subscribed when checkConnectionPanel fails.
        if (checkConnectionPanel()) {
            RxHelper.subscribe(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<CheapestByRatingResponse>(false) {
                @Override
                public void onNext(CheapestByRatingResponse response) {
                    // The payload is unwrapped twice; a missing outer data object is ignored.
                    if (view == null || response.getData() == null) return;
                    view.onDataLoaded(response.getData().getData());
                }
            }));
        }
    }

    /**
     * Each picker result is wrapped in its filter type and goes through putFilter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClubFilterEvent event) {
        putFilter(new ClubFilterValue(event.getValue()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NationDialogSaveEvent event) {
        putFilter(new NationFilter(event.getNation()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueFilterEvent event) {
        putFilter(new LeagueFilter(event.getValue()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PositionFilterEvent event) {
        putFilter(new PositionFilter(event.getValue()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VersionSelectedEvent event) {
        putFilter(new ClubFilter(event.getProfile()));
    }
}

/*
 * Presenter for a price-ranges screen: it keeps a list of selected filters, shows it in the
 * attached PriceRangesView, and loads pages of price-range entries narrowed by those filters.
 * Filters arrive from event-bus events, one per filter class through addFilter, and from filter
 * dialogs opened by posting events through AppServices.register. The dialog callbacks merge the
 * dialog's result with the other kinds of filter already selected. loadPlayers turns the selection
 * into query parameters, fetches on the IO scheduler and, on the main thread, maps the items into
 * display rows with group headers. Several handlers use view without a null check, so they expect
 * attachView to have run, and unregisterScreen clears view.
 */
package app.core;

import core.SinglePositionFilter;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.cln.FilterClnDialog;
import com.renvevan.common.filter_drawers.position.FilterPositionDialog;
import com.renvevan.common.filter_drawers.version.FilterVersionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PriceRangesPresenter extends BaseScreen {

    /**
     * The current selection. The same list object is passed to the dialogs and to the view, so it
     * is cleared and refilled in place rather than reassigned.
     */
    private ArrayList<FilterParam> selectedFilters = new ArrayList<>();
    private PriceRangesView view;
    private FilterRepository filterRepository;

    /**
     * Group name of the last header decision. It carries over between pages so a page that
     * continues the same group adds no new header, and loadPlayers resets it only for group 1.
     */
    String previousGroup = null;

    public PriceRangesPresenter() {
        // The repository comes from ApiClient3's API object and is created once per presenter.
        filterRepository = ApiClient3.getApi().create(FilterRepository.class);
    }

    /**
     * Keeps at most one filter per concrete class by removing the first one with the same class
     * name before appending. For example, [League A, Nation B] plus League C becomes [Nation B,
     * League C]. It then tells the view.
     */
    private void addFilter(FilterParam filter) {
        for (FilterParam currentFilter : selectedFilters) {
            if (currentFilter.getClass().getName().equals(filter.getClass().getName())) {
                selectedFilters.remove(currentFilter);
                break;
            }
        }
        selectedFilters.add(filter);
        view.onItemsLoaded(selectedFilters);
    }

    /**
     * Null keys or values are skipped, and a PriceBracketFilter also adds its max pair. The price
     * range from the data controller is put after the loop, so its keys win over equal keys from
     * the selected filters.
     */
    private Map<String, String> buildFilterParams() {
        HashMap<String, String> params = new HashMap<>();
        for (FilterParam filter : selectedFilters) {
            if (filter.getKey() != null && filter.getLeagueId() != null) {
                params.put(filter.getKey(), filter.getLeagueId());
            }
            if (filter instanceof PriceBracketFilter) {
                if (((PriceBracketFilter) filter).getMaxKey() != null && ((PriceBracketFilter) filter).getMaxValue() != null) {
                    params.put(((PriceBracketFilter) filter).getMaxKey(), ((PriceBracketFilter) filter).getMaxValue());
                }
            }
        }
        PriceBracketFilter priceRangeFilter = new PriceBracketFilter(FbApplication.getDataController().getString(R.string.price_ranges_updated_filter_value));
        params.put(priceRangeFilter.getKey(), priceRangeFilter.getValue());
        params.put(priceRangeFilter.getMaxKey(), priceRangeFilter.getMaxValue());
        return params;
    }

    /**
     * For groups [GK, GK, DEF] with previousGroup null: at i=0, GK is stored but the row gets no
     * header because i is 0; at i=1, GK matches and gets no header; at i=2, DEF differs, is stored
     * and labels its row. The first row of every call, on any page, therefore never carries a
     * header.
     */
    private List<Countable> buildDisplayItems(List<PriceRange> players) {
        List<Countable> displayItems = new ArrayList<>();
        // A null list yields an empty list, and previousGroup is left unchanged.
        if (players == null) {
            return displayItems;
        }

        for (int i = 0; i < players.size(); i++) {
            if (previousGroup != null && ViewUtils3.isSameText(previousGroup, players.get(i).getGroupName())) {
                displayItems.add(new PriceUpdateItem(null, players.get(i)));
            } else {
                previousGroup = players.get(i).getGroupName();
                if (i != 0) {
                    displayItems.add(new PriceUpdateItem(previousGroup, players.get(i)));
                } else {
                    displayItems.add(new PriceUpdateItem(null, players.get(i)));
                }
            }
        }
        return displayItems;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void clearFilters() {
        selectedFilters.clear();
        view.onItemsLoaded(selectedFilters);
    }

    public void showClnFilterDialog() {

        // Opens the dialog by posting a FilterClnEvent with the current selection and a listener;
        // the numeric first argument is what differs among the club, league and nation dialogs.
        AppServices.register(new FilterClnEvent(478, false, RenvevanUrls.getVersion(),
                selectedFilters, new FilterClnDialog.ClnFiltersListener() {
            @Override
            public void onFiltersChosen(List<FilterParam> filters) {
                // Only this callback returns early when no view is attached, leaving the selection
                // unchanged; the league and nation callbacks update the selection anyway.
                if (view == null || filters == null) {
                    return;
                }
                // Every current filter except ClubFilterValue is put at index 0 of the dialog's
                // list, so kept filters end up in reverse order ahead of the dialog's picks. For
                // example, [A, B, Club C1] with the dialog returning [Club C2] becomes [B, A, Club
                // C2]. The dialog's list itself is changed.
                for (FilterParam filterParam : selectedFilters) {
                    if (!filterParam.getClass().getName().equals(ClubFilterValue.class.getName())) {
                        filters.add(0, filterParam);
                    }
                }
                // Clearing first is required because the merged list already holds every kept
                // filter, so adding without clearing would duplicate them.
                selectedFilters.clear();
                selectedFilters.addAll(filters);
                view.onItemsLoaded(selectedFilters);
            }
        }));
    }

    /**
     * Same merge as the club dialog, but it drops LeagueFilter entries from the current selection.
     */
    public void showLeagueFilterDialog() {
        AppServices.register(new FilterClnEvent(697, false, RenvevanUrls.getVersion(),
                selectedFilters, new FilterClnDialog.ClnFiltersListener() {
            @Override
            public void onFiltersChosen(List<FilterParam> filters) {
                if (filters == null) {
                    return;
                }
                for (FilterParam filterParam : selectedFilters) {
                    if (!filterParam.getClass().getName().equals(LeagueFilter.class.getName())) {
                        filters.add(0, filterParam);
                    }
                }
                selectedFilters.clear();
                selectedFilters.addAll(filters);
                if (view != null) {
                    view.onItemsLoaded(selectedFilters);
                }
            }
        }));
    }

    /**
     * Same merge, but it drops NationFilter entries from the current selection.
     */
    public void showNationFilterDialog() {
        AppServices.register(new FilterClnEvent(924, false, RenvevanUrls.getVersion(),
                selectedFilters, new FilterClnDialog.ClnFiltersListener() {
            @Override
            public void onFiltersChosen(List<FilterParam> filters) {
                if (filters == null) {
                    return;
                }
                for (FilterParam filterParam : selectedFilters) {
                    if (!filterParam.getClass().getName().equals(NationFilter.class.getName())) {
                        filters.add(0, filterParam);
                    }
                }
                selectedFilters.clear();
                selectedFilters.addAll(filters);
                if (view != null) {
                    view.onItemsLoaded(selectedFilters);
                }
            }
        }));

    }

    /**
     * Position filters come in two classes, and both SinglePositionFilter and PositionFilter are
     * dropped from the current selection before the dialog's picks are added.
     */
    public void showPositionFilterDialog() {
        AppServices.register(new FilterPositionGroup(RenvevanUrls.getVersion(),
                selectedFilters, new FilterPositionDialog.FilterCallback() {
            @Override
            public void onFiltersSelected(List<FilterParam> filters) {
                if (filters == null) {
                    return;
                }
                for (FilterParam filterParam : selectedFilters) {
                    if (!filterParam.getClass().getName().equals(SinglePositionFilter.class.getName())
                            && !filterParam.getClass().getName().equals(PositionFilter.class.getName())) {
                        filters.add(0, filterParam);
                    }
                }
                selectedFilters.clear();
                selectedFilters.addAll(filters);
                if (view != null) {
                    view.onItemsLoaded(selectedFilters);
                }
            }
        }));
    }

    /**
     * The version dialog's result replaces any ClubFilter and SquadFilter; every other current
     * filter is kept by the same prepend-and-replace merge.
     */
    public void showVersionFilterDialog() {
        AppServices.register(new FilterVersionEvent(RenvevanUrls.getVersion(), 614, false, true, true, true, 10, selectedFilters, new FilterVersionDialog.ApplyListener() {
            @Override
            public void onApply2(List<FilterParam> filters, String s) {
                if (filters != null) {
                    for (FilterParam filterParam : selectedFilters) {
                        if (!filterParam.getClass().getName().equals(ClubFilter.class.getName())
                                && !filterParam.getClass().getName().equals(SquadFilter.class.getName())) {
                            filters.add(0, filterParam);
                        }
                    }
                    selectedFilters.clear();
                    selectedFilters.addAll(filters);
                    if (view != null) {
                        view.onItemsLoaded(selectedFilters);
                    }
                }
            }
        }));
    }

    /**
     * Removes the first element equal to the argument; when none matches, the list is unchanged
     * but the view is still told.
     */
    public void removeFilter(Object filter) {
        selectedFilters.remove(filter);
        view.onItemsLoaded(selectedFilters);
    }

    /**
     * Group 1 is treated as a fresh start: it resets the header tracking and posts
     * SbcFavoriteRequestEvent, while any other group posts LoadingEvent instead.
     */
    public void loadPlayers(int group) {
        if (group == 1) {
            previousGroup = null;
            AppServices.register(new SbcFavoriteRequestEvent());
        } else {
            AppServices.register(new LoadingEvent());
        }

        // The query parameters are rebuilt from the current selection on every call.
        Observable<PriceRangesResponse> observable = filterRepository.fetchPlayers(RenvevanUrls.playersPrUrl(RenvevanUrls.getVersion()), FbApplication.getDataController().getPlatformForCurrentYear(), buildFilterParams(), group);
        // The request is only subscribed when checkConnectionPanel() returns true, and the
        // subscription is registered with RxHelper.addDisposable.
        if (checkConnectionPanel()) {
            RxHelper.addDisposable(observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<PriceRangesResponse>(true) {
                        @Override
                        public void onNext(PriceRangesResponse response) {
                            // A null item list posts an ErrorEvent and leaves the view as it was;
                            // an empty list still reaches the view as an empty row list.
                            if (response.getItems() == null) {
                                AppServices.register(new ErrorEvent(R.string.common_error, 268));
                                return;
                            }
                            if (view != null) {
                                view.onSkillsLoaded(buildDisplayItems(response.getItems()));
                            }
                        }
                    }));
        }
    }

    /**
     * The view is set before registering with the event bus, so handlers that use view without a
     * check find it once events arrive.
     */
    public void attachView(PriceRangesView view) {
        this.view = view;
        super.registerEventBus();
    }

    /**
     * EventBus delivers this on the main thread. addFilter already updates the view, so the next
     * line updates it a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClubFilterEvent event) {
        addFilter(new ClubFilterValue(event.getValue()));
        view.onItemsLoaded(selectedFilters);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NationDialogSaveEvent event) {
        addFilter(new NationFilter(event.getNation()));
        view.onItemsLoaded(selectedFilters);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueFilterEvent event) {
        addFilter(new LeagueFilter(event.getValue()));
        view.onItemsLoaded(selectedFilters);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PositionFilterEvent event) {
        addFilter(new PositionFilter(event.getValue()));
        view.onItemsLoaded(selectedFilters);
    }

    /**
     * Only the first PriceBracketFilter in the selection is checked. If its key equals the event
     * value, that same object is reset, and addFilter then moves it to the end of the list;
     * otherwise a new filter is built from the event's key and replaces it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterPickedEvent event) {
        PriceBracketFilter priceRanges = null;
        for (FilterParam filter : selectedFilters) {
            if (filter instanceof PriceBracketFilter) {
                priceRanges = (PriceBracketFilter) filter;
                break;
            }
        }
        if (priceRanges != null && PriceBracketFilter.toKey(priceRanges.getValue()).equals(event.getValue())) {
            priceRanges.reset();
        } else {
            priceRanges = new PriceBracketFilter(PriceBracketFilter.fromKey(event.getValue()));
        }
        addFilter(priceRanges);
        view.onItemsLoaded(selectedFilters);
    }

    /**
     * Ends the view's refresh state if a view is attached; the filters and data are left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent2 event) {
        if (view != null) {
            view.onFinished();
        }
    }
}

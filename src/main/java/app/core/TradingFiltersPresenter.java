/*
 * Presenter for a trading import filter screen. It keeps the list of chosen filters, updates it
 * from filter-selection bus events and turns it into query parameters for a player search posted
 * as a TradingImportQuery. addFilter keeps one filter per concrete class, so a new club, nation,
 * league or position choice replaces the earlier one of that class. attachView registers the event
 * bus and sets the view, and the methods that use view expect it to be attached. Search results
 * come back as a UserImportTradingReturnedEvent and are converted to list rows for the view.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.filter_rating.FilterRatingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class TradingFiltersPresenter extends BaseScreen {

    /**
     * Matched in onEvent(FilterPickedEvent); REQUEST_ITEM is passed with the version select
     * request.
     */
    private static final int REQUEST_TOP_PLAYERS = 709;
    private static final int REQUEST_ITEM = 276;
    private TradingFiltersView view;
    private ArrayList<FilterParam> filters = new ArrayList<>();

    private void addFilter(FilterParam filter2) {
        // While the view is not visible to the user, the new filter is neither stored nor shown.
        if (!view.isVisibleToUser()) {
            return;
        }
        // Filters are matched by class name, and the loop breaks right after removing one, before
        // the iterator advances again. Example: [Club a, Nation b] plus Club c gives [Nation b,
        // Club c].
        for (FilterParam fi : filters) {
            if (fi.getClass().getName().equals(filter2.getClass().getName())) {
                filters.remove(fi);
                break;
            }
        }
        filters.add(filter2);
        view.showFilters(filters);
    }

    public void openPositionSelect() {
        AppServices.register(new PlaceholderC());
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void clearFilters() {
        filters.clear();
        view.showFilters(filters);
    }

    public int getFilterCount() {
        return filters.size();
    }

    public void onReset() {

    }

    public void onPageChanged(int page) {
        AppServices.register(new RecyclerTouchEvent());
        searchPlayers(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder event) {
        throw null;
    }

    /**
     * The rating filter dialog starts from the chosen filters; each filter it applies is added.
     */
    public void openRatingSelect() {
        AppServices.register(new FilterRatingEvent(filters, new FilterRatingDialog.ApplyCallback() {
            @Override
            public void onFiltersApplied(List<FilterParam> list) {
                // A null list means nothing was applied; each filter in a list goes through
                // addFilter and can replace one of the same class.
                if (list == null) {
                    return;
                }
                for (FilterParam filter : list) {
                    addFilter(filter);
                }
            }
        }));
    }

    public void openVersionSelect() {
        AppServices.register(new VersionSelectEvent(REQUEST_ITEM));
    }

    public void openClubSelect() {
        AppServices.register(new ClubSelectEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClubFilterEvent event) {
        addFilter(new ClubFilterValue(event.getValue()));
        // This call also runs when addFilter returned early for an invisible view, so the current
        // list is still shown.
        view.showFilters(filters);
    }

    public void openNationSelect() {
        AppServices.register(new NationSelectEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NationDialogSaveEvent event) {
        addFilter(new NationFilter(event.getNation()));
        view.showFilters(filters);
    }

    public void openLeagueSelect() {
        AppServices.register(new LeagueSelectEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueFilterEvent event) {
        addFilter(new LeagueFilter(event.getValue()));
        view.showFilters(filters);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PositionFilterEvent event) {
        addFilter(new PositionFilter(event.getValue()));
        view.showFilters(filters);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterSelectedEvent event) {
        // Without a filter object the event's club id is wrapped in a ClubFilter instead.
        if (event.getFilter() != null) {
            addFilter(event.getFilter());
        } else {
            addFilter(new ClubFilter(event.getClubId()));
        }
        view.showFilters(filters);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterPickedEvent event) {
        // Only REQUEST_TOP_PLAYERS is handled; events with other request codes are ignored.
        switch (event.getRequestCode()) {
            case REQUEST_TOP_PLAYERS:
                // The list is cleared even for the default preset, which leaves no filter. Paging
                // is then reset and page 1 is searched.
                clearFilters();
                if (!isDefaultPreset(event.getPresetName())) {
                    String id = findPresetValue(event.getPresetName());
                    if (id != null) {
                        addFilter(new TopPlayersFilter(new TopPlayersSource(event.getPresetName(), id)));
                        view.showFilters(filters);
                    }
                }
                view.resetPaging();
                onPageChanged(1);
        }
    }

    public void openPresets() {
        AppServices.register(new ListDialogItem(
                FbApplication.getDataController().getString(R.string.import_presets_title),
                FbApplication.getDataController().getStringArray(R.array.import_trading_presets)
        ));
    }

    /**
     * The names and values are parallel arrays matched by index. Example: names [A, B, C] with
     * values [x, y] give x for A, and null for C because index 2 is past the values array.
     */
    private String findPresetValue(String presetName) {
        String[] presets = FbApplication.getDataController().getStringArray(R.array.import_trading_presets);
        String[] ids = FbApplication.getDataController().getStringArray(R.array.import_trading_preset_values);
        int id = -1;
        for (int i = 0; i < presets.length; i++) {
            if (presets[i].equals(presetName)) {
                id = i;
                break;
            }
        }
        if (id == -1) {
            return null;
        }
        if (ids.length > id) {
            return ids[id];
        } else {
            return null;
        }
    }

    private boolean isDefaultPreset(String presetName) {
        // The first entry of the presets array counts as the default.
        return presetName.equals(FbApplication.getDataController().getStringArray(R.array.import_trading_presets)[0]);
    }

    /**
     * Removal uses equals, and the list is shown again whether or not anything was removed.
     */
    public void removeFilter(Object filter) {
        filters.remove(filter);
        view.showFilters(filters);
    }

    public void searchPlayers(int page) {
        User user = FbApplication.getDataController().getUser();
        // A missing or empty token posts a login request instead of a search.
        if (user == null || user.getToken() == null || user.getToken().length() == 0) {
            AppServices.register(new ImportLoginEvent());
        } else {
            Map<String, String> params = collectFilterParams();
            AppServices.register(new TradingImportQuery(
                    user.getToken(),
                    params,
                    page,
                    view.getSearchText(),
                    view.getSortField(),
                    view.getOrder()
            ));
        }
    }

    /**
     * A PairFilter contributes up to two entries and skips null or empty values. Any other filter
     * contributes key to getLeagueId when both are non-null, and a later filter with the same key
     * overwrites an earlier one.
     */
    private Map<String, String> collectFilterParams() {
        Map<String, String> map = new HashMap<>();
        for (FilterParam fp : filters) {
            if (fp instanceof PairFilter) {
                String minVal = ((PairFilter) fp).getFirstValue();
                String maxVal = ((PairFilter) fp).getSecondValue();
                if (minVal != null && minVal.length() > 0) {
                    map.put(((PairFilter) fp).getFirstKey(), minVal);
                }
                if (maxVal != null && maxVal.length() > 0) {
                    map.put(((PairFilter) fp).getSecondKey(), maxVal);
                }
            } else {
                if (fp.getKey() != null && fp.getLeagueId() != null) {
                    map.put(fp.getKey(), fp.getLeagueId());
                }
            }
        }
        return map;
    }

    public void attachView(TradingFiltersView view) {
        super.registerEventBus();
        this.view = view;
    }

    public void refreshView() {
        view.showFilters(filters);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OptionsRefreshEvent event) {
        refreshView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserImportTradingReturnedEvent event) {
        // A response without packs leaves the current list on screen.
        if (event.getResponse() != null && event.getResponse().getPacks() != null) {
            view.showPlayers(toPlayerRows(event.getResponse().getPacks()));
        }
    }

    protected List<ImportTradingPlayerListItem> toPlayerRows(List<ImportPlayer> response) {
        List<ImportTradingPlayerListItem> list = new ArrayList<>();
        if (response != null) {
            for (ImportPlayer p : response) {
                list.add(new ImportTradingPlayerListItem(p));
            }
        }
        return list;
    }
}

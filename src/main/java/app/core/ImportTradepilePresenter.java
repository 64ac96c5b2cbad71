/*
 * Holds the imported club tradepile's filters and turns them, with the view's sort and order, into
 * the JSON of each page request. Pickers are opened by posting events, and their answers come back
 * as bus events or a dialog callback that all pass through addFilter, which keeps one filter per
 * class. Player rows are built from ClubReturnedEvent. attachView has to come first, since search,
 * the filter methods and loadPage use the view without checking it.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.common.filter_drawers.filter_rating.FilterRatingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The imported club's tradepile page: keeps the chosen filters (one per kind), and asks for its
 * pages with the filters, sort and order as one JSON object. Picks from the filter dialogs count
 * only while this page is the one shown.
 */
public class ImportTradepilePresenter extends BaseScreen {

    private ImportTradepileView view;
    /**
     * At most one filter of each class, in the order added; a replacing filter goes to the end of
     * the list.
     */
    private final ArrayList<FilterParam> filters = new ArrayList<>();
    private int page = 1;

    public void attachView(ImportTradepileView view) {
        this.view = view;
        // Subscribes the onEvent methods below; unregisterScreen undoes this and drops the view.
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void loadPage(int page) {
        this.page = page;
        // Posts the request as an event carrying version, platform, page and the JSON built from
        // the current filters.
        AppServices.register(new DoGetUserImportClubEvent(RenvevanUrls.getVersion(),
                FbApplication.getDataController().getPlatform(), page, filterJson()));
    }

    /** The same page again with the current sort and order. */
    public void refresh() {
        loadPage(1);
    }

    public void search() {
        view.showFilters(filters);
    }

    private String filterJson() {
        Map<String, String> map = new HashMap<>();
        for (FilterParam filter : filters) {
            // Filters with no key or no value are left out of the request.
            if (filter.getKey() != null && filter.getLeagueId() != null) {
                map.put(filter.getKey(), filter.getLeagueId());
            }
        }
        // Put after the filters, so sort and order overwrite any filter with those keys. With a
        // league filter of id 13, sort price and order asc, the object holds league 13, sort price
        // and order asc, in no fixed key order. A null sort or order is left out, as Gson drops
        // null map values by default.
        map.put("sort", view.getSortKey());
        map.put("order", view.getOrder());
        return new JsonMapper().toJson(map);
    }

    private void addFilter(FilterParam filter) {
        // Picker events reach this presenter even while its page is not shown, and are dropped
        // then.
        if (!view.isUserVisible()) {
            return;
        }
        for (FilterParam existing : filters) {
            if (existing.getClass() == filter.getClass()) {
                // Breaks at once, since continuing the for-each after a removal can throw
                // ConcurrentModificationException. Matching is by class, so a new LeagueFilter
                // replaces the old one whatever its league.
                filters.remove(existing);
                break;
            }
        }
        filters.add(filter);
        view.showFilters(filters);
    }

    public void removeFilter(Object filter) {
        // List.remove matches by equals; an object that matches nothing leaves the list unchanged,
        // but the view is still redrawn.
        filters.remove(filter);
        view.showFilters(filters);
    }

    public void clearFilters() {
        filters.clear();
        view.showFilters(filters);
    }

    public void selectClub() {
        AppServices.register(new ClubSelectEvent());
    }

    public void selectNation() {
        AppServices.register(new NationSelectEvent());
    }

    public void selectLeague() {
        AppServices.register(new LeagueSelectEvent());
    }

    public void selectPosition() {
        AppServices.register(new PlaceholderC());
    }

    public void selectVersions() {
        AppServices.register(new VersionSelectEvent(0));
    }

    public void selectRating() {
        // The dialog gets the live filter list, and each filter it applies goes through addFilter,
        // replacing the filter of its class; a null list changes nothing.
        AppServices.register(new FilterRatingEvent(filters, new FilterRatingDialog.ApplyCallback() {
            @Override
            public void onFiltersApplied(List<FilterParam> list) {
                if (list == null) {
                    return;
                }
                for (FilterParam filter : list) {
                    addFilter(filter);
                }
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClubFilterEvent event) {
        addFilter(new ClubFilterValue(event.getValue()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NationDialogSaveEvent event) {
        addFilter(new NationFilter(event.getNation()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueFilterEvent event) {
        addFilter(new LeagueFilter(event.getValue()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PositionFilterEvent event) {
        addFilter(new PositionFilter(event.getValue()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClubReturnedEvent event) {
        // Responses without data, or arriving once the view is dropped, are ignored.
        if (view == null || event.getResponse() == null || event.getResponse().getData() == null) {
            return;
        }
        List<ImportTradepilePlayerListItem> rows = new ArrayList<>();
        for (SearchPlayerData player : event.getResponse().getData()) {
            rows.add(new ImportTradepilePlayerListItem(player));
        }
        view.showPlayers(rows);
    }
}

/*
 * Builds requests for pages of the imported club's player performance from the filters the user
 * picked. Filter dialogs are opened by posting events, and their picks come back through the
 * onEvent handlers or the rating callback into addFilter, which pushes the updated list to the
 * panel. loadPage turns the list into a JSON map sent with the panel's sort key and order, and the
 * returned page becomes rows for the panel.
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
 * The imported club's performance page: keeps the chosen filters (one per kind) and asks for its
 * pages sorted by the panel's sort key and order. Picks from the filter dialogs count only while
 * the panel is the one shown.
 */
public class ImportPerformancePresenter extends BaseScreen {

    private FilterPanel view;
    private final ArrayList<FilterParam> filters = new ArrayList<>();

    public void attach(FilterPanel view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * Only filters with both a key and a value enter the map, and a later filter with the same key
     * overwrites an earlier one. With no usable filters, the JSON holds an empty map.
     */
    public void loadPage(int page) {
        Map<String, String> map = new HashMap<>();
        for (FilterParam filter : filters) {
            if (filter.getKey() != null && filter.getLeagueId() != null) {
                map.put(filter.getKey(), filter.getLeagueId());
            }
        }
        AppServices.register(new DoGetUserImportNationEvent(RenvevanUrls.getVersion(),
                FbApplication.getDataController().getPlatform(), page, view.getSortKey(), view.getOrder(),
                new JsonMapper().toJson(map)));
    }

    /**
     * Matching is by exact runtime class, so a subclass counts as a different kind. The break
     * stops the for-each loop right after the removal, so it never goes on over the changed list.
     */
    private void addFilter(FilterParam filter) {
        if (!view.isEnabled()) {
            return;
        }
        for (FilterParam existing : filters) {
            if (existing.getClass() == filter.getClass()) {
                filters.remove(existing);
                break;
            }
        }
        filters.add(filter);
        view.setFilterItems(filters);
    }

    public void removeFilter(Object filter) {
        filters.remove(filter);
        view.setFilterItems(filters);
    }

    public void clearFilters() {
        filters.clear();
        view.setFilterItems(filters);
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
        // The dialog gets the current list. Each returned filter goes through addFilter, so if two
        // returned filters share a class the later one stays. A null list changes nothing.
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
    public void onEvent(UserImportPerformanceReturnedEvent event) {
        // A null view means the screen was unregistered. A missing response or player list leaves
        // the panel as it was.
        if (view == null || event.getResponse() == null || event.getResponse().getPlayers() == null) {
            return;
        }
        List<GenericListItemImportPerformancePlayer> rows = new ArrayList<>();
        for (PlayerDataResponse player : event.getResponse().getPlayers()) {
            rows.add(new GenericListItemImportPerformancePlayer(player));
        }
        view.setSortOptions(rows);
    }
}

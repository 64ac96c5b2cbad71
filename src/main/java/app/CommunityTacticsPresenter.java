/*
 * Keeps a list of filter params that starts as a sort by up votes, descending, and turns it into
 * the query of a tactics request whose answer becomes the list rows. The filter dialogs get a copy
 * of that list and hand their choices back to replaceFilters, which swaps out the params of the
 * dialog's classes and re-sends the chips to the view. The list reloads only when applyFilters is
 * called. The tactics of the last answer are kept so that a tapped row can be matched by id and
 * opened.
 */
package app;

import android.os.Handler;

import com.renvevan.FbApplication;
import com.renvevan.common.filter_drawers.formation.FormationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ApiClient3;
import app.core.ApiService;
import app.core.AppServices;
import app.core.BaseScreen;
import app.core.CommunityTacticsBuildUpEvent;
import app.core.CommunityTacticsDefensiveEvent;
import app.core.CommunityTacticsPlatformEvent;
import app.core.CommunityTacticsResponse;
import app.core.CommunityTacticsSortingEvent;
import app.core.Countable;
import app.core.FilterParam;
import app.core.FormationEvent;
import app.core.FormationFilter;
import app.core.FormationModel;
import app.core.PlatformFilter;
import app.core.RenvevanUrls;
import app.core.SafeObserver;
import app.core.SortOption;
import app.core.SortingFilterItem;
import app.core.SquadSaveOptions;
import app.core.TacticsView;
import app.core.Schedulers;
import app.core.Disposable;
import app.core.AndroidSchedulers;
import shared.ApproachMax;
import shared.ApproachMin;
import shared.BuildUpParam;
import shared.TacticsItem;

/**
 * The published tactics of everyone, or of one user: filtered by formation, platform, build-up
 * style and defensive approach, sorted by votes or date. A tapped tactic opens in the tactic
 * builder, read-only.
 */
public class CommunityTacticsPresenter extends BaseScreen implements TacticsView {

    private final ApiService api = ApiClient3.getApi().create(ApiService.class);
    /**
     * The chosen filters in the order they were added; the view and the dialogs only ever receive
     * copies of it.
     */
    private final List<FilterParam> filters = new ArrayList<>();
    /**
     * The tactics of the last answer, the only ones showTactics can open.
     */
    private final List<SquadSaveOptions> loaded = new ArrayList<>();
    private TacticsView view;

    /**
     * The default sort; clearFilters puts back the same two params.
     */
    public CommunityTacticsPresenter() {
        filters.add(new SortOption("upVotes"));
        filters.add(new SortingFilterItem("desc"));
    }

    /**
     * Registers for events before sending the chips, so the view starts with the two default sort
     * params shown.
     */
    public void attachView(TacticsView view) {
        this.view = view;
        registerEventBus();
        view.onFiltersLoaded(new ArrayList<>(filters));
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    /**
     * Reloads the first page with the filters now chosen.
     */
    public void applyFilters() {
        // Without a view or a connection nothing is requested and the rows on screen stay.
        if (view == null || !checkConnectionPanel()) {
            return;
        }
        String version = RenvevanUrls.getVersion();
        Map<String, String> query = new HashMap<>();
        // Only params with both a key and a value go into the query, each sent with getLeagueId as
        // its value; a later param with the same key overwrites an earlier one in the map.
        for (FilterParam filter : filters) {
            if (filter.getKey() != null && filter.getValue() != null) {
                query.put(filter.getKey(), filter.getLeagueId());
            }
        }
        // A user id limits the list to that user's tactics; without one, all published tactics are
        // asked for.
        if (view.getUserId() != null) {
            query.put("user", view.getUserId());
        }
        disposables.clear(); // a newer load replaces one still running, so its rows are not appended twice
        disposables.add((Disposable) api.getTactics(RenvevanUrls.tacticsUrl(version), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<CommunityTacticsResponse>(true) {
                    @Override
                    public void onNext(CommunityTacticsResponse response) {
                        // The answer can arrive after detachView, when there is nothing to show it
                        // on.
                        if (view == null) {
                            return;
                        }
                        // Each answer replaces the kept tactics, so showTactics matches only the
                        // rows now shown; null data gives an empty list.
                        loaded.clear();
                        List<Countable> items = new ArrayList<>();
                        if (response.getData() != null) {
                            loaded.addAll(response.getData());
                            for (SquadSaveOptions tactic : response.getData()) {
                                items.add(new TacticsItem(tactic));
                            }
                        }
                        view.onTacticsLoaded(items);
                    }
                }));
    }

    /**
     * A filter chip was removed.
     */
    public void applyFilter(Object controller) {
        // Removes the param by equals and only re-sends the chips; the tactics reload waits for
        // applyFilters.
        filters.remove(controller);
        refreshFilters();
    }

    /**
     * Drops every filter, including a chosen sort, and puts back up votes, descending.
     */
    public void clearFilters() {
        filters.clear();
        filters.add(new SortOption("upVotes"));
        filters.add(new SortingFilterItem("desc"));
        refreshFilters();
    }

    public void formation() {
        FormationFilter current = null;
        // If several formation params are present, the last one is preselected in the dialog.
        for (FilterParam filter : filters) {
            if (filter instanceof FormationFilter) {
                current = (FormationFilter) filter;
            }
        }
        AppServices.register(new FormationEvent(FbApplication.getInstance().getCurrentScreenYear(),
                current != null ? current.getValue() : null, new FormationDialog.FormationListener() {
            @Override
            public void onFormationSelected(FormationModel formation) {
                // Closing the dialog without a choice leaves the filters as they are.
                if (formation == null) {
                    return;
                }
                // Applied 300 ms later through a Handler on the calling thread; the new formation
                // replaces any earlier one.
                new Handler().postDelayed(() -> replaceFilters(FormationFilter.class, null, listOf(new FormationFilter(formation.getId()))), 300);
            }
        }));
    }

    public void sortBy() {
        // Sorting is made of two params, field and direction, so both classes are replaced
        // together by the dialog's choice.
        AppServices.register(new CommunityTacticsSortingEvent(new ArrayList<>(filters),
                items -> replaceFilters(SortOption.class, SortingFilterItem.class, items)));
    }

    public void platform() {
        AppServices.register(new CommunityTacticsPlatformEvent(new ArrayList<>(filters),
                items -> replaceFilters(PlatformFilter.class, null, items)));
    }

    public void buildUp() {
        AppServices.register(new CommunityTacticsBuildUpEvent(new ArrayList<>(filters),
                items -> replaceFilters(BuildUpParam.class, null, items)));
    }

    public void defensiveApproach() {
        // The defensive approach is a range, so its minimum and maximum params are replaced
        // together.
        AppServices.register(new CommunityTacticsDefensiveEvent(new ArrayList<>(filters),
                items -> replaceFilters(ApproachMin.class, ApproachMax.class, items)));
    }

    /**
     * Opens a tapped tactic of the list in the tactic builder, read-only.
     */
    @Override
    public void showTactics(String tacticId, String version) {
        // A linear search of the last answer; a null id or one not in it opens nothing.
        for (SquadSaveOptions tactic : loaded) {
            if (tacticId != null && tacticId.equals(tactic.getId())) {
                FbApplication.getInstance().getDataStore().showTacticBuilder(null, tactic, false, version);
                return;
            }
        }
    }

    private void replaceFilters(Class<?> kind, Class<?> secondKind, List<FilterParam> chosen) {
        // Walks backwards so that removing by index does not shift the entries still to be
        // checked.
        for (int i = filters.size() - 1; i >= 0; i--) {
            Class<?> filterClass = filters.get(i).getClass();
            // Exact class match, so subclasses stay; a null secondKind matches nothing because
            // getClass never returns null.
            if (filterClass == kind || filterClass == secondKind) {
                filters.remove(i);
            }
        }
        // A null choice only removes the old params of those kinds.
        if (chosen != null) {
            filters.addAll(chosen);
        }
        refreshFilters();
    }

    private void refreshFilters() {
        if (view != null) {
            view.onFiltersLoaded(new ArrayList<>(filters));
        }
    }

    /**
     * A mutable one-item list, the form replaceFilters takes.
     */
    private static List<FilterParam> listOf(FilterParam filter) {
        List<FilterParam> list = new ArrayList<>();
        list.add(filter);
        return list;
    }
}

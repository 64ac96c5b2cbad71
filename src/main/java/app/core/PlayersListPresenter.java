/*
 * Runs a paged player search screen. It holds the active filter list, the sort order, the page
 * counter and the version and search key, turns them into search requests, and hands the results
 * to an attached PlayersListView. Most open*Filter methods post an event that carries the live
 * filter list and a callback. When the dialog returns a list, the callback keeps the current
 * filters of the kinds that dialog does not own, replaces the list contents, redraws the filters
 * and schedules resetAndReload 300 ms later. resetAndReload sets the page back to 1 and then
 * either loads the default rating sort or records the filter set and calls loadPlayers.
 * loadNextPage moves the page forward, and the counter is rolled back when that request fails or
 * is never sent.
 */
package app.core;

import android.os.Handler;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.build.FilterBuildDialog;
import com.renvevan.common.filter_drawers.cln.FilterClnDialog;
import com.renvevan.common.filter_drawers.combo.FilterComboDialog;
import com.renvevan.common.filter_drawers.evolution.FilterEvolutionDialog;
import com.renvevan.common.filter_drawers.filter_rating.FilterRatingDialog;
import com.renvevan.common.filter_drawers.foot.FilterFootDialog;
import com.renvevan.common.filter_drawers.meta_rating.FilterMetaRatingDialog;
import com.renvevan.common.filter_drawers.misc.FilterMiscDialog;
import com.renvevan.common.filter_drawers.name.FilterNameDialog;
import com.renvevan.common.filter_drawers.playstyles.FilterPlayStylesDialog;
import com.renvevan.common.filter_drawers.position.FilterPositionDialog;
import com.renvevan.common.filter_drawers.price.FilterPriceDialog;
import com.renvevan.common.filter_drawers.roles.FilterRolesDialog;
import com.renvevan.common.filter_drawers.skill_wf.FilterSkillWfDialog;
import com.renvevan.common.filter_drawers.stats.FilterStatsDialog;
import com.renvevan.common.filter_drawers.version.FilterVersionDialog;
import com.renvevan.common.filter_drawers.workrate.FilterWorkRateDialog;
import com.renvevan.common.filter_drawers.year.FilterYearDialog;
import com.renvevan.controller.NotificationsController;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.renvevan.gateway.response.StatFilter;

import core.AttackingWorkRateFilterItem;
import core.FootFilter;
import core.PlayersListView;
import core.SinglePositionFilter;
import shared.MaxRolePlusFilter;
import shared.MaxRolePlusPlusFilter;
import shared.RoleFilter;

import com.onesignal.OneSignal;
import app.core.Schedulers;
import app.core.AndroidSchedulers;

public class PlayersListPresenter extends BasePresenter {

    /**
     * Decides which API loadPlayers calls. applyVersion, setVersion and the SquadSelectedEvent2
     * handler set it from whether the version text contains "evo" in any letter case, and
     * setEvoMode sets it directly.
     */
    private boolean evoMode = false;
    /**
     * The 1-based page of the latest request. resetAndReload and the SquadSelectedEvent2 handler
     * reset it to 1, loadNextPage pre-increments it, and a failed or unsent later-page request
     * takes it back one step.
     */
    private int page = 1;
    /**
     * The value passed as the version argument to loadPlayers. It starts as the raw
     * RenvevanUrls.getVersion() value while version starts as the ViewUtils3.toVersionName form of
     * the same value. Later updates derive it from a version name through ViewUtils3.toSearchKey,
     * except for the two-character case in the SquadSelectedEvent2 handler.
     */
    private String searchKey = RenvevanUrls.getVersion();
    private String version = ViewUtils3.toVersionName(RenvevanUrls.getVersion());
    /**
     * Sent as the "order" query value on every request. Only "asc" counts as ascending in
     * isDescending.
     */
    private String sortOrder = "desc";

    /**
     * One live list that is shared by reference with the dialog events, the view and the listener
     * callbacks. The field is final, so the code only changes its contents through add, remove,
     * clear and addAll, and never swaps the list for another.
     */
    private final ArrayList<FilterParam> filters = new ArrayList<>();
    /**
     * Null before attachView and after unregisterScreen. Callbacks that arrive after detaching
     * check it and return early.
     */
    private PlayersListView view;
    /**
     * Used for normal searches. playerRepo on the next line serves the same call shape for evo
     * mode.
     */
    private final PlayerService searchRepo = ApiClient3.getApi().create(PlayerService.class);
    private final EvoBuilderApi playerRepo = ApiClient3.getApi().create(EvoBuilderApi.class);
/**
 * Updates all three version-derived fields before notifying the view. For example, a version name
 * containing "EVO" lowercases to text containing "evo", so evoMode becomes true.
 */
private void applyVersion(String newVersion) {
    version = newVersion;
    searchKey = ViewUtils3.toSearchKey(version);
    evoMode = version.toLowerCase().contains("evo");
    PlayersListView v = view;
    if (v != null) v.showVersion(version);
}
/**
 * These static accessors take the outer instance explicitly. The anonymous listener classes below
 * use them to read and change the presenter's private state.
 */
static ArrayList<FilterParam> getFilterList(PlayersListPresenter presenter) {
    return presenter.filters;
}

static PlayersListView getView(PlayersListPresenter presenter) {
    return presenter.view;
}

static void addFilterFromOuter(PlayersListPresenter presenter, FilterParam filter) {
    presenter.addOrReplaceFilter(filter);
}
/**
 * A null filter is ignored. Any filter of exactly the same runtime class is dropped, and the new
 * one is appended at the end, so a replaced filter moves to the last position.
 */
private void addOrReplaceFilter(FilterParam param) {
    if (param == null) return;
    for (FilterParam f : filters) {
        // Runtime class names are compared, so a subclass instance does not replace its parent's
        // filter. The break stops the loop straight after the remove, which avoids the
        // ConcurrentModificationException that continuing the for-each over the modified ArrayList
        // would throw.
        if (f.getClass().getName().equals(param.getClass().getName())) {
            filters.remove(f);
            break;
        }
    }
    filters.add(param);
    PlayersListView v = view;
    if (v != null) v.showFilters(filters);
}
static int peekPage(PlayersListPresenter presenter) {
    return presenter.page;
}



    /**
     * Flattens the filters into request query parameters. Filters that ViewUtils3 reports as
     * composite write their own entries, and every other filter contributes one entry made of its
     * key and its getLeagueId value.
     */
    private HashMap<String, String> buildQueryMap(List<FilterParam> filters, String order) {
        HashMap<String, String> map = new HashMap<>();
        for (FilterParam filter : filters) {
            if (ViewUtils3.hasCompositeParams(filter)) {
                ViewUtils3.putCompositeParams(map, filter);
                continue;
            }
            // A filter missing either its key or its value adds nothing. Two filters with the same
            // key leave only the later one in the map, because HashMap.put overwrites.
            if (filter.getKey() != null && filter.getLeagueId() != null) {
                map.put(filter.getKey(), filter.getLeagueId());
            }
        }
        // This is put after the loop, so it overrides any filter that used the key "order".
        map.put("order", order);
        return map;
    }

    /**
     * Posts the current version name and the live filter list, stamped with the current time, as a
     * FilterSetAddedEvent. resetAndReload calls it only when at least one filter is set.
     */
    private void saveSearchHistory() {
        FilterGroup filterGroup = new FilterGroup(version, filters);
        filterGroup.setDate(new Date());
        AppServices.register(new FilterSetAddedEvent(filterGroup));
    }

    /**
     * Replaces every filter with a single ClubFilterValue for the given field and value plus a
     * rating sort in descending order. It only redraws the filters and does not start a request,
     * so a caller must follow it with a load such as resetAndReload.
     */
    public void applyRatingFilter(String version, String field, String value) {
    // The comparison is against RenvevanUrls.getVersion(), not this presenter's current version. A
    // null version keeps the current version state.
    if (version != null && !ViewUtils3.areEqual(RenvevanUrls.getVersion(), version)) {
        applyVersion(version);
    }
    filters.clear();
    filters.add(new ClubFilterValue(new Club(field, value)));
    filters.add(new SortFilterItem("rating"));
    this.sortOrder = "desc";

    PlayersListView v = view;
    if (v != null) v.showFilters(filters);
}



    /**
     * Sets only the flag. version and searchKey stay as they are, so the next loadPlayers uses the
     * chosen API with the existing key.
     */
    public void setEvoMode(boolean mode) {
        this.evoMode = mode;
    }

    /**
     * Same preset pattern as applyRatingFilter, but with an EvoFilterEvolution built from the
     * field and value. It does not load players.
     */
    public void applyAttributeFilter(String version, String field, String fieldValue) {
    if (version != null && !ViewUtils3.areEqual(RenvevanUrls.getVersion(), version)) {
        applyVersion(version);
    }
    filters.clear();
    filters.add(new EvoFilterEvolution(new EvoFilterValue(field, fieldValue)));
    filters.add(new SortFilterItem("rating"));
    this.sortOrder = "desc";

    PlayersListView v = view;
    if (v != null) v.showFilters(filters);
}


    /**
     * Detaches the screen. The in-app trigger is set to "0" only when the notifications controller
     * is initialized. The view is cleared after super.unregisterScreen, so search responses that
     * arrive later return before they touch it.
     */
    @Override
    public void unregisterScreen() {
        if (NotificationsController.getInstance().isInitialized()) {
            OneSignal.getInAppMessages().addTrigger("Players", "0");
        }

        super.unregisterScreen();
        this.view = null;

        AppServices.register(new AnalyticsToggleEvent(false));
    }

    /**
     * Preset with a LeagueFilter for the given field and value plus a descending rating sort. It
     * redraws the filters without loading.
     */
    public void applyStatFilter(String version, String field, String fieldValue) {
    if (version != null && !ViewUtils3.areEqual(RenvevanUrls.getVersion(), version)) {
        applyVersion(version);
    }
    filters.clear();
    filters.add(new LeagueFilter(new FilterLeague(field, fieldValue)));
    filters.add(new SortFilterItem("rating"));
    this.sortOrder = "desc";

    PlayersListView v = view;
    if (v != null) v.showFilters(filters);
}


    /**
     * Preset with a PlayerRoleFilterParam sorted by renvevanRating in descending order. It redraws
     * the filters without loading.
     */
    public void applyRenvevanRatingFilter(String version, String rating, String cardColor) {
    if (version != null && !ViewUtils3.areEqual(RenvevanUrls.getVersion(), version)) {
        applyVersion(version);
    }
    filters.clear();
    // The role is looked up from the short rating value, the card color and the version parameter,
    // which may be null, rather than from the version field.
    filters.add(new PlayerRoleFilterParam(new PlayerRole(cardColor, PositionTacticUtils.getRoleByShort(rating, cardColor, version), "++", rating)));
    filters.add(new SortFilterItem("renvevanRating"));
    this.sortOrder = "desc";

    PlayersListView v = view;
    if (v != null) v.showFilters(filters);
}


    /**
     * Preset with a NationFilter built from the nation name and id plus a descending rating sort.
     * It redraws the filters without loading.
     */
    public void applyRangeFilter(String version, String nation, String nationId) {
    if (version != null && !ViewUtils3.areEqual(RenvevanUrls.getVersion(), version)) {
        applyVersion(version);
    }
    filters.clear();
    filters.add(new NationFilter(new CountryFilterModel(nation, nationId)));
    filters.add(new SortFilterItem("rating"));
    this.sortOrder = "desc";

    PlayersListView v = view;
    if (v != null) v.showFilters(filters);
}


    /**
     * Preset with a ClubFilter built from the club name, id and color plus a descending rating
     * sort. It redraws the filters without loading.
     */
    public void applyPairFilter(String version, String club, String clubId, String color) {
    if (version != null && !ViewUtils3.areEqual(RenvevanUrls.getVersion(), version)) {
        applyVersion(version);
    }
    filters.clear();
    filters.add(new ClubFilter(new PlayerItem(club, clubId, color)));
    filters.add(new SortFilterItem("rating"));
    this.sortOrder = "desc";

    PlayersListView v = view;
    if (v != null) v.showFilters(filters);
}


    /**
     * Changes only the key used for requests. version and evoMode are left unchanged.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey=searchKey;
    }


    /**
     * Posts the start popup unless the stored preference is already set.
     */
    public void confirmPremiumAccess() {
        if (PreferencesManager.isPlayersLiatStartPopup()) return;
        AppServices.register(new PlayersListEvent(new DialogEventHandler.MessageCallback() {
            @Override
            public void onFirstButton() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSecondButton() {

            }

            @Override
            public void onThirdButton() {
                // Only this button stores the preference. The other buttons and cancel leave it
                // unset, so the popup is posted again on the next call.
                PreferencesManager.setPlayersLiatStartPopup(true);
            }
        }));
    }

    /**
     * Empties the list and redraws it without loading. The next resetAndReload then finds the list
     * empty and takes the default-players path.
     */
    public void clearAllFilters() {
    filters.clear();
    PlayersListView v = view;
    if (v != null) v.showFilters(filters);
    AppServices.register(new TrackCommonEvent("filter_clear_all"));
}


    /**
     * The in-app trigger is set to "1" only when the notifications controller is initialized. The
     * screen is registered before the view is stored.
     */
    public void attachView(PlayersListView view) {
        if (NotificationsController.getInstance().isInitialized()) {
            OneSignal.getInAppMessages().addTrigger("Players", "1");
        }

        super.registerScreen();
        this.view = view;
    }


    /**
     * Removes only the first NameFilter found; the instanceof check means subclasses match too. It
     * redraws the filters but does not reload.
     */
    public void removeNameFilter() {
    for (FilterParam f : filters) {
        if (f instanceof NameFilter) {
            filters.remove(f);
            break;
        }
    }
    PlayersListView v = view;
    if (v != null) v.showFilters(filters);
}

    /**
     * Builds a request from the current filters and the given order, shows a loading state, and on
     * success replaces the list for page 1 or appends to it for later pages. The parameters shadow
     * the fields of the same names, and the presenter's own callers pass those fields in.
     */
    public void loadPlayers(boolean evoMode, String version, final int page, final String sortOrder) {
        Observable observable;

        // In evo mode the evo URL and playerRepo are used; otherwise the normal URL and
        // searchRepo. Both receive the same year parameter, query map and page.
        if (evoMode) {
            observable = playerRepo.searchEvoPlayers(
                    RenvevanUrls.getEvoSearchUrl(version),
                    FbApplication.getDataController().getYearParam(version),
                    buildQueryMap(filters, sortOrder),
                    page
            );
        } else {
            observable = searchRepo.searchPlayers(
                    RenvevanUrls.getSearchUrl(version),
                    FbApplication.getDataController().getYearParam(version),
                    buildQueryMap(filters, sortOrder),
                    page
            );
        }
        // The version key is captured here so that each returned player can be stamped with the
        // key this request was made for.
        final String yearToSearch = version;
        // The first page shows the full progress indicator, and later pages show only the
        // load-more indicator.
        if (page == 1) {
            showProgress();
        } else {
            view.showLoadMore();
        }

        // The LoadingEvent is posted before the connection check, so it goes out even when no
        // request is sent.
        AppServices.register(new LoadingEvent());
        // When checkConnectionPanel returns false no request is made, and the else branch below
        // rolls the page counter back.
        if (checkConnectionPanel()) {
            // The request runs on the io scheduler and delivers on the Android main thread. The
            // disposable is handed to RxHelper so the subscription can be disposed with the others
            // it holds.
            RxHelper.addDisposable((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SearchPlayersResponse>(false) {
                @Override
                public void onNext(SearchPlayersResponse searchResponse) {
            // The view may have been detached while the request was running. In that case the
            // result is dropped.
            if (PlayersListPresenter.getView(PlayersListPresenter.this) == null) return;
            PlayersListPresenter.getView(PlayersListPresenter.this).hideLoading();
                    // A null player list is swapped for an empty one, so the stamping loop and the
                    // view always receive a list.
                    if (searchResponse.getPlayers() == null) {
                        searchResponse.setPlayers(new ArrayList<SearchPlayer>());
                    }
                    for (SearchPlayer player : searchResponse.getPlayers()) {
                        player.setYear(yearToSearch);
                    }
                    // The page the request was made for decides whether the results replace the
                    // list or are appended to it.
                    if (page == 1) {
            PlayersListPresenter.getView(PlayersListPresenter.this).setPlayers(searchResponse.getPlayers());
            } else {
            PlayersListPresenter.getView(PlayersListPresenter.this).addPlayers(searchResponse.getPlayers());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    // The counter is rolled back only if the field still equals the failed page.
                    // For example, if page is 3 and the request for page 3 fails, page becomes 2
                    // and the next loadNextPage asks for page 3 again. If resetAndReload has set
                    // the field to 1 in the meantime, 1 is not 3 and the counter is left alone.
                    if (page > 1 && PlayersListPresenter.this.page == page) PlayersListPresenter.this.page--;
                    if (PlayersListPresenter.getView(PlayersListPresenter.this) == null) return;
                    PlayersListPresenter.getView(PlayersListPresenter.this).hideLoading();
                    // The error toast is posted even though the view check above already passed,
                    // and it does not depend on the view.
                    AppServices.register(new ShowToast24Event(FbApplication.getDataController().getLocalizedString(R.string.common_error), 562));
                }
            }));
        } else if (page > 1 && this.page == page) {
            this.page--;
        }


    }

    /**
     * A null name does nothing. The year is compared with searchKey, and setVersion is called only
     * when they differ. Then a FilterSearchEvent is posted. If this presenter is subscribed on
     * that bus, its handler below adds the name filter and reloads.
     */
    public void selectSavedFilter(String filterName, String year) {
        if (filterName == null) {
            return;
        }

        if (!ViewUtils3.areEqual(year, searchKey)) {

            setVersion(year);
        }
        EventBusHolder.getInstance().post(new FilterSearchEvent(filterName, year));
    }

    public int getPage() {
        return this.page;
    }

    /**
     * Returns the live list itself, so changes made by a caller affect the presenter's next
     * request.
     */
    public ArrayList<FilterParam> getFilters() {
        return filters;
    }

    /**
     * Returns the getLeagueId value of the first SortFilterItem, subclasses included. It returns
     * null for a null list or when no sort item is present.
     */
    public String extractSortValue(List<FilterParam> list) {
        if (list == null) return null;
        for (FilterParam filterItem : list) {
            if (filterItem instanceof SortFilterItem) {
                return filterItem.getLeagueId();
            }
        }
        return null;
    }

    public String getSearchKey() {
        return searchKey;
    }

    /**
     * Only an order that ViewUtils3.areEqual finds equal to "asc" counts as ascending. Every other
     * value reports descending.
     */
    public boolean isDescending() {
        return !ViewUtils3.areEqual(sortOrder, "asc");
    }

    /**
     * Starts a fresh search from page 1.
     */
    public void resetAndReload() {
        this.page = 1;

        // An empty list falls back to loadDefaultPlayers, which adds a rating sort. Because of
        // that, a later call with no other changes takes the second branch.
        if (filters.size() == 0) {
            loadDefaultPlayers();
        } else {

            // The search history is saved before the request is sent, and only on this non-empty
            // path.
            saveSearchHistory();
            loadPlayers(evoMode, searchKey, page, sortOrder);

            AppServices.register(new TrackCommonEvent("Player_List_filter_used"));
        }
    }

    /**
     * The page is incremented before the request. If the request fails or is not sent, the counter
     * goes back to the previous page.
     */
    public void loadNextPage() {
        // For example, with page at 2 this requests page 3. The field stays at 3 unless that
        // request fails or is not sent while the field still holds 3.
        loadPlayers(evoMode, searchKey, ++this.page, sortOrder);
    }

    public void openSavedFilters() {
        AppServices.register(new TrackCommonEvent("Player_list_saved_filters"));
    }

    /**
     * Posts one tracking event per known tab position, 0 to 3. Any other position posts nothing.
     */
    public void trackTab(int position) {
        switch (position) {
            case 0:
                AppServices.register(new TrackCommonEvent("Player_List_tab_overview"));
                break;
            case 1:
                AppServices.register(new TrackCommonEvent("Player_List_tab_additional_information"));
                break;
            case 2:
                AppServices.register(new TrackCommonEvent("Player_List_tab_stats"));
                break;
            case 3:
                AppServices.register(new TrackCommonEvent("Player_List_tab_extra"));
                break;
        }
    }

    /**
     * Hands the live filters to the build dialog. The callback keeps every current filter except
     * height and weight filters, adds them ahead of the dialog's result, and reloads.
     */
    public void openBuildFilter() {
        AppServices.register(new FilterBuildEvent(filters, new FilterBuildDialog.FilterResultListener() {
    // The helper sits inside the listener so that this::reload passed to postDelayed names a
    // method on the listener, which in turn calls the presenter's resetAndReload.
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onFilterApplied(List<FilterParam> params) {
        // A null result leaves the filters and the view untouched and schedules no reload.
        if (params == null) {
            return;
        }
                // Each kept filter is inserted at index 0 of the dialog's list, which reverses
                // their order. For example, current [A, B] and dialog result [X] give [A, X], then
                // [B, A, X].
                for (FilterParam filter : PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
                    if (!filter.getClass().getName().equals(HeightFilterParam.class.getName()) && !filter.getClass().getName().equals(WeightFilterParam.class.getName())) params.add(0, filter);
                }
                // The live list is cleared and refilled with the merged dialog list, so references
                // held by the view and the events see the new contents.
                PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
                PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(params);
                if (PlayersListPresenter.getView(PlayersListPresenter.this) != null) PlayersListPresenter.getView(PlayersListPresenter.this).showFilters(PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                // The no-argument Handler posts to the current thread's Looper. resetAndReload
                // runs 300 ms later, after the filters have been redrawn.
                new Handler().postDelayed(this::reload, 300);
    }
}));
    }

    /**
     * Opens the cln dialog with 478 as its first argument and the current search key. Its result
     * replaces the ClubFilterValue entries.
     */
    public void openClnFilter() {
        AppServices.register(new FilterClnEvent(478, false, searchKey, filters, new FilterClnDialog.ClnFiltersListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onFiltersChosen(List<FilterParam> params) {
        // Unlike its siblings, this callback drops the result entirely when no view is attached,
        // so the filters stay unchanged.
        if (PlayersListPresenter.getView(PlayersListPresenter.this) == null) return;
        if (params == null) {
            return;
        }
                for (FilterParam filter : PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
                    if (!filter.getClass().getName().equals(ClubFilterValue.class.getName())) params.add(0, filter);
                }
                PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
                PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(params);
                if (PlayersListPresenter.getView(PlayersListPresenter.this) != null) PlayersListPresenter.getView(PlayersListPresenter.this).showFilters(PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                new Handler().postDelayed(this::reload, 300);
    }
}));
    }

    /**
     * The evolution dialog receives the search key. Its result replaces the EvoFilterEvolution
     * entries and keeps every other filter.
     */
    public void openEvolutionFilter() {
        AppServices.register(new EvolutionFilterOpenEvent(searchKey, filters, new FilterEvolutionDialog.ApplyListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onFiltersApplied(List<FilterParam> params) {
        if (params == null) {
            return;
        }
                for (FilterParam filter : PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
                    if (!filter.getClass().getName().equals(EvoFilterEvolution.class.getName())) params.add(0, filter);
                }
                PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
                PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(params);
                if (PlayersListPresenter.getView(PlayersListPresenter.this) != null) PlayersListPresenter.getView(PlayersListPresenter.this).showFilters(PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                new Handler().postDelayed(this::reload, 300);
    }
}));
    }

    /**
     * The combo dialog's result replaces active-evos, free-only and hide-combinations filters.
     * Every other current filter is kept ahead of the result.
     */
    public void openComboFilter() {
        AppServices.register(new FilterComboEvent(filters, new FilterComboDialog.ComboFiltersListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onFiltersApplied(List<FilterParam> params) {
        if (params == null) {
            return;
        }
                for (FilterParam filter : PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
                    if (!filter.getClass().getName().equals(ActiveEvosFilterItem.class.getName())
                            && !filter.getClass().getName().equals(FreeOnlyFilter.class.getName())
                            && !filter.getClass().getName().equals(HideCombinationsFilter.class.getName())) {
                        params.add(0, filter);
                    }
                }
                PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
                PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(params);
                if (PlayersListPresenter.getView(PlayersListPresenter.this) != null) PlayersListPresenter.getView(PlayersListPresenter.this).showFilters(PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                new Handler().postDelayed(this::reload, 300);
            }
        }));
    }

    /**
     * The foot dialog's result replaces the FootPositionFilter entries and keeps every other
     * filter.
     */
    public void openFootFilter() {
        AppServices.register(new FilterFootEvent(filters, new FilterFootDialog.FootSelectionListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onFootSelected(List<FilterParam> list) {
        if (list == null) {
            return;
        }
                for (FilterParam filter : PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
            if (!filter.getClass().getName().equals(FootPositionFilter.class.getName())) list.add(0, filter);
        }
        PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
        PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(list);
        if (PlayersListPresenter.getView(PlayersListPresenter.this) != null) PlayersListPresenter.getView(PlayersListPresenter.this).showFilters(PlayersListPresenter.getFilterList(PlayersListPresenter.this));
        new Handler().postDelayed(this::reload, 300);
    }
}));
    }

    /**
     * Uses the same cln dialog event as openClnFilter but with 697 as the first argument. Here the
     * result replaces the LeagueFilter entries.
     */
    public void openClnFilterB() {
        AppServices.register(new FilterClnEvent(697, false, searchKey, filters, new FilterClnDialog.ClnFiltersListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onFiltersChosen(List<FilterParam> list) {
        if (list == null) {
            return;
        }
                for (FilterParam filter : PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
            if (!filter.getClass().getName().equals(LeagueFilter.class.getName())) list.add(0, filter);
        }
        PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
        PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(list);
        if (PlayersListPresenter.getView(PlayersListPresenter.this) != null) PlayersListPresenter.getView(PlayersListPresenter.this).showFilters(PlayersListPresenter.getFilterList(PlayersListPresenter.this));
        new Handler().postDelayed(this::reload, 300);
    }
}));
    }

    /**
     * The meta rating dialog receives the search key. Its result replaces the
     * PlayerRoleFilterParam entries.
     */
    public void openMetaRatingFilter() {
        AppServices.register(new MetaRatingFilterEvent(searchKey, filters, new FilterMetaRatingDialog.OnApplyListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onFiltersApplied(List<FilterParam> list) {
        if (list == null) {
            return;
        }
                for (FilterParam filter : PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
                    if (!filter.getClass().getName().equals(PlayerRoleFilterParam.class.getName())) list.add(0, filter);
                }
                PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
                PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(list);
                if (PlayersListPresenter.getView(PlayersListPresenter.this) != null) PlayersListPresenter.getView(PlayersListPresenter.this).showFilters(PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                new Handler().postDelayed(this::reload, 300);
    }
}));
    }

    /**
     * The misc dialog also receives evoMode. The filter classes listed below are the ones its
     * result replaces.
     */
    public void openMiscFilter() {
        AppServices.register(new FilterMiscEvent(searchKey, evoMode, filters, new FilterMiscDialog.ApplyListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void apply(List<FilterParam> list) {
        if (list == null) {
            return;
        }
                for (FilterParam filter : PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
                    if (!filter.getClass().getName().equals(
                            FilterGenderSelectedEvent.class.getName()) &&
                            !filter.getClass().getName().equals(
                                    FilterRealFaceEvent.class.getName()) &&
                            !filter.getClass().getName().equals(IntlReputationFilter.class.getName()) &&
                            !filter.getClass().getName().equals(AccelerateFilterItem.class.getName()) &&
                            !filter.getClass().getName().equals(RppFilterItem.class.getName()) &&
                            !filter.getClass().getName().equals(
                                    BodyTypeFilter.class.getName())) {
                        list.add(0, filter);
                    }
                }
                PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
                PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(list);

                if (PlayersListPresenter.getView(PlayersListPresenter.this) != null)
                    PlayersListPresenter.getView(PlayersListPresenter.this).showFilters(PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                new Handler().postDelayed(this::reload, 300);
    }
}));
    }

    /**
     * The name dialog gets no filter list. A non-null search string becomes a NameFilter that
     * replaces any existing NameFilter, and then the list is reloaded.
     */
    public void openNameFilter() {
        AppServices.register(new FilterNameEvent(new FilterNameDialog.SearchListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onSearch(String inputKey) {
        if (inputKey == null) return;
                // addFilterFromOuter replaces only a filter of exactly the NameFilter class and
                // appends the new one last.
                PlayersListPresenter.addFilterFromOuter(PlayersListPresenter.this, new NameFilter(inputKey));
                if (PlayersListPresenter.getView(PlayersListPresenter.this) != null) {
                    PlayersListPresenter.getView(PlayersListPresenter.this).showFilters(PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                }
                new Handler().postDelayed(this::reload, 300);
    }
}));
    }

    /**
     * Uses the cln dialog event with 924 as the first argument. The result replaces the
     * NationFilter entries.
     */
    public void openRangeClnFilter() {
        AppServices.register(new FilterClnEvent(924, false, searchKey, filters, new FilterClnDialog.ClnFiltersListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onFiltersChosen(List<FilterParam> list) {
        if (list == null) {
            return;
        }
                for (FilterParam filter : PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
                    if (!filter.getClass().getName().equals(
                            NationFilter.class.getName())) list.add(0, filter);
                }
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(list);

                if ( PlayersListPresenter.getView(PlayersListPresenter.this) != null)
                     PlayersListPresenter.getView(PlayersListPresenter.this).showFilters( PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                new Handler().postDelayed(this::reload, 300);
    }
}));
    }

    /**
     * The play styles dialog's result replaces PlayStyleFilter, MinPlusPsFilter and MinPsFilter
     * entries.
     */
    public void openPlayStylesFilter() {
        AppServices.register(new PlayStyleFilterItem(searchKey, filters, new FilterPlayStylesDialog.ApplyListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onFiltersApplied(List<FilterParam> list) {
        if (list == null) {
            return;
        }
                for (FilterParam filter :  PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
                    if (!filter.getClass().getName().equals(
                            PlayStyleFilter.class.getName()) &&
                            !filter.getClass().getName().equals(MinPlusPsFilter.class.getName()) &&
                            !filter.getClass().getName().equals(MinPsFilter.class.getName())) {
                        list.add(0, filter);
                    }
                }
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(list);

                if ( PlayersListPresenter.getView(PlayersListPresenter.this) != null)
                     PlayersListPresenter.getView(PlayersListPresenter.this).showFilters( PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                new Handler().postDelayed(this::reload, 300);
    }
}));
    }

    /**
     * The position dialog's result replaces SinglePositionFilter and PositionFilter entries.
     */
    public void openPositionFilter() {
        AppServices.register(new FilterPositionGroup(searchKey, filters, new FilterPositionDialog.FilterCallback() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onFiltersSelected(List<FilterParam> list) {
        if (list == null) {
            return;
        }
                for (FilterParam filter :  PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
                    if (!filter.getClass().getName().equals(
                            SinglePositionFilter.class.getName()) &&
                            !filter.getClass().getName().equals(
                                    PositionFilter.class.getName())) {
                        list.add(0, filter);
                    }
                }
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(list);

                if ( PlayersListPresenter.getView(PlayersListPresenter.this) != null)
                     PlayersListPresenter.getView(PlayersListPresenter.this).showFilters( PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                new Handler().postDelayed(this::reload, 300);
            }
        }));
    }

    /**
     * The price dialog's result replaces PriceFilterItem, PrpPriceFilter and PriceTrendFilter
     * entries.
     */
    public void openPriceFilter() {
        AppServices.register(new FilterPriceSelection(searchKey, filters, new FilterPriceDialog.FilterApplyListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onFiltersApplied(List<FilterParam> list) {
        if (list == null) {
            return;
        }
                for (FilterParam filter :  PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
                    if (!filter.getClass().getName().equals(
                            PriceFilterItem.class.getName()) &&
                            !filter.getClass().getName().equals(
                                    PrpPriceFilter.class.getName()) &&
                            !filter.getClass().getName().equals(
                                    PriceTrendFilter.class.getName())
                            ) {
                        list.add(0, filter);
                    }
                }
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(list);

                if (PlayersListPresenter.getView(PlayersListPresenter.this) != null)
                     PlayersListPresenter.getView(PlayersListPresenter.this).showFilters( PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                new Handler().postDelayed(this::reload, 300);
    }
}));
    }

    /**
     * The rating dialog gets no search key. Its result replaces the RatingFilter entries.
     */
    public void openRatingFilter() {
        AppServices.register(new FilterRatingEvent(filters, new FilterRatingDialog.ApplyCallback() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onFiltersApplied(List<FilterParam> list) {
        if (list == null) {
            return;
        }
                for (FilterParam filter :  PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
                    if (!filter.getClass().getName().equals(
                            RatingFilter.class.getName())
                            ) {
                        list.add(0, filter);
                    }
                }
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(list);

                if ( PlayersListPresenter.getView(PlayersListPresenter.this) != null)
                     PlayersListPresenter.getView(PlayersListPresenter.this).showFilters( PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                new Handler().postDelayed(this::reload, 300);
    }
}));
    }

    /**
     * The roles dialog's result replaces RoleFilter and the four min and max role-plus filter
     * classes.
     */
    public void openRolesFilter() {
        AppServices.register(new FilterRolesEvent(searchKey, filters, new FilterRolesDialog.ResultListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onRolesSelected(List<FilterParam> list) {
        if (list == null) {
            return;
        }
                for (FilterParam filter :  PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
                    if (!filter.getClass().getName().equals(
                            RoleFilter.class.getName()) &&
                            !filter.getClass().getName().equals(MinRolePlusFilter.class.getName()) &&
                            !filter.getClass().getName().equals(MaxRolePlusFilter.class.getName()) &&
                            !filter.getClass().getName().equals(MinRolePlusPlusFilter.class.getName()) &&
                            !filter.getClass().getName().equals(MaxRolePlusPlusFilter.class.getName())) {
                        list.add(0, filter);
                    }
                }
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(list);

                if ( PlayersListPresenter.getView(PlayersListPresenter.this) != null)
                     PlayersListPresenter.getView(PlayersListPresenter.this).showFilters( PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                new Handler().postDelayed(this::reload, 300);
    }
}));
    }

    /**
     * Redraws the current filters on the main thread, provided a view is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OptionsRefreshEvent event) {
        if (view != null) {
            view.showFilters(filters);
        }
    }

    /**
     * The skill and weak-foot dialog's result replaces SkillFilter and FootFilter entries.
     */
    public void openSkillWfFilter() {
        AppServices.register(new FilterSkillWfEvent(filters, new FilterSkillWfDialog.SkillFilterListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onFiltersApplied(List<FilterParam> list) {
        if (list == null) {
            return;
        }
                for (FilterParam filter :  PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
                    if (!filter.getClass().getName().equals(
                            SkillFilter.class.getName()) && !filter.getClass().getName().equals(FootFilter.class.getName())
                            ) {
                        list.add(0, filter);
                    }
                }
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(list);

                if ( PlayersListPresenter.getView(PlayersListPresenter.this) != null)
                     PlayersListPresenter.getView(PlayersListPresenter.this).showFilters( PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                new Handler().postDelayed(this::reload, 300);
    }
}));
}

/**
 * A null sort item or null order does nothing. Otherwise the sort item is swapped in as the last
 * filter, the order is stored, and a reload runs immediately without delay.
 */
public void applySort(SortFilterItem sortItem, String order) {
    if (sortItem == null || order == null) return;

    String sortField = sortItem.getLeagueId();
    // In evo mode a "popularity" sort is replaced with a new "likes" sort item, but the order
    // passed in is still used as given.
    if (sortField.equals("popularity") && evoMode) {
        // Use likes when in evo mode
        sortItem = new SortFilterItem("likes");
    }

    this.sortOrder = order;

    // Remove old SortFilterItem(s)
    List<FilterParam> updatedFilters = new ArrayList<>();
    // Only entries of exactly the SortFilterItem class are dropped. The kept entries are inserted
    // at index 0, so their order is reversed: [A, B, Sort] becomes [B, A], and adding the new sort
    // gives [B, A, Sort].
    for (FilterParam filter : filters) {
        if (!filter.getClass().getName().equals(SortFilterItem.class.getName())) {
            updatedFilters.add(0, filter);
        }
    }

    filters.clear();
    filters.addAll(updatedFilters);
    filters.add(sortItem);

    if (view != null) {
        view.showFilters(filters);
    }

    // The list now always holds the sort item, so resetAndReload takes the non-empty path and
    // saves the history.
    resetAndReload();
}

/**
 * The stats dialog's result replaces the StatFilter entries.
 */
public void openStatsFilter() {
        AppServices.register(new FilterStatsEvent(filters, new FilterStatsDialog.StatsApplyListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onFiltersApplied(List<FilterParam> list) {
        if (list == null) {
            return;
        }
                for (FilterParam filter :  PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
                    if (!filter.getClass().getName().equals(
                            StatFilter.class.getName())
                            ) {
                        list.add(0, filter);
                    }
                }
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(list);

                if ( PlayersListPresenter.getView(PlayersListPresenter.this) != null)
                     PlayersListPresenter.getView(PlayersListPresenter.this).showFilters( PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                new Handler().postDelayed(this::reload, 300);
    }
}));
    }

    /**
     * The version dialog receives the search key, one of two numeric arguments depending on
     * evoMode, and fixed flags. Its result replaces ClubFilter and SquadFilter entries.
     */
    public void openVersionFilter() {
        AppServices.register(new FilterVersionEvent(
                searchKey,
                evoMode ? 767 : 614,
                false, true, true, true, 10,
                filters, new FilterVersionDialog.ApplyListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onApply2(List<FilterParam> list, String selectedVersion) {
        if (list == null) {
            return;
        }
                for (FilterParam filter :  PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
                    if (!filter.getClass().getName().equals(
                            ClubFilter.class.getName()) && !filter.getClass().getName().equals(SquadFilter.class.getName())
                            ) {
                        list.add(0, filter);
                    }
                }
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(list);

                if ( PlayersListPresenter.getView(PlayersListPresenter.this) != null)
                     PlayersListPresenter.getView(PlayersListPresenter.this).showFilters( PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                new Handler().postDelayed(this::reload, 300);
            }
        }));
    }

    /**
     * The work rate dialog's result replaces AttackingWorkRateFilterItem and WorkRateFilterItem
     * entries.
     */
    public void openWorkRateFilter() {
        AppServices.register(new FilterWorkRateEvent(filters, new FilterWorkRateDialog.OnWorkRateSelectedListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onSelected(List<FilterParam> list) {
        if (list == null) {
            return;
        }
                for (FilterParam filter :  PlayersListPresenter.getFilterList(PlayersListPresenter.this)) {
                    if (!filter.getClass().getName().equals(
                            AttackingWorkRateFilterItem.class.getName()) && !filter.getClass().getName().equals(WorkRateFilterItem.class.getName())
                            ) {
                        list.add(0, filter);
                    }
                }
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).clear();
                 PlayersListPresenter.getFilterList(PlayersListPresenter.this).addAll(list);

                if ( PlayersListPresenter.getView(PlayersListPresenter.this) != null)
                     PlayersListPresenter.getView(PlayersListPresenter.this).showFilters( PlayersListPresenter.getFilterList(PlayersListPresenter.this));
                new Handler().postDelayed(this::reload, 300);
    }
}));
    }

    /**
     * A non-null year key from the year dialog becomes the new version through setVersion. The
     * existing filters are kept, and a reload follows 300 ms later.
     */
    public void openYearFilter() {
        AppServices.register(new YearFilterItem(false, new FilterYearDialog.OnYearSelectedListener() {
    private void reload() {
        PlayersListPresenter.this.resetAndReload();
    }

    @Override
    public void onSelected(String fifaYearKey) {
        if (fifaYearKey == null) {
            return;
        }
                PlayersListPresenter.this.setVersion(fifaYearKey);
                new Handler().postDelayed(this::reload, 300);
    }
}));
    }

    /**
     * The view is told about the change before the fields update. The version must not be null,
     * because toLowerCase is called on it.
     */
    public void setVersion(String version) {
    if (view != null) view.onVersionChanged(version);
    this.version = version;
    this.searchKey = ViewUtils3.toSearchKey(version);
    this.evoMode = version.toLowerCase().contains("evo");
}

    /**
     * A non-FilterParam argument is ignored. Filters are matched by equal key and equal
     * getLeagueId value, not by identity or class, so every matching entry is removed. For
     * example, two entries sharing both values are both dropped. The view is redrawn, but there is
     * no reload.
     */
    public void removeFilter(Object filterObj) {
        if (filterObj instanceof FilterParam) {
            FilterParam filterParam = (FilterParam) filterObj;
            String key = filterParam.getKey();
            String leagueId = filterParam.getLeagueId();

            ArrayList<FilterParam> newFilters = new ArrayList<>();
            for (FilterParam filter : filters) {
                if (ViewUtils3.areEqual(filter.getKey(), key) && ViewUtils3.areEqual(filter.getLeagueId(), leagueId)) {
                    // Skip the item to remove
                    continue;
                }
                newFilters.add(filter);
            }

            filters.clear();
            filters.addAll(newFilters);

            if (view != null) {
                view.showFilters(filters);
            }
        }
    }

    /**
     * Resets the filters to a single descending rating sort and loads page 1. It needs an attached
     * view, because it calls updateSort without a null check.
     */
    public void loadDefaultPlayers() {
        filters.clear();
        filters.add(new SortFilterItem("rating"));
        this.sortOrder = "desc";

        view.updateSort(extractSortValue(filters), true);
        // Page 1 is passed directly and the page field is not touched here. resetAndReload has
        // already set the field to 1 before it calls this.
        loadPlayers(evoMode, searchKey, 1, sortOrder);
    }

    /**
     * The same rating key is used for both RatingFilter arguments, and the results are sorted by
     * price in ascending order. It redraws the filters without loading.
     */
    public void applyPriceSearch(String ratingKey) {
        filters.clear();
        filters.add(new RatingFilter(ratingKey, ratingKey));
        filters.add(new SortFilterItem("price"));
        this.sortOrder = "asc";

        if (view != null) {
            view.showFilters(filters);
        }
    }

    /**
     * Asks the attached view to refresh on the main thread. It does nothing while detached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent2 event) {
        if (view != null) {
            view.refresh();
        }
    }

    /**
     * Replaces the whole search with the event's filters and version, then loads page 1 directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadSelectedEvent2 event) {
        if (event.getFilters() == null) return;

        // A null version is filled in on the event itself from RenvevanUrls.getVersion() before
        // that value is read.
        if (event.getVersion() == null) {
            event.setVersion(RenvevanUrls.getVersion());
        }
        filters.clear();
        // The event's filters are copied into the live list, so later changes to the event's list
        // do not reach the presenter.
        filters.addAll(event.getFilters());
        // A two-character value is already a search key; anything else is a version name
        if (event.getVersion().length() != 2) {

            searchKey = ViewUtils3.toSearchKey(event.getVersion());
            evoMode = event.getVersion().toLowerCase().contains("evo");

        } else {
            // A two-character value is used as the search key unchanged and always turns evo mode
            // off. In neither branch does this handler change the version field.
            searchKey = event.getVersion();
            evoMode = false;
        }
        page = 1;
        sortOrder = "desc";

        if (view != null) {
            view.showFilters(filters);
            view.updateSort(extractSortValue(filters), true);
        }

        // Unlike resetAndReload, this path does not save the search history before loading.
        loadPlayers(evoMode, searchKey, page, sortOrder);

        AppServices.register(new TrackCommonEvent("filter_load"));
    }

    /**
     * Replaces any existing NameFilter with one for the event's filter name, then starts a fresh
     * search from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterSearchEvent event) {
        addOrReplaceFilter(new NameFilter(event.getFilterName()));
        if (view != null) {
            view.showFilters(filters);
        }
        resetAndReload();
    }
    
}

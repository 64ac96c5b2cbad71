/*
 * Drives an evolution-builder screen: it keeps a list of active filter parameters, turns them into
 * arguments for an evolutions request, and converts the response into path items and dated step
 * items that it pushes to an attached view. Filter dialogs are opened by posting events. Each
 * dialog's listener merges its result into the shared filters list, replacing only the filter
 * classes that dialog owns, then updates the view and reloads results after a short delay. Path
 * choices go through showPathways and loadPlayers, which append a path item and later select the
 * target player and reload its results. attachView must come first; unregisterScreen clears the
 * view, and the response handler and delayed refreshes check for that.
 */
package app.core;

import android.os.Handler;

import com.onesignal.OneSignal;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.common_list.FilterEvoCategoriesDialog;
import com.renvevan.common.filter_drawers.evolution.FilterEvolutionDialog;
import com.renvevan.controller.NotificationsController;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.evolution_builder.filters.FilterEvolutionCostDialog;
import com.renvevan.mvp.evolution_builder.filters.FilterEvolutionExpiredDialog;
import com.renvevan.mvp.evolution_builder.filters.FilterEvolutionSortingDialog;
import com.renvevan.mvp.evolution_builder.pathways.EvoBuilderPathwaysDialog;
import com.renvevan.mvp.evolution_builder.search.EvoBuilderSearchDialog;
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed as the last argument to every path and step item it builds, so those items report back
 * through the listener methods below.
 */
public class EvoBuilderPresenter extends BaseScreen implements PlayerActionDialog.PlayerActionListener {

    /**
     * Null while no view is attached. attachView sets it and unregisterScreen clears it, which is
     * why the callbacks test it before use.
     */
    private EvoBuilderView view;
    private EvoBuilderApi repository;
    /**
     * Shared by every query helper and dialog listener. The lookup helpers take the first filter
     * of a class, so order and duplicates affect what is sent.
     */
    private ArrayList<FilterParam> filters;

    public EvoBuilderPresenter() {
        this.filters = new ArrayList<>();
        this.repository = ApiClient3.getApi().create(EvoBuilderApi.class);
    }

    /**
     * Appends a path step from fromPlayer to toPlayer, then after a delay selects toPlayer and
     * reloads results for it. isRoot goes to the view as is, and its negation sets two of the
     * item's flags.
     */
    private void loadPlayers(PlayerInformationData fromPlayer, PlayerInformationData toPlayer, boolean isRoot, RepeatLimit itemLimit, Boolean excludeSamePlayers, String repeatInfo) {
        if (view == null) {
            return;
        }

        // Placeholder filters are dropped before the item is shown, so the delayed reload queries
        // without them.
        pruneFilters();

        view.addPathItem(
                new PlayerMainEvolutionItem(
                        fromPlayer,
                        toPlayer,
                        !isRoot,
                        false,
                        true,
                        !isRoot,
                        true,
                        itemLimit,
                        excludeSamePlayers,
                        repeatInfo,
                        this
                ),
                isRoot
        );

        // Evaluated after addPathItem, so it sees the list with the new item: 1200 ms when the
        // view reports path items, 900 ms otherwise.
        int delay = view.hasPathItems() ? 1200 : 900;
        // The no-argument Handler binds to the calling thread's Looper, so this has to run on a
        // thread that has one, normally the main thread.
        new Handler().postDelayed(() -> showPlayerDetails(toPlayer), delay);
    }

    /**
     * Joins the values of EvoFilterPlaceholder filters with commas in list order; for example,
     * values "12" then "40" give "12,40". Returns null for an empty list or when no such filter
     * exists. The first value is cast to String, and later values are appended as objects.
     */
    private String joinSelectedValues(List<FilterParam> filters) {
        if (filters == null || filters.isEmpty()) return null;
        StringBuilder selectedId = null;
        for (FilterParam filter : filters) {
            if (filter instanceof EvoFilterPlaceholder) {
                if (selectedId == null) selectedId = new StringBuilder((String) filter.getValue());
                else {
                    selectedId.append(",");
                    selectedId.append(filter.getValue());
                }
            }
        }
        return selectedId != null ? selectedId.toString() : null;
    }

    /**
     * Flattens the response into cards: the base player first, then each path player in order.
     * Every player's year is overwritten with version, which changes the response objects
     * themselves. A null response or a null part only yields fewer cards.
     */
    private List<EvoBuilderPathCard> toPlayerItems(EvoBuilderPath response, String version) {
        List<EvoBuilderPathCard> result = new ArrayList<>();

        if (response != null && response.getBasePlayer() != null) {
            PlayerInformationData data = response.getBasePlayer().getPlayer();

            data.setYear(version);
            result.add(new EvoBuilderPathCard(data, response.getBasePlayer().getHasPathways(), response.getBasePlayer().getRepeatInfo()));
        }
        if (response != null && response.getPathPlayers() != null) {
            for (EvoPathPlayer player : response.getPathPlayers()) {
                PlayerInformationData data = player.getPlayer();
                data.setYear(version);
                result.add(new EvoBuilderPathCard(data, player.getHasPathways(), player.getRepeatInfo()));
            }
        }
        return result;
    }

    /**
     * Same joining as joinSelectedValues, but over EvoFilterEvolution filters.
     */
    private String joinEvolutionValues(List<FilterParam> filters) {
        if (filters == null || filters.isEmpty()) return null;
        StringBuilder selectedId = null;
        for (FilterParam filter : filters) {
            if (filter instanceof EvoFilterEvolution) {
                if (selectedId == null) selectedId = new StringBuilder((String) filter.getValue());
                else {
                    selectedId.append(",");
                    selectedId.append(filter.getValue());
                }
            }
        }
        return selectedId != null ? selectedId.toString() : null;
    }

    /**
     * Parsed value of the first ExcludeExpiredFilter, or null when none is present; later
     * duplicates are ignored.
     */
    private Boolean findExpiredFilter(List<FilterParam> filters) {
        if (filters == null || filters.isEmpty()) return null;

        for (FilterParam filter : filters) {
            if (filter instanceof ExcludeExpiredFilter) {
                return ViewUtils3.parseBoolean(filter.getValue());
            }
        }

        return null;
    }
    /**
     * Parsed value of the first EvoFilterCost, or null when there is none.
     */
    private Boolean findCostFilter(List<FilterParam> filters) {
        if (filters == null || filters.isEmpty()) return null;

        for (FilterParam filter : filters) {
            if (filter instanceof EvoFilterCost) {
                return ViewUtils3.parseBoolean(filter.getValue());
            }
        }

        return null;
    }

    /**
     * Parsed value of the first EvoFilterCostRange; the request receives it as its toggle
     * argument.
     */
    private Boolean findToggleFilter(List<FilterParam> filters) {
        if (filters == null || filters.isEmpty()) return null;

        for (FilterParam filter : filters) {
            if (filter instanceof EvoFilterCostRange) {
                return ViewUtils3.parseBoolean(filter.getValue());
            }
        }

        return null;
    }

    /**
     * Reduces a "yyyy-MM-dd HH:mm:ss" timestamp to its full month name only. Entries from the same
     * month of different years therefore give the same text. A null input returns null without
     * parsing.
     */
    private String formatMonth(String rawText) {
        if (rawText == null) {
            return null;
        }
        return ViewUtils3.formatDate("MMMM", ViewUtils3.parseDate("yyyy-MM-dd HH:mm:ss", rawText));
    }

    /**
     * Value of the first SortingDirectionFilter, or null.
     */
    private String findSortDirection(List<FilterParam> filters) {
        if (filters == null || filters.isEmpty()) return null;

        for (FilterParam filter : filters) {
            if (filter instanceof SortingDirectionFilter) {
                return (String) filter.getValue();
            }
        }

        return null;
    }

    /**
     * Value of the first EvoFilterSortField, or null. buildFilterSections also uses it to decide
     * whether month headers apply.
     */
    private String findSortField(List<FilterParam> filters) {
        if (filters == null || filters.isEmpty()) return null;

        for (FilterParam filter : filters) {
            if (filter instanceof EvoFilterSortField) {
                return (String) filter.getValue();
            }
        }

        return null;
    }

    /**
     * Marks the player as selected in the view, then reloads evolutions using the player's
     * computed id and year.
     */
    private void showPlayerDetails(PlayerInformationData selected) {
        if (view != null) {
            view.setSelectedPlayerId(selected.getComputedId());
        }
        loadSearchResults(selected.getComputedId(), selected.getYear());
    }

    /**
     * Removes filters whose class name equals EvoFilterPlaceholder's exactly, so subclasses stay,
     * then republishes the list. Survivors are inserted at index 0, which reverses their order:
     * [A, P, B] becomes [B, A].
     */
    private void pruneFilters() {
        List<FilterParam> filterFilterParams = new ArrayList<>();
        for (FilterParam filter : filters) {
            if (!filter.getClass().getName().equals(EvoFilterPlaceholder.class.getName())) {
                filterFilterParams.add(0, filter);
            }
        }
        filters.clear();
        filters.addAll(filterFilterParams);
        if (view != null) {
            view.setFilters(filters);
        }
    }

    /**
     * Makes two passes over the list in place. Every element is cast, so all of them must be
     * EvolutionBuilderStepItem.
     */
    private List<Countable> applyHeadersAndStyles(List<Countable> items) {
        if (items == null || items.isEmpty()) return items;
        String visibleDate = null;
        // The first item of each run of consecutive same-month titles gets the month name as its
        // header, and the rest get "". visibleDate changes only when a new run starts. Titles in
        // January, January, February give "January", "", "February".
        for (int i = 0; i < items.size(); i++) {
            if (i != 0 && ViewUtils3.safeEquals(visibleDate, formatMonth(((EvolutionBuilderStepItem) items.get(i)).getTitle()))) {
                ((EvolutionBuilderStepItem) items.get(i)).setSearchQuery("");
            } else {
                visibleDate = formatMonth(((EvolutionBuilderStepItem) items.get(i)).getTitle());
                ((EvolutionBuilderStepItem) items.get(i)).setSearchQuery(visibleDate);
            }
        }
        // Sets a page size from three things: the index's parity, whether the item has a header,
        // and whether the next item has one. Tracing the example above: index 0 (even, next
        // headerless) gets 291, index 1 (odd, headerless, next has a header) gets 357, and index 2
        // (even, last) gets 296.
        for (int i = 0; i < items.size(); i++) {
            if (i % 2 == 0) {
                // For even indexes both header branches assign the same values: 296 when last, 291
                // when the next item has no header, and 296 otherwise.
                if (!((EvolutionBuilderStepItem) items.get(i)).getSearchQuery().isEmpty()) {
                    if (items.size() == i + 1) {
                        ((EvolutionBuilderStepItem) items.get(i)).setPageSize(296);
                    } else if (((EvolutionBuilderStepItem) items.get(i + 1)).getSearchQuery().isEmpty()) {
                        ((EvolutionBuilderStepItem) items.get(i)).setPageSize(291);
                    } else {
                        ((EvolutionBuilderStepItem) items.get(i)).setPageSize(296);
                    }
                } else {
                    if (items.size() == i + 1) {
                        ((EvolutionBuilderStepItem) items.get(i)).setPageSize(296);
                    } else if (((EvolutionBuilderStepItem) items.get(i + 1)).getSearchQuery().isEmpty()) {
                        ((EvolutionBuilderStepItem) items.get(i)).setPageSize(291);
                    } else {
                        ((EvolutionBuilderStepItem) items.get(i)).setPageSize(296);
                    }
                }
            } else {
                // An odd item with a header gets 548 only when the next item lacks a header;
                // otherwise, including when it is last, it gets 296.
                if (!((EvolutionBuilderStepItem) items.get(i)).getSearchQuery().isEmpty()) {
                    if (items.size() == i + 1) {
                        ((EvolutionBuilderStepItem) items.get(i)).setPageSize(296);
                    } else if (((EvolutionBuilderStepItem) items.get(i + 1)).getSearchQuery().isEmpty()) {
                        ((EvolutionBuilderStepItem) items.get(i)).setPageSize(548);
                    } else {
                        ((EvolutionBuilderStepItem) items.get(i)).setPageSize(296);
                    }
                } else {
                    // An odd item without a header gets 804 when the next item also lacks one;
                    // otherwise, including when it is last, it gets 357.
                    if (items.size() == i + 1) {
                        ((EvolutionBuilderStepItem) items.get(i)).setPageSize(357);
                    } else if (((EvolutionBuilderStepItem) items.get(i + 1)).getSearchQuery().isEmpty()) {
                        ((EvolutionBuilderStepItem) items.get(i)).setPageSize(804);
                    } else {
                        ((EvolutionBuilderStepItem) items.get(i)).setPageSize(357);
                    }
                }
            }
        }
        // The same list instance is returned.
        return items;
    }

    /**
     * Turns ordered cards into path items. The first card's item has no source player, and each
     * later card is paired with the previous card's player as its source. numberOfRepeats is the
     * evolution count passed by loadSearchResults.
     */
    private List<Countable> buildSections(List<EvoBuilderPathCard> list, int numberOfRepeats, List<FilterSection> sections) {
        List<Countable> itemList = new ArrayList<>();

        if (list == null) {
            return itemList;
        }

        for (int i = 0; i < list.size(); i++) {
            FilterSection section = null;
            if (sections != null && sections.size() > i) {
                section = sections.get(i);
            }
            if (i == 0) {
                // The third flag is true only when this is the sole card and there are no repeats.
                itemList.add(new PlayerMainEvolutionItem(
                        null,
                        list.get(i).getPlayer(),
                        list.size() == 1 && numberOfRepeats == 0,
                        false,
                        true,
                        false,
                        true,
                        null,
                        list.get(i).getHasPathways(),
                        list.get(i).getRepeatInfo(),
                        this
                ));
            } else {
                // For the last card, and only with zero repeats, the third and sixth flags are
                // true. Cards A, B, C with zero repeats give null→A, A→B and B→C, with the flags
                // set only on B→C.
                itemList.add(new PlayerMainEvolutionItem(
                        list.get(i - 1).getPlayer(),
                        list.get(i).getPlayer(),
                        list.size() == i + 1 && numberOfRepeats == 0,
                        false,
                        true,
                        list.size() == i + 1 && numberOfRepeats == 0,
                        true,
                        null,
                        list.get(i).getHasPathways(),
                        list.get(i).getRepeatInfo(),
                        this
                ));
            }
        }

        // With repeats, no item gets those flags, and a footer carrying the count closes the list.
        if (numberOfRepeats > 0) {
            itemList.add(new ListFooter(numberOfRepeats));
        }

        return itemList;
    }

    /**
     * Builds one step item per section that has an entry. Each entry's player is stamped with
     * selectedYear, and the section's date and name go into the item. Sections without an entry
     * are skipped.
     */
    private List<Countable> buildFilterSections(List<FilterSection> sections, String selectedYear) {
        List<Countable> results = new ArrayList<>();

        if (sections == null) {
            return results;
        }
        for (FilterSection section : sections) {
            if (section.getEntry() == null) {
                continue;
            }
            PlayerInformationData row = section.getEntry().getPlayer();
            row.setYear(selectedYear);

            EvolutionBuilderStepItem item = new EvolutionBuilderStepItem(
                    section.getDate(),
                    row,
                    section.getEntry().getPrimaryInfo(),
                    section.getEntry().getSecondaryInfo(),
                    218,
                    section.getEntry().getRepeatInfo(),
                    section.getEntry().getHasPathways(),
                    section.getName(),
                    this
            );

            results.add(item);
        }

        // Headers and page sizes are applied only when sorting by date or when no sort field is
        // set, because headers group consecutive items by month. Other sorts return items with the
        // sizes set at construction.
        final String sortingField = findSortField(filters);
        if (sortingField == null || sortingField.equals("date")) {
            return applyHeadersAndStyles(results);
        }

        return results;
    }

    /**
     * Sets the "Evolutions" in-app message trigger to "0" when notifications are initialized, the
     * counterpart of attachView's "1". It then detaches the view so pending callbacks stop, and
     * posts an analytics toggle event with false.
     */
    @Override
    public void unregisterScreen() {
        if (NotificationsController.getInstance().isInitialized()) {
            OneSignal.getInAppMessages().addTrigger("Evolutions", "0");
        }
        view = null;
        AppServices.register(new AnalyticsToggleEvent(false));
    }

    /**
     * Empties every filter, defaults included, and publishes the empty list. The view is
     * dereferenced directly, so one must be attached.
     */
    public void clearFilters() {
        this.filters.clear();
        this.view.setFilters(filters);
        AppServices.register(new TrackCommonEvent("filter_clear_all"));
    }

    @Override
    public void onClear() {
        if (view != null) {
            view.showProgress(false);
        }
    }

    /**
     * A null itemId only clears the step items; no request is made.
     */
    public void loadSearchResults(String itemId, String version) {
        if (itemId == null) {
            this.view.setEvolutionItems(new ArrayList<>());
            return;
        }

        // The arguments are read from the filters at this moment, so later filter changes do not
        // affect this request. A null helper result stands for a filter that is absent.
        Observable request = repository.getEvolutions(
                RenvevanUrls.evolutionBuilderUrl(version),
                itemId,
                joinSelectedValues(filters),
                joinEvolutionValues(filters),
                findToggleFilter(filters),
                findCostFilter(filters),
                findExpiredFilter(filters),
                findSortField(filters),
                findSortDirection(filters)
        );

        // This runs before the connection check. When checkConnectionPanel returns false, the
        // request is never subscribed.
        requestPlayerRefresh();

        if (!checkConnectionPanel()) {
            return;
        }

        // The request runs on the IO scheduler and delivers on the main thread; its disposable is
        // registered with RxHelper.
        RxHelper.addDisposable((Disposable) request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        new SafeObserver<EvoBuilderPathResponse>(true) {
                            @Override
                            public void onNext(EvoBuilderPathResponse searchResults2) {
                                // The response can arrive after unregisterScreen, so a detached
                                // view ends handling here.
                                if (view == null) return;

                                if (searchResults2.getData() != null) {
                                    // The evolution count serves both as buildSections' repeat
                                    // count and as the second argument to setPathItems.
                                    int sections = 0;
                                    if (searchResults2.getData().getEvolutions() != null) {
                                        sections = searchResults2.getData().getEvolutions().size();
                                    }
                                    view.setPathItems(
                                            buildSections(
                                                    toPlayerItems(searchResults2.getData(), view.getSelectedYear()),
                                                    sections,
                                                    searchResults2.getData().getEvolutions()
                                            ),
                                            sections
                                    );

                                    view.setEvolutionItems(buildFilterSections(searchResults2.getData().getEvolutions(), view.getSelectedYear()));

                                    view.setSummary(searchResults2.getData().getSummary());
                                } else {
                                    // A response without a data block is routed to this observer's
                                    // own error handling.
                                    this.onError(new Throwable());
                                }
                            }
                        }
                )
        );
    }

    @Override
    public void onSelectEvolution(String id) {

    }

    /**
     * Does nothing for a null or empty list. Otherwise it tracks the action, wraps each category
     * as an unselected EvoFilterCategory, and posts an event carrying the title, the options, the
     * live filters list and a listener.
     */
    public void showCategoriesFilter(List<CategoryInfo> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        AppServices.register(new TrackCommonEvent("evo_builder_filter_categories"));

        ArrayList<EvoFilterCategory> listItems = new ArrayList<>();
        for (CategoryInfo item : items) {
            listItems.add(new EvoFilterCategory(item.getId(), item.getName(), item.getValue(), false));
        }

        AppServices.register(new CategoryFilterOpenEvent(
                FbApplication.getDataController().getString(R.string.evo_builder_categories),
                listItems,
                filters,
                false,
                new FilterEvoCategoriesDialog.FilterResultListener() {
                    @Override
                    public void onFiltersApplied(List<FilterParam> items) {
                        if (items != null) {
                            // Every existing filter except EvoFilterPlaceholder is put in front of
                            // the dialog's result, in reverse order. The dialog's result therefore
                            // replaces only placeholder filters, and the list it passed in is
                            // modified.
                            for (FilterParam filter : filters) {
                                if (!filter.getClass().getName().equals(EvoFilterPlaceholder.class.getName())) {
                                    items.add(0, filter);
                                }
                            }
                            filters.clear();
                            filters.addAll(items);
                            if (view != null) {
                                view.setFilters(filters);
                                // Reloads after 300 ms. refreshResults checks the view again
                                // because the screen may be unregistered in the meantime.
                                new Handler().postDelayed(() -> this.refreshResults(), 300);
                            }
                        }
                    }

                    private void refreshResults() {
                        if (view == null) return;
                        loadSearchResults(view.getPlayerId(), view.getSelectedYear());
                    }
                }
        ));
    }

    /**
     * Uses the same merge pattern as the categories filter; this dialog owns EvoFilterCost and
     * EvoFilterCostRange, which its result replaces.
     */
    public void showCostFilter() {
        AppServices.register(new TrackCommonEvent("evo_builder_filter_cost"));
        AppServices.register(new CostFilterOpenEvent(
                filters,
                new FilterEvolutionCostDialog.CostFilterListener() {
                    @Override
                    public void onFiltersSelected(List<FilterParam> items) {
                        if (items != null) {
                            for (FilterParam filter : filters) {
                                if (filter.getClass().getName().equals(EvoFilterCost.class.getName())) continue;
                                if (filter.getClass().getName().equals(EvoFilterCostRange.class.getName())) continue;
                                items.add(0, filter);
                            }
                            filters.clear();
                            filters.addAll(items);
                            if (view != null) {
                                view.setFilters(filters);
                                new Handler().postDelayed(() -> this.refreshResults(), 300);
                            }
                        }
                    }

                    private void refreshResults() {
                        if (view == null) return;
                        loadSearchResults(view.getPlayerId(), view.getSelectedYear());
                    }
                }
        ));
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Uses the same merge pattern; this dialog owns EvoFilterEvolution, and selectedId is
     * forwarded in the event.
     */
    public void showEvolutionFilter(String selectedId) {
        AppServices.register(new TrackCommonEvent("evo_builder_filter_evolution"));
        AppServices.register(new EvolutionFilterOpenEvent(
                selectedId,
                filters,
                new FilterEvolutionDialog.ApplyListener() {
                    @Override
                    public void onFiltersApplied(List<FilterParam> items) {
                        if (items != null) {
                            for (FilterParam filter : filters) {
                                if (filter.getClass().getName().equals(EvoFilterEvolution.class.getName())) continue;
                                items.add(0, filter);
                            }
                            filters.clear();
                            filters.addAll(items);
                            if (view != null) {
                                view.setFilters(filters);
                                new Handler().postDelayed(() -> this.refreshResults(), 300);
                            }
                        }
                    }

                    private void refreshResults() {
                        if (view == null) return;
                        loadSearchResults(view.getPlayerId(), view.getSelectedYear());
                    }
                }
        ));
    }

    @Override
    public void onRemovePlayer(String tag) {
        if(view != null) {
            view.removePlayer(tag);
        }
    }

    /**
     * Uses the same merge pattern; this dialog owns ExcludeExpiredFilter.
     */
    public void showExpiredFilter() {
        AppServices.register(new TrackCommonEvent("evo_builder_filter_expired"));
        AppServices.register(new ExpiredFilterOpenEvent(
                filters,
                new FilterEvolutionExpiredDialog.ExpiredFilterListener() {
                    @Override
                    public void onFiltersSelected(List<FilterParam> items) {
                        if (items != null) {
                            for (FilterParam filter : filters) {
                                if (filter.getClass().getName().equals(ExcludeExpiredFilter.class.getName())) continue;
                                items.add(0, filter);
                            }
                            filters.clear();
                            filters.addAll(items);
                            if (view != null) {
                                view.setFilters(filters);
                                new Handler().postDelayed(() -> this.refreshResults(), 300);
                            }
                        }
                    }

                    private void refreshResults() {
                        if (view == null) return;
                        loadSearchResults(view.getPlayerId(), view.getSelectedYear());
                    }
                }
        ));
    }

    @Override
    public void onAddPlayer(String tag) {

    }

    /**
     * The picked player is handed to the view after 200 ms, and only if a view is still attached.
     */
    public void showSearchDialog() {
        AppServices.register(new EvoBuilderSearchEvent(
                false,
                true,
                false,
                new EvoBuilderSearchDialog.PlayerSelectionListener() {
                    @Override
                    public void onPlayerSelected(SearchPlayer item) {
                        new Handler().postDelayed(() -> this.applySelection(item), 200);
                    }
                    private void applySelection(SearchPlayer item) {
                        if (view != null) {
                            view.selectPlayer(item);
                        }
                    }
                }
        ));
    }

    /**
     * This dialog owns both EvoFilterSortField and SortingDirectionFilter, so both are replaced
     * together by its result.
     */
    public void showSortFilter() {
        AppServices.register(new TrackCommonEvent("evo_builder_sort"));
        AppServices.register(new FilterEvolutionSortingEvent(
                filters,
                new FilterEvolutionSortingDialog.SortingFilterListener() {
                    @Override
                    public void onFiltersSelected(List<FilterParam> items) {
                        if (items != null) {
                            for (FilterParam filter : filters) {
                                if (filter.getClass().getName().equals(EvoFilterSortField.class.getName())) continue;
                                if (filter.getClass().getName().equals(SortingDirectionFilter.class.getName())) continue;
                                items.add(0, filter);
                            }
                            filters.clear();
                            filters.addAll(items);
                            if(view != null) {
                                view.setFilters(filters);
                                new Handler().postDelayed(() -> this.refreshResults(), 300);
                            }
                        }
                    }

                    private void refreshResults() {
                        if (view == null) return;
                        loadSearchResults(view.getPlayerId(), view.getSelectedYear());
                    }
                }
        ));
    }

    /**
     * Returns when no view is attached. When excludeSamePlayers is true, it opens the pathways
     * dialog with the player's year, evolution id, coins and points plus the current player id. A
     * chosen path then loads with excludeSamePlayers true and the dialog's repeatInfo. A null or
     * false value loads playerData directly, with null for both. isNotice becomes loadPlayers'
     * isRoot.
     */
    public void showPathways(PlayerInformationData playerData, boolean isNotice, RepeatLimit itemLimit, Boolean excludeSamePlayers) {
        if (view == null) {
            return;
        }
        if (excludeSamePlayers != null && excludeSamePlayers) {
            AppServices.register(new EvoBuilderPathwaysEvent(
                    playerData.getYear(),
                    view.getPlayerId(),
                    playerData.getEvolutionId(),
                    playerData.getCoins(),
                    playerData.getPoints(),
                    new EvoBuilderPathwaysDialog.PathSelectListener() {
                        @Override
                        public void onPathSelected(PlayerInformationData toPlayer, String repeatInfo) {
                            loadPlayers(
                                    view.getCurrentPlayer(),
                                    toPlayer,
                                    isNotice,
                                    itemLimit,
                                    true,
                                    repeatInfo
                            );
                        }
                    }
            ));
        } else {
            loadPlayers(
                    view.getCurrentPlayer(),
                    playerData,
                    isNotice,
                    itemLimit,
                    null,
                    null
            );
        }
    }

    /**
     * Removes every filter whose key and value both match the given one, so duplicates go
     * together. Arguments that are not FilterParam are ignored. The view is dereferenced directly.
     */
    public void removeFilter(Object rawFilter) {
        if (!(rawFilter instanceof FilterParam)) {
            return;
        }
        FilterParam f = (FilterParam) rawFilter;
        String tag = f.getKey();
        String key = (String) f.getValue();
        ArrayList<FilterParam> newItems = new ArrayList<>();

        for (FilterParam filter : filters) {
            if (ViewUtils3.safeEquals(filter.getKey(), tag) && ViewUtils3.safeEquals(filter.getValue(), key)) continue;
            newItems.add(filter);
        }
        filters.clear();
        filters.addAll(newItems);
        view.setFilters(filters);
    }

    /**
     * Appends a descending date sort and exclude-expired true without clearing the list, so a
     * second call adds duplicates; the lookups still read the first of each.
     */
    public void addDefaultFilters() {
        this.filters.add(new SortingDirectionFilter("desc"));
        this.filters.add(new EvoFilterSortField("date"));
        this.filters.add(new ExcludeExpiredFilter(true));

        if(view != null) {
            view.setFilters(filters);
        }
    }

    /**
     * Sets the "Evolutions" in-app message trigger to "1" when notifications are initialized, then
     * attaches the view.
     */
    public void attachView(EvoBuilderView view) {
        if (NotificationsController.getInstance().isInitialized()) {
            OneSignal.getInAppMessages().addTrigger("Evolutions", "1");
        }
        this.view = view;
    }

}

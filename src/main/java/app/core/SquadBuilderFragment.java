/*
 * A presenter-style screen for building a community squad search. It keeps a list of filter
 * parameters, opens dialogs by posting events through AppServices, and writes dialog results back
 * into the list, one filter per class, before asking the view to redraw. attachView must run
 * first, because it registers for event bus delivery and stores the view that most methods
 * dereference; unregisterScreen undoes both. The filters become the query map for the community
 * squads request, whose results come back as an event and are converted and shown. saveSquad
 * fetches a single squad and stores it.
 */
package app.core;

import android.os.Handler;

import com.onesignal.OneSignal;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.formation.FormationDialog;
import com.renvevan.controller.NotificationsController;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.community_squads.dialogs.CommunitySquadCLNDialog;
import com.renvevan.mvp.my_squadlist.dialogs.MySquadsChemistryDialog;
import com.renvevan.mvp.my_squadlist.dialogs.MySquadsRatingDialog;
import com.renvevan.mvp.my_squadlist.dialogs.price_presets.MySquadsPricePresetsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SquadBuilderFragment extends BaseScreen {

    /**
     * Filters in display order; putItem replaces any earlier entry of the same runtime class.
     */
    private ArrayList<FilterParam> items = new ArrayList<>();
    private CommunitySquadsScreenView squadView;
    private SquadLookupService squadService;

    public SquadBuilderFragment() {
        // The lookup service is created once per instance and reused by every saveSquad call.
        squadService = ApiClient3.getApi().create(SquadLookupService.class);
    }

    public void attachView(CommunitySquadsScreenView squadListView) {
        // The in-app message trigger is set only when the notifications controller is ready;
        // unregisterScreen sets the same trigger back to 0.
        if (NotificationsController.getInstance().isInitialized()) {
            OneSignal.getInAppMessages().addTrigger("Squad_Builder", "1");
        }
        super.registerEventBus();
        this.squadView = squadListView;
    }

    @Override
    public void unregisterScreen() {
        // Restores the menu and, when the global activity exists, expands the top panel, all
        // before super.unregisterScreen runs.
        setMenuVisible();
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setTopPanelCollapsed(false);
        }
        if (NotificationsController.getInstance().isInitialized()) {
            OneSignal.getInAppMessages().addTrigger("Squad_Builder", "0");
        }
        super.unregisterScreen();
        // The view is cleared last; the dialog listeners below test it for null because they are
        // called back later through events.
        squadView = null;
    }

    public void clearItems() {
        items.clear();
        squadView.showFilters(items);
    }

    /**
     * Builds the query map. A formation filter's value comes from formationParam with the view's
     * year. Any other filter is included only when its key and value are both non-null, and it
     * maps to getLeagueId rather than getValue. Filters that share a key overwrite earlier ones in
     * the HashMap.
     */
    public Map<String, String> toSquadMap() {
        Map<String, String> map = new HashMap<>();
        for (FilterParam param : items) {
            if (param instanceof FormationFilter) {
                map.put(param.getKey(), ViewUtils3.formationParam(param.getLeagueId(), squadView.getYear()));
            } else if (param.getKey() != null && param.getValue() != null) {
                map.put(param.getKey(), param.getLeagueId());
            }
        }
        return map;
    }

    public void openSquadSave(int resultId) {
        // Posts the filters as a CommunitySquadsRequestEvent, which the handler near the end of
        // this class turns into the network call.
        AppServices.register(new CommunitySquadsRequestEvent(RenvevanUrls.communitySquadsUrl(RenvevanUrls.getVersion()), FbApplication.getApp().getVersion(), toSquadMap(), resultId));
    }

    public void openChemistryDialog() {
        // With no chemistry filter yet, the range defaults to 0 to 33; otherwise the stored min
        // and max are passed to the dialog.
        int min = 0;
        int max = 33;
        ChemistryFilterItem chemistryItem = findChemistryItem();
        if (chemistryItem != null) {
            min = ViewUtils3.toInt(chemistryItem.getMin());
            max = ViewUtils3.toInt(chemistryItem.getMax());
        }

        AppServices.register(new MySquadsChemistryEvent(309, min, max, new MySquadsChemistryDialog.ChemistryRangeListener() {
            @Override
            public void onRangeSelected(int minValue, int maxValue) {
                if (squadView == null) {
                    return;
                }
                ChemistryFilterItem item = new ChemistryFilterItem(String.valueOf(minValue), String.valueOf(maxValue));
                (new Handler()).postDelayed(() -> {
                    putItem(item);
                    squadView.showFilters(items);
                }, 300);
            }
        }));
    }

    public void openClnDialog() {
        ClubsCountFilter clubFilter = findRolesItem();
        LeaguesCountFilter leagueFilter = findTeamItem();
        NationsCountFilter nationFilter = findAttributeItem();

        // Each count defaults to 0 when its filter is absent; otherwise the stored value is
        // converted with ViewUtils3.toInt.
        AppServices.register(new CommunitySquadClnEvent(
                clubFilter != null ? ViewUtils3.toInt(clubFilter.getValue()) : 0,
                leagueFilter != null ? ViewUtils3.toInt(leagueFilter.getValue()) : 0,
                nationFilter != null ? ViewUtils3.toInt(nationFilter.getValue()) : 0,
                new CommunitySquadCLNDialog.SquadAddListener() {
                    @Override
                    public void onSelected(int clubs, int leagues, int nations) {
                        new Handler().postDelayed(() -> {
                            // All three count filters are replaced together, each one swapping out
                            // any earlier filter of its class.
                            ClubsCountFilter clubItem = new ClubsCountFilter(clubs);
                            putItem(clubItem);
                            LeaguesCountFilter leagueItem = new LeaguesCountFilter(leagues);
                            putItem(leagueItem);
                            NationsCountFilter nationItem = new NationsCountFilter(nations);
                            putItem(nationItem);
                            if (squadView != null) {
                                squadView.showFilters(items);
                            }
                        }, 300);
                    }
                }));
    }

    public void openFormationDialog() {
        FormationFilter formationFilter = findFormationItem();
        // The current formation value, or null when there is none, goes to the dialog event as the
        // selected name; the year comes from the app, not the view.
        String selectedFormationName = formationFilter != null ? formationFilter.getValue() : null;

        AppServices.register(new FormationEvent(FbApplication
                .getInstance()
                .getCurrentScreenYear(), selectedFormationName, new FormationDialog.FormationListener() {
            @Override
            public void onFormationSelected(FormationModel formation) {
                if (formation == null || squadView == null) {
                    return;
                }
                FormationFilter filter = new FormationFilter(formation.getId());
                (new Handler()).postDelayed(() -> {
                    putItem(filter);
                    squadView.showFilters(items);
                }, 300);
            }
        }));
    }

    public void openPlayerPicker() {
        if (squadView == null) {
            return;
        }
        // The picked player goes to addPlayer, which enforces the two-player limit.
        AppServices.register(new AddPlayerEvent(986, squadView.getYear(), player -> {
            addPlayer(player);
        }));
    }

    public void openPricePresets() {
        AppServices.register(new PricePresetGroup(items, new MySquadsPricePresetsDialog.PresetsSelectionListener() {
            @Override
            public void onPresetsSelected(List<FilterParam> selectedItems) {
                if (selectedItems == null) {
                    return;
                }
                // Each existing non-price filter is inserted at index 0 of the selection, so these
                // filters end up reversed, ahead of the chosen price items. For example, items [A,
                // B, Price] with selection [P2] become [B, A, P2]. The caller's list is modified
                // in place.
                for (FilterParam param : items) {
                    // Comparing class names matches only the exact PriceFilter class, not
                    // subclasses.
                    if (!param.getClass().getName().equals(PriceFilter.class.getName())) {
                        selectedItems.add(0, param);
                    }
                }
                items.clear();
                items.addAll(selectedItems);

                (new Handler()).postDelayed(() -> {
                    if (squadView != null) {
                        squadView.showFilters(items);
                    }
                }, 300);

            }
        }));
    }

    public void openRatingDialog() {
        // With no rating filter stored, the range defaults to 0 to 99.
        int min = 0;
        int max = 99;
        RatingFilter ratingFilter = findRatingItem();
        if (ratingFilter != null) {
            min = ViewUtils3.toInt(ratingFilter.getMinRating());
            max = ViewUtils3.toInt(ratingFilter.getMaxRating());
        }

        AppServices.register(new MySquadsRatingEvent(min, max, new MySquadsRatingDialog.RatingRangeListener() {
            @Override
            public void onRangeSelected(int minRange, int maxRange) {
                if (squadView == null) return;
                RatingFilter filter = new RatingFilter(String.valueOf(minRange), String.valueOf(maxRange));
                (new Handler()).postDelayed(() -> {
                    putItem(filter);
                    squadView.showFilters(items);
                }, 300);

            }
        }));
    }

    /**
     * Returns the list held by the first PlayersFilter, or a new empty list when there is none.
     */
    private ArrayList<SearchPlayer> getSelectedPlayers() {
        for (FilterParam param : items) {
            if (param instanceof PlayersFilter) {
                return ((PlayersFilter) param).getList();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Each find helper returns the first filter of its class, or null when none is present.
     */
    private ChemistryFilterItem findChemistryItem() {
        for (FilterParam param : items) {
            if (param instanceof ChemistryFilterItem) {
                return ((ChemistryFilterItem) param);
            }
        }
        return null;
    }

    private ClubsCountFilter findRolesItem() {
        for (FilterParam param : items) {
            if (param instanceof ClubsCountFilter) {
                return (ClubsCountFilter) param;
            }
        }
        return null;
    }

    private FormationFilter findFormationItem() {
        for (FilterParam param : items) {
            if (param instanceof FormationFilter) {
                return ((FormationFilter) param);
            }
        }
        return null;
    }

    private LeaguesCountFilter findTeamItem() {
        for (FilterParam param : items) {
            if (param instanceof LeaguesCountFilter) {
                return ((LeaguesCountFilter) param);
            }
        }
        return null;
    }

    private NationsCountFilter findAttributeItem() {
        for (FilterParam param : items) {
            if (param instanceof NationsCountFilter) {
                return ((NationsCountFilter) param);
            }
        }
        return null;
    }

    private RatingFilter findRatingItem() {
        for (FilterParam param : items) {
            if (param instanceof RatingFilter) {
                return (RatingFilter) param;
            }
        }
        return null;
    }

    private void addPlayer(SearchPlayer player) {
        if (player == null) {
            return;
        }
        // When two players are already selected, a localized toast is posted and the filters stay
        // unchanged; otherwise the player is appended and a new PlayersFilter replaces the old
        // one.
        ArrayList<SearchPlayer> list = getSelectedPlayers();
        if (list.size() >= 2) {
            AppServices.register(new ShowToast24Event(FbApplication.getApp().getLocalizedString(R.string.community_squads_no_more_players_error), 431));
            return;
        }
        list = getSelectedPlayers();
        list.add(player);
        putItem(new PlayersFilter(list));
        squadView.showFilters(items);
    }

    private List<Countable> convertPlayers(List<SavedSquadSummary> renvevanPlayers) {
        List<Countable> list = new ArrayList<>();
        if (renvevanPlayers != null) {
            for (SavedSquadSummary player : renvevanPlayers) {
                // Each summary's path is rewritten in place against the view's year before
                // wrapping; a null list gives an empty one.
                player.setPath(ViewUtils3.resolvePath(player.getPath(), squadView.getYear()));
                list.add(new SquadListEntry(player));
            }
        }
        return list;
    }

    public void removeItem(Object item) {
        // Removal matches filters with equals; if no filter matches, the list is unchanged and the
        // view is still redrawn.
        items.remove(item);
        squadView.showFilters(items);
    }

    public void saveSquad(String squadName, String squadId) {
        String version = FbApplication.getApp().getVersion();
        final String responseSquadId = squadId;
        // The request is built before the connectivity check, but it is subscribed only when
        // checkConnectionPanel returns true, and only after requestPlayerRefresh.
        Observable<SquadResponse> squadObservable = squadService.loadSquad(RenvevanUrls.squadByIdUrl(squadId), squadName, version);
        if (checkConnectionPanel()) {
            requestPlayerRefresh();
            RxHelper.add(squadObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<SquadResponse>(true) {
                        @Override
                        public void onNext(SquadResponse footballSquadResponse) {
                            if (footballSquadResponse.getSquad() != null && squadView != null) {
                                // The squad's path is resolved against the squad id, and its
                                // formation is replaced by the app's formation with the same name.
                                // The prepared squad is then stored under the squad id. Responses
                                // with no squad, or arriving after the view is detached, are
                                // dropped.
                                footballSquadResponse.getSquad().setPath(ViewUtils3.resolvePath(footballSquadResponse.getSquad().getPath(), responseSquadId));
                                Squad squad = SquadMapper.toSquad(footballSquadResponse.getSquad());
                                squad.setFormation(FbApplication.getApp().getFormationByName(squad.getFormation().getName()));
                                Squad saved = ViewUtils3.prepareSquad(squad);
                                FbApplication.getInstance().getDataStore().save(822, responseSquadId, saved);
                            }
                        }
                    }));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadBuilderUpdateEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadBuilderRefreshEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FormationChangedEvent event) {
        // Replaces the formation filter, redraws the view, then posts ChemistryResetEvent.
        putItem(new FormationFilter(String.valueOf(event.getFormationId())));
        squadView.showFilters(items);
        AppServices.register(new ChemistryResetEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder holder) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConstantsHolder2 constants) {
        throw null;
    }

    private void putItem(FilterParam item) {
        // Removes the first filter whose runtime class name equals the new one's, then appends the
        // new one, so a replaced filter moves to the end. For example, [Rating, Formation] plus a
        // new Rating gives [Formation, Rating]. Breaking right after the removal keeps the
        // for-each iterator from failing on the modified list.
        for (FilterParam param : items) {
            if (param.getClass().getName().equals(item.getClass().getName())) {
                items.remove(param);
                break;
            }
        }
        items.add(item);
    }

    /**
     * Loads the requested page of community squads; the answer comes back as SquadResultsEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunitySquadsRequestEvent event) {
        // Ignored while no view is attached, or when checkConnectionPanel reports no connection; a
        // null squads list is sent on as an empty list.
        if (squadView == null) {
            return;
        }
        Observable<SquadsResponse> request = ApiClient3.getApi().create(CommunitySquadsApi.class)
                .getCommunitySquads(event.getUrl(), event.getVersion(), event.getFilters(), event.getResultId());
        if (checkConnectionPanel()) {
            RxHelper.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SquadsResponse>(true) {
                @Override
                public void onNext(SquadsResponse response) {
                    AppServices.register(new SquadResultsEvent(response.getSquads() != null ? response.getSquads() : new ArrayList<>()));
                }
            }));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadResultsEvent event) {
        // Squads are converted, with the view's year applied to each path, before being shown.
        squadView.showSquads(convertPlayers(event.getSquads()));
    }

}

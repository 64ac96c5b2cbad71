/*
 * Drives a stats-calculator screen for one player. search shows a SearchFragment and posts a
 * LoadPlayersEvent, whose handler here fetches matches and announces them as a PlayersLoadedEvent.
 * A PlayerSelectEvent then stores playerId and year, and loadPlayers fetches the full records,
 * keeps the one with that id and hands it to the view. updatePlayerStats sends six summary values
 * and copies the detailed stats that come back onto the view's current player. attach sets the
 * view field and unregisterScreen clears it, and editFieldId decides which dialog picks are
 * applied.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.custom_player_dialog.cusom_version_dialog.CustomVersionDialog;
import com.renvevan.mvp.search.SearchFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import com.google.gson.JsonSyntaxException;

public class PlayerEditPresenter extends BaseScreen {
    private StatsCalculatorView view;
    /**
     * The player last chosen by setPlayers; it is cleared when a new search list arrives.
     */
    private PlayerInformationData player;

    private int maxResults = 100;
    private int pageSize = 10;
    private String year = null;

    private PlayerService dataManager;
    private StatsRepository statsRepository;

    /**
     * Set by each PlayerSelectEvent and reused by reload, which passes this and year again.
     */
    private String playerId;
    /**
     * The field the open dialog fills; only R.id.edit_position lets a FilterPickedEvent through.
     */
    private int editFieldId;
    private ChemStyle statsDialog;

    public PlayerEditPresenter() {
        dataManager = ApiClient3.getApi().create(PlayerService.class);
        statsRepository = ApiClient3.getApi().create(StatsRepository.class);
    }

    private void clearSelection() {
        player = null;
        statsDialog = null;
    }

    /**
     * A null id posts nothing. Otherwise the fetch happens in the subscriber for LoadPlayersEvent,
     * such as the handler below.
     */
    private void postSearchRequest(String id, String version) {
        if (id == null) {
            return;
        }
        EventBusHolder.getDefault().post(new LoadPlayersEvent(id, version));
    }


    private void loadPlayers(String id, String year) {
        // The URL is built from the year, and the platform for the current year is sent with the
        // request.
        Observable<PlayerListResponse> request = dataManager.fetchPlayersByUrl(RenvevanUrls.playerInfoUrl(year), id, FbApplication.getDataController().getPlatformForCurrentYear());
        showProgress();
        if (checkConnectionPanel()) {
            RxHelper.addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PlayerListResponse>(true) {
                @Override
                public void onNext(PlayerListResponse response) {
                    // A missing list is reported as an error. Otherwise each player is stamped
                    // with the requested year before the selection is made.
                    if (response.getPlayers() == null) {
                        AppServices.register(new ErrorEvent(R.string.common_error, 268));
                        return;
                    }
                    for (PlayerInformationData player : response.getPlayers()){
                        player.setYear(year);
                    }
                    setPlayers(response.getPlayers());
                }
            }));
        }
    }

    private void setPlayers(List<PlayerInformationData> players) {
        // Keeps only the record whose id matches playerId, and changes nothing when none does. The
        // chem style is set before the view sees the player; without a view the player is stored
        // but not shown.
        player = PlayerStatsUtil.findPlayerRecord(players, playerId);
        if (player != null) {
            player.setChemStyle(ChemistryHelper.getChemStats(player));
            if (view != null) {
                removeStatsFragment();
                view.setPlayer(player);
                view.notifyPlayerChanged();
            }
        }
    }

    private void showSearchFragment() {
        try {
            view.showLoading();
            FragmentManager fm = view.getChildFragmentManager();
            // Always a new fragment of type 612. It is tagged with its class name so isSearchShown
            // and bindSearchField can find it, and replace drops whatever was in the stats
            // container.
            BaseFragment frag = SearchFragment.newInstanceWithType(612);
            FragmentTransaction transaction = fm.beginTransaction().replace(R.id.stats_calculator_container, frag, SearchFragment.class.getName());
            if (frag.isTrackingEnabled()) {
                transaction.addToBackStack(null);
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // Undoes the showLoading call above when the transaction throws; the exception itself
            // is dropped.
            view.hideLoading();
        }
    }

    private PlayerStatsData parseStatsJson(String json) {
        JsonMapper mapper = new JsonMapper();
        Type type = new TypeToken<PlayerStatsData>() {
        }.getType();
        try {
            // Malformed JSON gives null, and applyStatsToPlayer treats null as nothing to apply.
            return mapper.fromJson(json, type);
        } catch (JsonSyntaxException ignored) {
        }
        return null;
    }

    private PlayerInformationData applyStatsToPlayer(PlayerInformationData currentPlayer, PlayerStatsData stats) {
        if (currentPlayer != null && stats != null) {
            // Every stat passes through ViewUtils3.sanitize before it is stored.
            currentPlayer.setAcceleration(ViewUtils3.sanitize(stats.getAcceleration()));
            currentPlayer.setSprintSpeed(ViewUtils3.sanitize(stats.getSprintSpeed()));
            currentPlayer.setAgility(ViewUtils3.sanitize(stats.getAgility()));
            currentPlayer.setBalance(ViewUtils3.sanitize(stats.getBalance()));
            currentPlayer.setReactions(ViewUtils3.sanitize(stats.getReactions()));
            currentPlayer.setBallControl(ViewUtils3.sanitize(stats.getBallControl()));
            currentPlayer.setDribbling(ViewUtils3.sanitize(stats.getDribbling()));
            currentPlayer.setPositioning(ViewUtils3.sanitize(stats.getPositioning()));
            currentPlayer.setFinishing(ViewUtils3.sanitize(stats.getFinishing()));
            currentPlayer.setShotPower(ViewUtils3.sanitize(stats.getShotPower()));
            currentPlayer.setLongShots(ViewUtils3.sanitize(stats.getLongShots()));
            currentPlayer.setVolleys(ViewUtils3.sanitize(stats.getVolleys()));
            currentPlayer.setPenalties(ViewUtils3.sanitize(stats.getPenalties()));
            currentPlayer.setInterceptions(ViewUtils3.sanitize(stats.getInterceptions()));
            currentPlayer.setHeadingAccuracy(ViewUtils3.sanitize(stats.getHeadingAccuracy()));
            currentPlayer.setMarking(ViewUtils3.sanitize(stats.getMarking()));
            currentPlayer.setStandingTackle(ViewUtils3.sanitize(stats.getStandingTackle()));
            currentPlayer.setSlidingTackle(ViewUtils3.sanitize(stats.getSlidingTackle()));
            currentPlayer.setVision(ViewUtils3.sanitize(stats.getVision()));
            currentPlayer.setCrossing(ViewUtils3.sanitize(stats.getCrossing()));
            currentPlayer.setFreeKickAccuracy(ViewUtils3.sanitize(stats.getFreeKickAccuracy()));
            currentPlayer.setShortPassing(ViewUtils3.sanitize(stats.getShortPassing()));
            currentPlayer.setLongPassing(ViewUtils3.sanitize(stats.getLongPassing()));
            currentPlayer.setCurve(ViewUtils3.sanitize(stats.getCurve()));
            currentPlayer.setJumping(ViewUtils3.sanitize(stats.getJumping()));
            currentPlayer.setStamina(ViewUtils3.sanitize(stats.getStamina()));
            currentPlayer.setStrength(ViewUtils3.sanitize(stats.getStrength()));
            currentPlayer.setAggression(ViewUtils3.sanitize(stats.getAggression()));
            currentPlayer.setComposure(ViewUtils3.sanitize(stats.getComposure()));

            // Runs after all the setters so the recomputed chem style sees the new values. With a
            // null player or null stats, the player is returned unchanged.
            currentPlayer.clearStats();
            currentPlayer.setChemStyle(ChemistryHelper.getChemStats(currentPlayer));
        }
        return currentPlayer;
    }

    @Override
    public void unregisterScreen() {
        // ResetEvent goes out before super.unregisterScreen. Afterwards the view is dropped, so
        // late network callbacks that check it do nothing, and the sticky SquadSlot event is
        // removed.
        AppServices.register(new ResetEvent());
        super.unregisterScreen();
        view = null;
        AppServices.removeStickyEvent(SquadSlot.class);
    }

    public void hideLoading() {
        // Only sends ResetEvent; the view's own loading state is not touched here.
        AppServices.register(new ResetEvent());
    }

    public void search(String playerId, String version) {
        // The fragment is added only when absent, so repeated searches reuse it instead of
        // replacing it and stacking back-stack entries.
        if (!isSearchShown()) {
            showSearchFragment();
        }
        // A null version falls back to RenvevanUrls.getVersion() before it is normalized.
        postSearchRequest(playerId, ViewUtils3.normalize(version == null ? RenvevanUrls.getVersion() : version));
    }

    public void removeStatsFragment() {
        FragmentManager fm = view.getChildFragmentManager();
        // Looks up by container id, so it removes whatever fragment is in the stats container, the
        // search list included. An empty container returns before the view is touched.
        BaseFragment frag = (BaseFragment) fm.findFragmentById(R.id.stats_calculator_container);
        if (frag == null) {
            return;
        }
        fm.beginTransaction().remove(frag).commitAllowingStateLoss();

        view.hideLoading();
        view.showSearchPanel();
    }

    public boolean isSearchShown() {
        return ((BaseFragment) view.getChildFragmentManager().findFragmentByTag(SearchFragment.class.getName()) != null);
    }

    public void openFilters() {
        AppServices.register(new ClubSelectEvent());
    }

    public void openNationSelect() {
        AppServices.register(new NationSelectEvent());
    }

    public void openPositionDialog() {
        // Set before the dialog opens so that the FilterPickedEvent carrying the choice is
        // accepted.
        setEditField(R.id.edit_position);
        AppServices.register(new ListDialogItem(FbApplication.getDataController().getString(R.string.custom_dialog_position_selection_title),
                ResourceLoader2.getInstance(FbApplication.getInstance()).getLocalizedPositionNames(RenvevanUrls.getVersion()).toArray(new String[0])));
    }

    public void reload() {
        // Repeats the last load. Before any PlayerSelectEvent, both values are still null.
        loadPlayers(playerId, year);
    }

    public void openVersionDialog() {
        // This makes the FilterPickedEvent handler ignore picks; the chosen version comes back
        // through the listener below instead.
        setEditField(R.id.edit_version);
        AppServices.register(new CustomVersionEvent(RenvevanUrls.getVersion(), true, false, new CustomVersionDialog.VersionSelectListener() {
            @Override
            public void onSelected(Countable s) {
                if (view == null || s == null) {
                    return;
                }
                // Only SquadPlayerItem selections apply: the card name is mapped to a card id for
                // the current version.
                if (s instanceof SquadPlayerItem) {
                    String cardName = ((SquadPlayerItem) s).getName();
                    view.setCardVersion(ResourceLoader2.getInstance(FbApplication.getInstance()).getCardIdByName(cardName, RenvevanUrls.getVersion()));
                }
            }
        }));
    }

    public void resetSearch() {
        // Unlike search, this always puts in a new fragment and then clears the view's results.
        showSearchFragment();
        view.clearResults();
    }

    public void updatePlayerStats(String name, String value, int pac, int sho, int pas, int dri, int def, int phy, boolean toPlusOne) {
        // Builds a JSON object of six quoted numbers, so pac 85 becomes "g-Pace":"85".
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        String query = toPlusOne ? String.format(Locale.ENGLISH, "{\"g-Pace\":\"%d\",\"g-Shooting\":\"%d\",\"g-Passing\":\"%d\",\"g-Dribbling\":\"%d\",\"g-Defending\":\"%d\",\"g-Physicality\":\"%d\"}",
                pac, sho, pas, dri, def, phy)
                : String.format(Locale.ENGLISH, "{\"g-Pace\":\"%d\",\"g-Shooting\":\"%d\",\"g-Passing\":\"%d\",\"g-Dribbling\":\"%d\",\"g-Defending\":\"%d\",\"g-Physicality\":\"%d\"}",
                pac, sho, pas, dri, def, phy);
        // value picks the stats URL and name is passed through as is. Unlike the other requests,
        // this one shows no progress indicator.
        Observable<PlayerStatsResponse> request = statsRepository.fetchStats(RenvevanUrls.playerStatsUrl(value), name, query);
        if (checkConnectionPanel()) {
            RxHelper.addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PlayerStatsResponse>(true) {
                @Override
                public void onNext(PlayerStatsResponse response) {
                    if (view == null) {
                        return;
                    }
                    // A null JSON body is an error. Otherwise the parsed stats go onto the player
                    // the view currently shows, not onto the player field.
                    if (response.getJson() != null) {
                        PlayerStatsData stats = parseStatsJson(response.getJson());
                        view.setPlayerStats(applyStatsToPlayer(view.getCurrentPlayer(), stats));
                    } else {
                        AppServices.register(new ErrorEvent(R.string.common_error, 268));
                    }
                }
            }));
        }
    }

    public void setEditField(int editFieldId) {
        this.editFieldId = editFieldId;
    }

    /**
     * The screen's stat values arrive as text; an empty or unreadable value counts as 0.
     */
    public void updatePlayerStats(String name, String value, String pac, String sho, String pas, String dri, String def, String phy, boolean toPlusOne) {
        updatePlayerStats(name, value, ViewUtils3.toInt(pac), ViewUtils3.toInt(sho), ViewUtils3.toInt(pas),
                ViewUtils3.toInt(dri), ViewUtils3.toInt(def), ViewUtils3.toInt(phy), toPlusOne);
    }

    /**
     * Short queries (one or two characters) only keep the search field ready for more typing.
     */
    public void focusSearchField() {
        if (view != null) {
            view.focusSearchField();
        }
    }

    /**
     * After the year changes, the search list shown takes the field's text as its query again.
     */
    public void bindSearchField(EditText field) {
        if (view == null || !isSearchShown()) {
            return;
        }
        // This is the same tag lookup that isSearchShown just passed, so the fragment is present
        // here.
        BaseFragment frag = (BaseFragment) view.getChildFragmentManager().findFragmentByTag(SearchFragment.class.getName());
        frag.onQueryChanged(field.getText().toString());
    }

    public void attach(StatsCalculatorView v) {
        super.registerEventBus();
        this.view = v;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayersLoadedEvent event) {
        // A new result list means the chosen player no longer applies, so the selection is
        // forgotten.
        clearSelection();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        view.refreshStats();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerSelectEvent event) {
        if (event.getPlayer() == null) {
            return;
        }
        // Both values are stored before the id is checked, so a null id also clears the value
        // reload uses. A missing year falls back to the current version without being normalized.
        playerId = event.getPlayer().getId();
        year = event.getPlayer().getYear();
        if (playerId == null) {
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
            return;
        }
        if (year == null) {
            year = RenvevanUrls.getVersion();
        }
        loadPlayers(playerId, year);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatValueEditedEvent event) {
        if (view != null) {
            view.updateStat(event.getStatKey(), event.getStatValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadPlayersEvent event) {
        String searchId = event.getId();
        // This local year shadows the field: the event's year is used for the request and stamped
        // on the results, and the field keeps the value set by PlayerSelectEvent.
        String year = event.getYear();
        if (searchId != null) {
            Observable<SearchPlayersResponse> request = dataManager.fetchPlayersById(year, searchId);
            showProgress();
            if (checkConnectionPanel()) {
                RxHelper.addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SearchPlayersResponse>(true) {
                    @Override
                    public void onNext(SearchPlayersResponse response) {
                        // A null list is sent as an empty one, so the search list always hears
                        // back.
                        if (response.getPlayers() != null) {
                            for (SearchPlayer p : response.getPlayers()) {
                                p.setYear(year);
                            }
                            AppServices.register(new PlayersLoadedEvent(response.getPlayers(), 1, 1));
                        } else {
                            AppServices.register(new PlayersLoadedEvent(new ArrayList<>(), 1, 1));
                        }
                    }
                }));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterChangedEvent event) {
        if (view == null) {
            return;
        }
        view.applyRange(event.getFilter().getLeagueId(), event.getFilter().getLeagueName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NationDialogSaveEvent event) {
        if (view == null) {
            return;
        }
        view.applyNationFilter(event.getNation().getId(), event.getNation().getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterPickedEvent event) {
        // Only picks made for the position field are applied; picks for any other field are
        // dropped.
        if (view == null || editFieldId != R.id.edit_position) {
            return;
        }
        if (view != null) {
            view.setPickedValue(event.getPicked());
        }
    }
}

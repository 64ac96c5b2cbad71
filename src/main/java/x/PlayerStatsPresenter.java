/*
 * Drives the stats and chemistry popup. requestPlayerData fetches the card by id and year and
 * shows it, then loadChemStyles fetches acceleration records in special years unless the view
 * turns acceleration off. showChemStyles runs again after each fetch and after a style is picked
 * or cleared. It draws the styles either as one flat list ending in a reset row, or split by
 * acceleration type. The records and chemStyle fields carry state between these calls, and view is
 * null once the popup detaches, so the callbacks check it before touching the screen.
 */
package x;

import com.renvevan.FbApplication;
import com.renvevan.model.PlayerModel;

import java.util.ArrayList;
import java.util.List;

import app.core.AccelerateHelper;
import app.core.AccelerateRecord;
import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.AppServices;
import app.core.BaseScreen;
import app.core.ChemStyle;
import core.ChemStyleResetItem;
import app.core.ChemStyleTypeItem;
import app.core.ChemistryDialogClosedEvent;
import app.core.Countable;
import app.core.Disposable;
import app.core.Observable;
import app.core.PlayerInformationData;
import app.core.PlayerListResponse;
import app.core.PlayerRepository;
import app.core.PlayerService;
import app.core.PlayerStatsUtil;
import app.core.RenvevanUrls;
import app.core.ResourceLoader2;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.ViewUtils3;

/**
 * Presenter of the player stats and chemistry popup: it loads the card asked for and the chem
 * styles it can take at its chemistry (from year 23 split by the acceleration each gives it, from
 * the card's acceleration records), marks the style picked and closes with the card's stats.
 */
public class PlayerStatsPresenter extends BaseScreen {

    private final PlayerService playerService = ApiClient3.getApi().create(PlayerService.class);
    private final PlayerRepository repository = ApiClient3.getApi().create(PlayerRepository.class);
    private PlayersStatsChemView view;
    /**
     * Acceleration records of the loaded card; while null or empty, the flat style list is drawn.
     */
    private List<AccelerateRecord> records;
    /**
     * The style the user picked, or null; it marks the matching flat row and is passed to both
     * splits.
     */
    private ChemStyle chemStyle;

    public void attachView(PlayersStatsChemView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }

    public ChemStyle getChemStyle() {
        return chemStyle;
    }

    public void requestPlayerData(String playerId, String year) {
        if (view == null || playerId == null || !checkConnectionPanel()) {
            return;
        }
        view.setLoading(true);
        // The request goes to the year's info url with the year's id, runs on the io scheduler and
        // answers on the main thread, where the view may be touched.
        Observable<PlayerListResponse> request = playerService.getPlayerById(RenvevanUrls.playerInfoUrl(year), playerId, FbApplication.getDataController().getYearId(year));
        disposables.add((Disposable) request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PlayerListResponse>(true) {
            @Override
            public void onNext(PlayerListResponse response) {
                // The view may have detached while the request ran.
                if (view == null) {
                    return;
                }
                view.setLoading(false);
                // Picks the record with the asked-for id; a missing list or no match leaves the
                // popup with loading turned off and nothing shown.
                PlayerInformationData player = response.getPlayers() == null ? null : PlayerStatsUtil.findPlayerRecord(response.getPlayers(), playerId);
                if (player == null) {
                    return;
                }
                // The record carries the requested year, and the model takes the requested id and
                // the record's own position.
                player.setYear(year);
                PlayerModel model = new PlayerModel();
                model.setPlayer(player);
                model.setId(playerId);
                model.setPosition(player.getPlayerPosition());
                view.setPlayerData(model);
                // Styles load only after the card is shown; loadChemStyles reads the view for the
                // acceleration switch.
                loadChemStyles(playerId, year);
            }
        }));
    }

    public void selectChemStyle(ChemStyleTypeItem item) {
        // Finds the style by the tapped row's name, then redraws so the mark follows the pick.
        chemStyle = ViewUtils3.findChemStyle(item.getName());
        showChemStyles();
    }

    public void clearChemStyle() {
        chemStyle = null;
        showChemStyles();
    }

    /**
     * The card with the stats of the chem style picked; the popup has closed.
     */
    public void updatePlayerStats(PlayerModel playerModel) {
        // Copies the model's chemistry map into the record's styled stats, skipped when there is
        // no record; the closed event is posted either way.
        if (playerModel.getPlayer() != null) {
            playerModel.getPlayer().setStyledStats(playerModel.getChemistryMap());
        }
        AppServices.post(new ChemistryDialogClosedEvent());
    }

    private void loadChemStyles(String playerId, String year) {
        // Outside special years, or with acceleration off, nothing is fetched and records keeps
        // whatever it already held.
        if (!ViewUtils3.isSpecialYear(year) || view.isAccelerateDisabled()) {
            showChemStyles();
            return;
        }
        disposables.add((Disposable) repository.fetchChemistry(RenvevanUrls.accelerateChemUrl(year), playerId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<List<AccelerateRecord>>(false) {
                    @Override
                    public void onNext(List<AccelerateRecord> list) {
                        // A null answer becomes an empty list, so showChemStyles falls back to the
                        // flat list; names go through sanitizeNames first.
                        records = AccelerateHelper.sanitizeNames(list == null ? new ArrayList<AccelerateRecord>() : list);
                        showChemStyles();
                    }
                }));
    }

    private void showChemStyles() {
        if (view == null) {
            return;
        }
        // With no records, a special year also shows the no-acceleration note above the flat list.
        if (records == null || records.isEmpty()) {
            if (ViewUtils3.isSpecialYear(view.getYear())) {
                view.showNoAccelerateText();
            }
            view.setSquadChemistryItems(chemStyleItems());
        } else if (ViewUtils3.getYearNumber(view.getYear()) == 23) {
            view.showSquadChemistryLists(AccelerateHelper.splitAccelerateLists(records, view.getChemistryLevel(), chemStyle));
        } else {
            view.showPlayerChemistryLists(AccelerateHelper.splitAccelerateListsDetailed(records, view.getChemistryLevel(), chemStyle));
        }
    }

    private List<Countable> chemStyleItems() {
        List<Countable> items = new ArrayList<>();
        // Each style from the resource loader becomes a row, marked when its id equals the picked
        // style's id; with no data, only the reset row remains.
        List<ChemStyle> chemStyles = ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyleData();
        if (chemStyles != null) {
            for (ChemStyle style : chemStyles) {
                items.add(new ChemStyleTypeItem(style.getStyleId(), style.getStyleName(), chemStyle != null && ViewUtils3.areEqual(chemStyle.getStyleId(), style.getStyleId())));
            }
        }
        // The reset row always comes last, even when the list is otherwise empty.
        items.add(new ChemStyleResetItem());
        return items;
    }
}

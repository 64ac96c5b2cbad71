/*
 * Lists the players linked to the currently loaded player, which is read from the
 * PlayerLoadedEvent component in AppServices. init shows that player's card. loadPlayers fills in
 * missing ids from that player, picks the filters and chemistry level from the link type, and
 * requests one page of results. Each result is mapped to a PlayerListItem that carries that
 * chemistry. Every page's subscription is added to the disposables.
 */
package x;

import java.util.ArrayList;
import java.util.List;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.AppServices;
import app.core.BaseScreen;
import app.core.PlayerDto;
import app.core.PlayerInformationData;
import app.core.PlayerLoadedEvent;
import app.core.PlayerSearchResponse;
import app.core.PlayerService;
import app.core.PlayerStatsUtil;
import app.core.RenvevanUrls;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.Disposable;
import core.PlayerListItem;

/**
 * Loads the players linked to the shown player page by page: a perfect link shares club and
 * nation, a strong one league and nation, a weak one the league. Without a squad's ids the
 * loaded player's own club, league and nation are used.
 */
public class LinksPresenter extends BaseScreen {

    private LinksView view;
    private PlayerService playerService;

    public void attachView(LinksView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }

    /**
     * Returns null when no PlayerLoadedEvent is stored or the stored event has no player.
     */
    private PlayerInformationData loadedPlayer() {
        PlayerLoadedEvent event = AppServices.getComponent(PlayerLoadedEvent.class);
        return event != null ? event.getPlayer() : null;
    }

    /** Shows the card of the player whose links are listed. */
    public void init() {
        PlayerInformationData player = loadedPlayer();
        if (view != null && player != null) {
            view.showPlayerCard(player);
        }
    }

    public void loadPlayers(String squadId, String seasonId, String leagueId, String nationId, int page, String type, String clubId) {
        // Nothing loads without an attached view or when checkConnectionPanel returns false.
        if (view == null || !checkConnectionPanel()) {
            return;
        }
        PlayerInformationData player = loadedPlayer();
        // Ids passed by the caller win; only null ones are filled from the loaded player. For
        // example, a null leagueId with a loaded player in league 13 searches league 13.
        if (player != null) {
            leagueId = leagueId != null ? leagueId : player.getLeague();
            nationId = nationId != null ? nationId : player.getNation();
            clubId = clubId != null ? clubId : player.getClub();
        }
        // The season is the given seasonId, otherwise the loaded player's year, otherwise the
        // app's current version. It is final because the callback also uses it in toSearchPlayer.
        final String version = seasonId != null ? seasonId : player != null && player.getYear() != null ? player.getYear() : RenvevanUrls.getVersion();
        String clubs = null;
        String leagues = null;
        String nations = null;
        final int chemistry;
        // "strong" searches league plus nation with chemistry 2, and "weak" searches the league
        // alone with 1. Any other type, null included, searches club plus nation with 3.
        if ("strong".equals(type)) {
            leagues = leagueId;
            nations = nationId;
            chemistry = 2;
        } else if ("weak".equals(type)) {
            leagues = leagueId;
            chemistry = 1;
        } else {
            clubs = clubId;
            nations = nationId;
            chemistry = 3;
        }
        // The service is created on the first load and reused for later pages.
        if (playerService == null) {
            playerService = ApiClient3.getApi().create(PlayerService.class);
        }
        Disposable d = playerService.searchPlayers(null, clubs, leagues, nations, null, String.valueOf(page), version, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerSearchResponse>(true) {
                    @Override
                    public void onNext(PlayerSearchResponse response) {
                        if (view == null) {
                            return;
                        }
                        List<PlayerListItem> rows = new ArrayList<>();
                        if (response.getPlayers() != null) {
                            for (PlayerDto found : response.getPlayers()) {
                                // Null entries and null records from buildPlayerRecord are
                                // skipped, so a page can have fewer rows than results.
                                PlayerInformationData record = found == null ? null : PlayerStatsUtil.buildPlayerRecord(found.toSearchPlayer(version));
                                if (record != null) {
                                    rows.add(new PlayerListItem(record, chemistry, true));
                                }
                            }
                        }
                        // A null or empty player list still calls showPlayers, with an empty list.
                        view.showPlayers(rows);
                    }
                });
        // Earlier pages' subscriptions are kept; nothing clears the disposables before a new page
        // loads.
        disposables.add(d);
    }
}

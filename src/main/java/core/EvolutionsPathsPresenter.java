/*
 * Fetches a player's records for a year, finds the requested card among them, and turns each of
 * its evolution paths into a row for the view. Both public loads share loadPaths and differ only
 * in the type they stamp on the rows. A progress indicator is shown before the request and hidden
 * when the response arrives. Responses that arrive after unregisterScreen clears the view are
 * dropped.
 */
package core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

import app.core.AdListItem;
import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.BaseScreen;
import app.core.Countable;
import app.core.EvolutionViewHelper;
import app.core.EvolutionsAllPathsHeaderItem2;
import app.core.PlayerInformationData;
import app.core.PlayerListResponse;
import app.core.PlayerService;
import app.core.PlayerStatsUtil;
import app.core.PremiumUtils;
import app.core.RenvevanUrls;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.SquadSummary;
import app.core.Disposable;

/**
 * Loads a player card and lists every evolution path of it: the first path as the header row,
 * an ad row for non-premium users, then the other paths. Type 734 is the player's evolutions,
 * 928 the upgrades opened from the evolution hub.
 */
public class EvolutionsPathsPresenter extends BaseScreen {

    private EvolutionsPathsView view;
    private PlayerService playerService;

    /**
     * The service is created on the first load and reused for later loads.
     */
    private PlayerService players() {
        if (playerService == null) {
            playerService = ApiClient3.getApi().create(PlayerService.class);
        }
        return playerService;
    }

    public void attachView(EvolutionsPathsView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void loadEvolutions(String playerId, String year) {
        loadPaths(playerId, year, 734);
    }

    /**
     * The upgrades of a card: for an evolved card (isEvo) the id already names the evolved
     * record, so the same load applies; the rows then hide the step options (type 928).
     */
    public void loadUpgrades(boolean isEvo, String playerId, String year) {
        loadPaths(playerId, year, 928);
    }

    private void loadPaths(final String playerId, String year, final int type) {
        // Without a view, a player id or a connection, nothing is requested and no progress is
        // shown.
        if (view == null || playerId == null || !checkConnectionPanel()) {
            return;
        }
        // A null year falls back to the current version, which also builds the URL and the squad
        // platform.
        final String version = year != null ? year : RenvevanUrls.getVersion();
        showProgress();
        Disposable d = players().getPlayer(RenvevanUrls.playerInfoUrl(version), playerId, FbApplication.getDataController().getPlatformForSquad(version))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerListResponse>(true) {
                    @Override
                    public void onNext(PlayerListResponse response) {
                        // Progress is hidden before the view check, so it is hidden even when no
                        // rows follow.
                        hideProgress();
                        if (view == null || response.getPlayers() == null) {
                            return;
                        }
                        // Picks the record matching playerId from the response; if none matches,
                        // the view gets no rows.
                        PlayerInformationData player = PlayerStatsUtil.findPlayerRecord(response.getPlayers(), playerId);
                        if (player == null) {
                            return;
                        }
                        // Records without a year take the version that was loaded, so cards opened
                        // from these rows carry a year.
                        if (player.getYear() == null) {
                            player.setYear(version);
                        }
                        view.showItems(buildItems(player, type));
                    }
                });
        disposables.add(d);
    }

    private List<Countable> buildItems(PlayerInformationData player, int type) {
        List<Countable> items = new ArrayList<>();
        // A card with no evolution versions, or with no paths, gives an empty list.
        if (!player.hasEvoVersions() || player.getEvoArray().getPaths() == null) {
            return items;
        }
        List<SquadSummary> paths = new ArrayList<>();
        // Paths that are null or have no max-limit card are dropped before indexing. For example,
        // paths [A, null, B] give A as the header and B as the last row.
        for (SquadSummary path : player.getEvoArray().getPaths()) {
            if (path != null && path.getMaxLimit() != null) {
                paths.add(path);
            }
        }
        for (int i = 0; i < paths.size(); i++) {
            SquadSummary path = paths.get(i);
            PlayerInformationData maxLimit = path.getMaxLimit();
            // The chain is the series of linked cards from this player up to the path's max-limit
            // card, found by that card's key.
            List<PlayerInformationData> chain = EvolutionViewHelper.getLinkedPlayers(player, maxLimit.buildKey());
            boolean last = i == paths.size() - 1;
            if (i == 0) {
                // The header row has 0 coins and 0 points, null unlock and expiry, and no action
                // listener. It is marked last when only one path remains.
                items.add(new EvolutionsAllPathsHeaderItem2(maxLimit, chain, path.getUpgrades(), 0, 0, null, null, last, true, type, null));
                // Non-premium users get an ad row right after the header. Three paths then give
                // four rows: the header, the ad and two path rows.
                if (!PremiumUtils.isPremiumUser()) {
                    items.add(new AdListItem(true, 0));
                }
            } else {
                items.add(new EvolutionsAllPathsItem(maxLimit, chain, path.getUpgrades(), 0, 0, null, null, last, type, null));
            }
        }
        return items;
    }
}

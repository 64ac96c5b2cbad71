package core;

import java.util.ArrayList;
import java.util.List;

import app.core.AdListItem;
import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.BaseScreen;
import app.core.Countable;
import app.core.PlayerDto;
import app.core.PlayerInformationData;
import app.core.PlayerSearchResponse;
import app.core.PlayerService;
import app.core.PlayerStatsUtil;
import app.core.PremiumUtils;
import app.core.RenvevanUrls;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.Disposable;

/**
 * Loads the players linked to a player page by page from the chemistry players search: a perfect
 * link shares club and nation, a strong one league and nation, a weak one the league. Each row
 * shows the link's chemistry (3, 2 or 1).
 */
public class PlayerLinksPresenter extends BaseScreen {

    private PlayerLinksView view;
    private PlayerService playerService;

    private PlayerService players() {
        if (playerService == null) {
            playerService = ApiClient3.getApi().create(PlayerService.class);
        }
        return playerService;
    }

    public void attachView(PlayerLinksView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * The player himself is not a filter of the search; his club, league and nation are.
     */
    public void load(String playerId, String nationId, String leagueId, String clubId, final int page, String linkType, String year) {
        if (view == null || !checkConnectionPanel()) {
            return;
        }
        final String version = year != null ? year : RenvevanUrls.getVersion();
        String clubs = null;
        String leagues = null;
        String nations = null;
        final int chemistry;
        if ("strong".equals(linkType)) {
            leagues = leagueId;
            nations = nationId;
            chemistry = 2;
        } else if ("weak".equals(linkType)) {
            leagues = leagueId;
            chemistry = 1;
        } else {
            clubs = clubId;
            nations = nationId;
            chemistry = 3;
        }
        Disposable d = players().searchPlayers(null, clubs, leagues, nations, null, String.valueOf(page), version, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerSearchResponse>(true) {
                    @Override
                    public void onNext(PlayerSearchResponse response) {
                        if (view != null) {
                            view.showLinks(buildItems(response.getPlayers(), page, chemistry, version));
                        }
                    }
                });
        disposables.add(d);
    }

    /**
     * The first page of a non-premium user starts with an ad row, enabled once the screen shows.
     */
    private List<Countable> buildItems(List<PlayerDto> players, int page, int chemistry, String version) {
        List<Countable> items = new ArrayList<>();
        if (page == 1 && !PremiumUtils.isPremium()) {
            items.add(new AdListItem(view != null && view.isScreenResumed(), 0));
        }
        if (players != null) {
            for (PlayerDto player : players) {
                PlayerInformationData record = player == null ? null : PlayerStatsUtil.buildPlayerRecord(player.toSearchPlayer(version));
                if (record != null) {
                    items.add(new PlayerListItem(record, chemistry, true));
                }
            }
        }
        return items;
    }
}

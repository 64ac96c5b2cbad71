/*
 * Drives the evolutions screen of one squad player. loadEvolutions fetches the player's info,
 * keeps the record for the requested id as player, and shows one EvolutionPlayerItem for each
 * evolution path, built from that path's max-limit card. getBasePlayer reads the first card of the
 * record's evolution versions, and revertToBase posts it as the selected player before leaving the
 * screen. Both depend on loadEvolutions having stored a player; until then they return null or do
 * nothing.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a squad player's card and lists the evolved versions it can take (the final card of each
 * evolution path); a custom (evolved) card can be put back to its base card.
 */
public class BuilderPlayerEvolutionsPresenter extends BaseScreen {

    private BuilderPlayerEvolutionsView view;
    private final PlayerService playerService = ApiClient3.getApi().create(PlayerService.class);
    private PlayerInformationData player;

    public void attach(BuilderPlayerEvolutionsView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // With the view cleared, a late answer from loadEvolutions returns without touching the
        // screen.
        view = null;
    }

    public PlayerInformationData getPlayer() {
        return player;
    }

    public void loadEvolutions(String playerId, String year) {
        // A null id sends nothing and leaves the stored player as it was.
        if (playerId == null) {
            return;
        }
        String version = year != null ? year : RenvevanUrls.getVersion();
        Observable<PlayerInfoResponse> response = playerService.fetchPlayerInfo(RenvevanUrls.playerInfoUrl(version), playerId, FbApplication.getDataController().getVersion(version));
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            RxHelper.subscribe(response
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<PlayerInfoResponse>(false) {
                        @Override
                        public void onNext(PlayerInfoResponse playerInfoResponse) {
                            if (view == null || playerInfoResponse.getData() == null) {
                                return;
                            }
                            // findPlayerRecord picks the record for playerId from the answer's
                            // data. It is stored so that getBasePlayer and revertToBase can use it
                            // later.
                            player = PlayerStatsUtil.findPlayerRecord(playerInfoResponse.getData(), playerId);
                            view.setPlayers(buildEvolutionItems(player));
                        }
                    }));
        }
    }

    /**
     * Puts the base card of the shown (evolved) card back into its squad slot and leaves the
     * screen.
     */
    public void revertToBase() {
        PlayerInformationData base = getBasePlayer();
        if (base == null || view == null) {
            return;
        }
        List<PlayerInformationData> cards = new ArrayList<>();
        cards.add(base);
        // The base card goes through the same mapping as the evolution cards to become a
        // SearchPlayer. An empty or null first result posts nothing, but the screen is still left.
        List<SearchPlayer> players = SquadMapper.toPlayerCards(cards);
        if (!players.isEmpty() && players.get(0) != null) {
            AppServices.register(new PlayerSelectedEvent(players.get(0), true, false));
        }
        view.goBack();
    }

    /**
     * The first card of the player's evolution versions is the card the evolutions started from.
     */
    public PlayerInformationData getBasePlayer() {
        if (player == null || !player.hasEvoVersions() || player.getEvoArray().getPlayers() == null
                || player.getEvoArray().getPlayers().isEmpty()) {
            return null;
        }
        return player.getEvoArray().getPlayers().get(0);
    }

    private List<Countable> buildEvolutionItems(PlayerInformationData playerInfo) {
        List<Countable> items = new ArrayList<>();
        if (playerInfo == null || !playerInfo.hasEvoVersions() || playerInfo.getEvoArray().getPaths() == null) {
            return items;
        }
        List<PlayerInformationData> evolved = new ArrayList<>();
        for (SquadSummary path : playerInfo.getEvoArray().getPaths()) {
            // Paths without a max-limit card are skipped, so the list can be shorter than the
            // number of paths.
            if (path != null && path.getMaxLimit() != null) {
                evolved.add(path.getMaxLimit());
            }
        }
        for (SearchPlayer card : SquadMapper.toPlayerCards(evolved)) {
            items.add(new EvolutionPlayerItem(card, 0, false));
        }
        return items;
    }
}

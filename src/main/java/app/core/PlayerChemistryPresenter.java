/*
 * Drives the chemistry screen of a player. loadPlayerChemistry fetches the player information and
 * then chains into loadChemistryPlayers, which caches the sanitized chemistry records and calls
 * updateView. Depending on the card year, the title and the chemistry value, updateView either
 * shows the list of chem style options or splits the cached records into groups; when nothing is
 * cached, it starts a fetch first. The attached view is held in a field that unregisterScreen sets
 * to null.
 */
package app.core;

import core.ChemStyleResetItem;
import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

public class PlayerChemistryPresenter extends BaseScreen {
    private PlayerService playerService;

    /**
     * The attached view. It is null before setPlayer and after unregisterScreen; updateView and
     * the response callbacks check for this, but the helper methods assume it is set.
     */
    private PlayerChemistryView player = null;

    /**
     * Null means the chemistry records have not been loaded yet, which makes updateView fetch
     * them. The error handler stores an empty list instead, so a failed fetch does not start a new
     * request.
     */
    private List<AccelerateRecord> cachedChemList = null;

    /**
     * Set as a side effect of getChemistry, from the view's footer text.
     */
    private ChemStyle selectedChemStyle;

    private PlayerRepository squadRepository;

    public PlayerChemistryPresenter() {
        super();
        playerService = ApiClient3.getApi().create(PlayerService.class);
        squadRepository = ApiClient3.getApi().create(PlayerRepository.class);
    }

    /**
     * The reset item always comes first, followed by one item per chem style. Goalkeepers
     * (subtitle "GK", in any case) use the getChemStyles list and all other players use
     * getChemStyleData. The selected flag compares names case-sensitively, whereas findChemStyle
     * ignores case.
     */
    private List<Countable> buildChemOptions(ChemStyle selectedStyle) {
        List<Countable> cards = new ArrayList<>();
        cards.add(new ChemStyleResetItem());

        List<ChemStyle> chemStyles;
        if (player.getSubtitle() != null && player.getSubtitle().equalsIgnoreCase("GK")) {
            chemStyles = ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyles();
        } else {
            chemStyles = ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyleData();
        }
        if (chemStyles != null) {
            for (ChemStyle chemStyle : chemStyles) {
                cards.add(new ChemStyleTypeItem(chemStyle.getName(), chemStyle.getType(), selectedStyle != null && selectedStyle.getName().equals(chemStyle.getName())));
            }
        }
        return cards;
    }

    /**
     * Uses the view's count when it is set. Otherwise a three-chem year yields 3, and any other
     * year yields the integer parsed from the default_player_chem_value string resource. Each call
     * also refreshes selectedChemStyle.
     */
    private int getChemistry() {
        selectedChemStyle = findChemStyle(player.getFooter());
        Integer chem = player.getCount();
        if (chem == null) {
            if (ViewUtils3.isThreeChemYear(player.getYear())) {
                chem = 3;
            } else {
                chem = Integer.parseInt(FbApplication.getDataController().getString(R.string.default_player_chem_value));
            }
        }
        return chem;
    }

    @Override
    public void unregisterScreen() {
        // Only the view reference is dropped; callbacks that check for null then stop updating the
        // screen.
        player = null;
    }

    /**
     * Searches the same goalkeeper-dependent list as buildChemOptions and returns the first style
     * whose name matches, ignoring case. It returns null for a null name, when the list is
     * missing, or when no style matches.
     */
    public ChemStyle findChemStyle(String chemStyleName) {
        if (chemStyleName == null) {
            return null;
        }
        List<ChemStyle> chemStyles;
        if (player.getSubtitle() != null && player.getSubtitle().equalsIgnoreCase("GK")) {
            chemStyles = ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyles();
        } else {
            chemStyles = ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyleData();
        }
        if (chemStyles != null) {
            for (ChemStyle chemStyle : chemStyles) {
                if (chemStyle.getName().equalsIgnoreCase(chemStyleName)) {
                    return chemStyle;
                }
            }
        }
        return null;
    }

    public void loadChemistryPlayers(String playerUrl, String year) {
        Observable<List<AccelerateRecord>> response = squadRepository.fetchChemistry(RenvevanUrls.accelerateChemUrl(year), playerUrl);
        // requestPlayerRefresh is called before the connection check, so it runs even when the
        // fetch itself is skipped.
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            RxHelper.subscribe(response
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<List<AccelerateRecord>>(false) {
                        @Override
                        public void onNext(List<AccelerateRecord> cardSets) {
                            // The sanitized list replaces any earlier cache before the view is
                            // rebuilt from it.
                            cachedChemList = AccelerateHelper.sanitizeNames(cardSets);
                            updateView();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the view is still updated from the cached list, or from an
                            // empty one when nothing is cached, so updateView does not ask again.
                            if (cachedChemList == null) {
                                cachedChemList = new ArrayList<>();
                            }
                            updateView();
                            super.onError(e);
                        }
                    }));
        }

    }

    public void loadPlayerChemistry(String playerUrl, String year) {
        if (playerUrl == null) {
            return;
        }
        // The loading state is set before the request, and it is cleared in both the success
        // callback and the error callback.
        player.setLoading(true);
        Observable<PlayerInfoResponse> response = playerService.fetchPlayerInfo(RenvevanUrls.playerInfoUrl(year), playerUrl, FbApplication.getDataController().getVersion(year));

        if (checkConnectionPanel()) {

            RxHelper.subscribe(response
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<PlayerInfoResponse>(false) {
                        @Override
                        public void onNext(PlayerInfoResponse playerInfoResponse) {
                            if (player != null) {
                                player.setLoading(false);
                                if (player != null && playerInfoResponse.getData() != null) {
                                    // The record matching playerUrl is picked from the response
                                    // data and shown twice, the second time under the label
                                    // "Basic". Only then are the chemistry records requested, so
                                    // the chemistry fetch always follows a successful info fetch.
                                    PlayerInformationData playerInformationData = PlayerStatsUtil.findPlayerRecord(playerInfoResponse.getData(), playerUrl);
                                    player.showPlayer(playerInformationData);
                                    player.showPlayerWithLabel(playerInformationData, "Basic");
                                    loadChemistryPlayers(playerUrl, year);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (player != null) {
                                player.setLoading(false);
                            }
                        }
                    }));
        }
    }

    public void setPlayer(PlayerChemistryView player) {
        this.player = player;
    }

    /**
     * Years from 24 on with a custom card id only get the option list through updateCommonItems.
     * Otherwise, years from 23 on with a title and a chemistry above 0 show groups from the cache,
     * or fetch it first, and that fetch calls back here once it completes. Year 23 uses showGroups
     * and later years use the detailed split. Every remaining case gets the option list through
     * showCommonItems. For example, year 23, title set and count 2 with a cache present goes to
     * showGroups with chemistry 2.
     */
    public void updateView() {
        if (player == null) return;

        int version = ViewUtils3.getYearNumber(player.getYear());
        if (version >= 24 && EvolutionViewHelper.isCustomCardId(player.getTitle())) {
            player.updateCommonItems(buildChemOptions(selectedChemStyle));
        } else if (version >= 23 && player.getTitle() != null && getChemistry() > 0) {
            if (cachedChemList == null) {
                loadChemistryPlayers(player.getTitle(), player.getYear());
            } else {
                if (version == 23) {
                    player.showGroups(AccelerateHelper.splitAccelerateLists(cachedChemList, getChemistry(), selectedChemStyle));
                } else if (version >= 24) {
                    player.showFilteredGroups(AccelerateHelper.splitAccelerateListsDetailed(cachedChemList, getChemistry(), selectedChemStyle));
                }
            }
        } else {
            player.showCommonItems(buildChemOptions(selectedChemStyle));
        }
    }
}

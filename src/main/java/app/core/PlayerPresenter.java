package app.core;

import android.graphics.Bitmap;
import android.os.Bundle;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.R;
import com.renvevan.mvp.common.chemistry.PlayerChemistryDialogCommon;
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;
import com.renvevan.mvp.player.PlayerFragment;
import com.renvevan.mvp.notifications.players.add_player.dialog.NotificationPlayerOptionsDialog;
import com.renvevan.mvp.player.market_sales.MarketSalesFragment;
import com.renvevan.mvp.player.playstyles.PlayerPlayStylesFragment;
import com.renvevan.mvp.player.similar.SimilarFragment;
import com.renvevan.mvp.player.snapshot.SnapshotFragment;
import com.renvevan.mvp.profile.ProfileFragment;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the player screen (PlayerFragment) and of its rows, which reach it through
 * PlayerChemData. Chemistry picked in the chemistry dialog comes back through
 * onChemistryChanged; changes made in the player action dialog through the
 * PlayerActionListener methods.
 */
@Getter
@Setter
public class PlayerPresenter extends BasePresenter implements PlayerChemistryDialogCommon.ChemistryCallback, PlayerActionDialog.PlayerActionListener {

    /** Told once an achievement token was claimed. */
    public interface ClaimCallback {
        void onClaimed();
    }

    /** Comment pages hold 20 comments; review pages 5 reviews. */
    private static final int REVIEWS_PAGE_SIZE = 5;

    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private PlayerFragment view;

    private boolean dateRangeEditable;
    private boolean reducedMode;
    private boolean cardSelected;

    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private PlayerService playerService;
    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private PlayerRepository playerRepository;
    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private CommunityRepository communityRepository;
    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private ReviewsApi reviewsApi;
    /** The latest sales loaded for the price tab; a snapshot shows them. */
    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private LatestSalesData lastSales;
    /** The card that lastSales belong to. */
    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private PlayerInformationData lastSalesPlayer;

    private PlayerService players() {
        if (playerService == null) {
            playerService = ApiClient3.getApi().create(PlayerService.class);
        }
        return playerService;
    }

    private PlayerRepository prices() {
        if (playerRepository == null) {
            playerRepository = ApiClient3.getApi().create(PlayerRepository.class);
        }
        return playerRepository;
    }

    private CommunityRepository community() {
        if (communityRepository == null) {
            communityRepository = ApiClient3.getApi().create(CommunityRepository.class);
        }
        return communityRepository;
    }

    private ReviewsApi reviews() {
        if (reviewsApi == null) {
            reviewsApi = ApiClient3.getApi().create(ReviewsApi.class);
        }
        return reviewsApi;
    }

    private static String versionOf(String year) {
        return year != null ? year : RenvevanUrls.getVersion();
    }

    private static String platformOf(String year) {
        return FbApplication.getDataController().getPlatformForSquad(year);
    }

    private static String token() {
        User user = FbApplication.getDataController().getUser();
        return user != null ? user.getToken() : null;
    }

    /**
     * Page 1 of the comments of the card, sorted as picked ("top", "new" or "cont"). The rows go
     * to the view, which also learns from them whether a full page came back.
     */
    public void loadComments(String year, String sort, String cardId, final int page) {
        if (view == null || cardId == null || !checkConnectionPanel()) {
            onCommentsLoaded(null);
            return;
        }
        getProgressDialog().comments.getComments(
                ViewUtils3.parseLeadingInt(versionOf(year)),
                PageType.PLAYER,
                cardId,
                CommentUtils.parseCommentSort(sort),
                page,
                this::onCommentsLoaded,
                (error, fallback) -> onCommentsLoaded(null),
                result -> {
                    if (result != null) {
                        onCommentsLoaded(null);
                    }
                });
    }

    private void onCommentsLoaded(Page page) {
        if (view == null) {
            return;
        }
        List<Countable> rows = new ArrayList<>();
        for (CommentData data : CommentData.fromPage(page)) {
            CommentItem item = new CommentItem(data);
            item.setInteractive(true);
            rows.add(item);
        }
        view.showRows(rows, false);
    }

    /**
     * The comment thread the page was opened for; it is put right below the comments header and
     * the comments follow it.
     */
    public void loadPlayerVotes(String threadId, String year, int cardNumber) {
        int id = ViewUtils3.parseLeadingInt(threadId);
        if (view == null || id == 0 || !checkConnectionPanel()) {
            if (view != null) {
                view.setListener(null);
            }
            return;
        }
        Comment request = new Comment(id, id, PageType.PLAYER, null, 0L, null, false, 0, 0);
        getProgressDialog().comments.fetchComment(
                request,
                reply -> {
                    if (view != null) {
                        view.setListener(CommentData.of(reply, String.valueOf(cardNumber)));
                    }
                },
                (error, fallback) -> {
                    if (view != null) {
                        view.setListener(null);
                    }
                },
                result -> {
                });
    }

    /**
     * One page of the card's reviews (5 a page) for the reviews tab.
     */
    public void loadPlayerSquads(String year, String cardId, int page) {
        if (view == null || cardId == null || !checkConnectionPanel()) {
            return;
        }
        final String version = versionOf(year);
        Disposable d = reviews().getReviews(RenvevanUrls.reviewsUrl(version), cardId, page, REVIEWS_PAGE_SIZE, platformOf(version))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<ReviewsResponse>(true) {
                    @Override
                    public void onNext(ReviewsResponse response) {
                        if (view == null) {
                            return;
                        }
                        List<Filter> rows = new ArrayList<>();
                        if (response.getData() != null) {
                            for (PlayerReview review : response.getData()) {
                                rows.add(new ReviewItem(review));
                            }
                        }
                        view.onDataChanged();
                        view.setFilters(rows);
                    }
                });
        disposables.add(d);
    }

    /**
     * The latest sales of the card for the price tab.
     */
    public void loadPlayerPrices(PlayerInformationData player) {
        if (player == null || view == null || !checkConnectionPanel()) {
            return;
        }
        Disposable d = salesOf(player).subscribeWith(new SafeObserver<LatestSalesData>(false) {
            @Override
            public void onNext(LatestSalesData sales) {
                lastSales = sales;
                lastSalesPlayer = player;
                if (view != null) {
                    view.setNavigator(sales);
                }
            }
        });
        disposables.add(d);
    }

    /** The card's latest sales on the picked platform, delivered on the main thread. */
    private Observable<LatestSalesData> salesOf(PlayerInformationData player) {
        String version = versionOf(player.getYear());
        return prices().getPlayerSales(RenvevanUrls.playerSalesUrl(version), player.getResourceId(), platformOf(version))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    public void showCommonError() {
        AppServices.register(new ErrorEvent(R.string.common_error, 268));
    }

    public void hideProgress() {
        if (view != null) {
            view.hideLoading();
        }
    }

    public void openProfile() {
        AppServices.register(new FragmentRequest(ProfileFragment.class));
    }

    public void attachView(PlayerFragment view) {
        this.view = view;
        registerScreen();
    }

    /**
     * Loads every version of the record for its year; the page picks the shown one by its id.
     */
    public void loadPlayerYearData(final String cardId, String year) {
        if (cardId == null || !checkConnectionPanel()) {
            return;
        }
        final String version = versionOf(year);
        Disposable d = players().getPlayer(RenvevanUrls.playerInfoUrl(version), cardId, platformOf(version))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerListResponse>(true) {
                    @Override
                    public void onNext(PlayerListResponse response) {
                        if (response.getPlayers() == null) {
                            showCommonError();
                            return;
                        }
                        for (PlayerInformationData player : response.getPlayers()) {
                            if (player.getYear() == null) {
                                player.setYear(version);
                            }
                        }
                        onPlayerVersionsLoaded(cardId, version, new PlayerVersions(response.getPlayers()));
                    }
                });
        disposables.add(d);
    }

    /**
     * Hands the versions to the page and keeps the shown record as the loaded player, which the
     * screens opened from the page (similar, snapshot, links) read.
     */
    public void onPlayerVersionsLoaded(String cardId, String year, PlayerVersions versions) {
        if (versions == null || versions.getPlayers() == null) {
            loadPlayerYearData(cardId, year);
            return;
        }
        PlayerInformationData player = PlayerStatsUtil.findPlayerRecord(versions.getPlayers(), cardId);
        if (player != null) {
            AppServices.post(new PlayerLoadedEvent(player));
        }
        if (view != null) {
            view.setItems(versions.getPlayers());
        }
    }

    /**
     * The page is gone: requests still running are dropped.
     */
    public void openPlayerPrices() {
        disposables.clear();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * Claims an achievement token shown on the page, when online; onDone runs once the claim is
     * through.
     */
    public void runWithConnection(AchievementToken token, Runnable onDone) {
        if (!checkConnectionPanel()) {
            return;
        }
        AchievementTokenUtils.claimToken(this, token, onDone);
    }

    public void showLoginPopup() {
        AppServices.register(new ShowLoginEvent(FbApplication.getInstance().getStringResource(R.string.login_popup_title)));
    }

    /**
     * Opens the new-comment dialog; without a login the login popup comes instead.
     */
    public void showTokenDialog() {
        if (!FbApplication.getDataController().isLoggedIn()) {
            showLoginPopup();
            return;
        }
        AppServices.register(new IndexedLabel(hashCode(), FbApplication.getInstance().getCurrentScreenYear()));
    }

    public void refreshView() {
        if (view != null) {
            view.refresh();
        }
    }

    /** A new comment sort ("new", "cont" or "top"): comments reload from page 1. */
    public void showSubtitle(String sort) {
        if (view != null) {
            view.setTitle(sort);
        }
    }

    /** The comments side of the comments/reviews switch: comments reload. */
    public void showPlayerMenu() {
        if (view != null) {
            view.clearSelection();
        }
    }

    /** The reviews side of the comments/reviews switch: reviews reload from page 1. */
    public void refreshOffers() {
        if (view != null) {
            view.resume();
        }
    }

    public void showChemStyles() {
        AppServices.register(new ChemStyleSelectorEvent());
    }

    public void openCompare() {
        comparePlayer();
    }

    public void onShareUnavailable() {
        AppServices.register(new ShowToastEvent(FbApplication.getDataController().getString(R.string.common_error), 562));
    }

    /** The price alert options of the card. */
    public void showNotificationOptions(PlayerInformationData player) {
        if (player == null) {
            return;
        }
        if (!FbApplication.getDataController().isLoggedIn()) {
            showLoginPopup();
            return;
        }
        PlayerPriceAlert notificationData = new PlayerPriceAlert(player, "Less", player.getLcPrice(), 1, true, null);
        FbApplication.getInstance().getDataStore().showNotificationOptions(notificationData, 441, new NotificationPlayerOptionsDialog.Listener() {
            @Override
            public void onMarketSales(PlayerInformationData data) {
                openMarketSales(data);
            }

            @Override
            public void onDelete(PlayerPriceAlert notification) {
                refreshPlayerRows();
            }

            @Override
            public void onSet(PlayerPriceAlert notification) {
                AppServices.register(new SaveNotificationPlayerEvent(notification));
                refreshPlayerRows();
            }

            @Override
            public void onSave(PlayerPriceAlert notification) {
                refreshPlayerRows();
            }
        });
    }

    /** The price box was tapped: the price tab comes to the front. */
    public void resetPlayerView() {
        if (view != null) {
            view.pause();
        }
    }

    /** The card of the info tab was tapped: the overview tab comes to the front. */
    public void refreshPlayerData() {
        if (view != null) {
            view.showContent();
        }
    }

    /**
     * The role ratings of the card; the stats row shows them once they arrive.
     */
    public void loadPlayerRatings(PlayerInformationData player) {
        if (player == null || view == null || !checkConnectionPanel()) {
            return;
        }
        Disposable d = prices().getPlayerStats(RenvevanUrls.playerRatingsUrl(versionOf(player.getYear()), player.getComputedId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerRatingsResponse>(false) {
                    @Override
                    public void onNext(PlayerRatingsResponse ratings) {
                        if (view != null) {
                            view.setViewState(ratings);
                        }
                    }
                });
        disposables.add(d);
    }

    /** The stats row opened its chemistry sheet: the page stays, for the style picked there. */
    public void openEvolutionHub() {
    }

    /** The full sales history of the card. */
    public void openMarketSales(PlayerInformationData player) {
        if (player == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("MarketSalesFragment.BUNDLE.KEY.PLAYER", PlayerStatsUtil.serializeRecordAsJson(player));
        AppServices.register(new FragmentRequest(MarketSalesFragment.class, bundle));
    }

    /** The card of the main row is drawn: the list may scroll again. */
    public void refreshSquadList() {
        if (view != null) {
            view.restoreLayoutState();
        }
    }

    /**
     * Reloads the card to show its current likes and dislikes.
     */
    public void loadPlayerPopularity(final PlayerInformationData player) {
        if (player == null || player.getComputedId() == null || !checkConnectionPanel()) {
            return;
        }
        final String version = versionOf(player.getYear());
        Disposable d = players().getPlayer(RenvevanUrls.playerInfoUrl(version), player.getComputedId(), platformOf(version))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerListResponse>(false) {
                    @Override
                    public void onNext(PlayerListResponse response) {
                        PlayerInformationData fresh = PlayerStatsUtil.findPlayerRecord(response.getPlayers(), player.getComputedId());
                        if (fresh == null) {
                            return;
                        }
                        player.setTotalUp(fresh.getTotalUp());
                        player.setTotalDown(fresh.getTotalDown());
                        if (view != null) {
                            view.selectItem(player);
                        }
                    }
                });
        disposables.add(d);
    }

    public void openObjectives() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().openObjectives();
        }
    }

    /** The objectives that give the card. */
    public void openPlayerOffers(PlayerInformationData player) {
        if (player != null) {
            AppServices.register(new PlayerObjectivesEvent(player));
        }
    }

    /** The SBC the card comes from; an expired one opens its solutions instead. */
    public void loadSbcInfo(String sbcId, boolean expired) {
        if (sbcId == null) {
            return;
        }
        if (expired) {
            FbApplication.getInstance().getDataStore().openSbcSolutions(sbcId, null);
        } else {
            FbApplication.getInstance().getDataStore().openSbc(sbcId);
        }
    }

    /** Compare opens with this card. */
    public void comparePlayer() {
        PlayerInformationData player = view != null ? view.getSelectedItem() : null;
        if (player == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().openCompare(0, player.getComputedId() + "," + versionOf(player.getYear()), player.getPlayerName(), versionOf(player.getYear()));
    }

    /** The comments tab comes to the front. */
    public void dismissPlayerSheet() {
        if (view != null) {
            view.reset();
        }
    }

    /** Compare opens with every version of the player. */
    public void compareAllVersions() {
        if (view == null || view.getItems() == null || view.getItems().isEmpty()) {
            return;
        }
        StringBuilder records = new StringBuilder();
        String year = null;
        for (PlayerInformationData version : view.getItems()) {
            if (version.getComputedId() == null) {
                continue;
            }
            year = versionOf(version.getYear());
            if (records.length() > 0) {
                records.append(";");
            }
            records.append(version.getComputedId()).append(",").append(year);
        }
        PlayerInformationData player = view.getSelectedItem();
        FbApplication.getInstance().getDataStore().openCompare(0, records.toString(), player != null ? player.getPlayerName() : null, year);
    }

    /** The rewarded ad of the page: watching it refreshes the rows. */
    public void clearPlayerLoad() {
        AppServices.register(new RewardVideoEvent(3));
    }

    /** Another version of the player was picked in the version strip: every tab shows it. */
    public void onPlayerSelected(PlayerInformationData player) {
        if (view != null && player != null) {
            view.showError(player.getComputedId());
        }
    }

    /** Similar players of the card. */
    public void openSimilarPlayers(PlayerInformationData player) {
        if (player == null) {
            return;
        }
        AppServices.post(new PlayerLoadedEvent(player));
        AppServices.register(new FragmentRequest(SimilarFragment.class));
    }

    /** Links of the card: players of the same club, league and nation. */
    public void sharePlayerPrices(PlayerInformationData player) {
        if (player == null || GlobalActivity.getInstance() == null) {
            return;
        }
        GlobalActivity.getInstance().openPlayerLinks(player.getComputedId(), player.getPlayerName(), player.getClub(), player.getLeague(), player.getNation(), versionOf(player.getYear()));
    }

    /** The evolutions the card can take. */
    public void openEvolutions(PlayerInformationData player) {
        if (player == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().openEvolutions(player.getComputedId(), versionOf(player.getYear()), player.getPlayerPosition());
    }

    /** The card's play styles on their own screen. */
    public void openPlayStyles(PlayerInformationData player) {
        if (player == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("PlayerPlayStylesFragment.player.name.key", player.getPlayerName());
        bundle.putString("PlayerPlayStylesFragment.playstyles.key", PlayerStatsUtil.serializeAllPlaystyles(player));
        bundle.putString("PlayerPlayStylesFragment.playstyles.year.key", versionOf(player.getYear()));
        AppServices.register(new FragmentRequest(PlayerPlayStylesFragment.class, bundle));
    }

    /** The player's cards across the game years. */
    public void sendPlayerUrl(PlayerInformationData player) {
        if (player == null || GlobalActivity.getInstance() == null) {
            return;
        }
        GlobalActivity.getInstance().openGenerations(player.getBaseId(), versionOf(player.getYear()), player.getPlayerName());
    }

    /**
     * A snapshot of the card and its price box to save or share; with the SBC panel showing, the
     * snapshot tells of the SBC too. Without latest sales of its own (the overview tab loads none),
     * the presenter asks for the card's sales first; the snapshot opens without them if that fails.
     */
    public void sharePlayerSnapshot(final PlayerInformationData player, final boolean sbcShown, final Bitmap priceBox) {
        if (player == null) {
            return;
        }
        if (lastSales == null || lastSalesPlayer != player) {
            Disposable d = salesOf(player).subscribeWith(new SafeObserver<LatestSalesData>(false) {
                @Override
                public void onNext(LatestSalesData sales) {
                    openSnapshot(player, sales, sbcShown, priceBox);
                }

                @Override
                public void onError(int code, ErrorResponse error, String message) {
                    openSnapshot(player, null, sbcShown, priceBox);
                }
            });
            disposables.add(d);
            return;
        }
        openSnapshot(player, lastSales, sbcShown, priceBox);
    }

    private void openSnapshot(PlayerInformationData player, LatestSalesData sales, boolean sbcShown, Bitmap priceBox) {
        AppServices.post(new PlayerLoadedEvent(player));
        ChemStyle chemStyle = PlayerStatsUtil.findCardById(player.getSelectedChemStyleName());
        AppServices.post(new SnapshotEvent(player, sales, chemStyle, player.getSelectedSquadChem(), player.getSelectedPlayerChem(), priceBox, sbcShown));
        AppServices.register(new FragmentRequest(SnapshotFragment.class));
    }

    /**
     * Claims the birthday present or TOTS token of the card; the listener runs once it is claimed.
     */
    public void claimAchievementToken(String achievementId, String achievementKey, final OnProgressHideListener listener) {
        if (!FbApplication.getDataController().isLoggedIn()) {
            showLoginPopup();
            return;
        }
        if (achievementId == null || achievementKey == null || !checkConnectionPanel()) {
            return;
        }
        Disposable d = community().claimAchievementToken(RenvevanUrls.claimAchievementUrl(RenvevanUrls.getVersion()), token(), achievementId, achievementKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<JsonReader3>(true) {
                    @Override
                    public void onNext(JsonReader3 response) {
                        if (listener != null) {
                            listener.onHide();
                        }
                    }
                });
        disposables.add(d);
    }

    /**
     * The chemistry style and counts picked in the chemistry dialog are applied to the shown
     * player.
     */
    @Override
    public void onChemistryChanged(String style, int squad, int player, String label) {
        if (view != null) {
            view.applySelectedChem(style, squad, player, label);
        }
    }

    @Override
    public void onRemovePlayer(String playerId) {
        refreshPlayerRows();
    }

    @Override
    public void onAddPlayer(String playerId) {
        refreshPlayerRows();
    }

    /** The player action dialog changed the card: every tab reloads. */
    @Override
    public void onClear() {
        if (view != null) {
            view.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        refreshPlayerRows();
    }

    /** An evolution of the card was picked in the action dialog. */
    @Override
    public void onSelectEvolution(String evolutionId) {
        PlayerInformationData player = view != null ? view.getSelectedItem() : null;
        FbApplication.getInstance().getDataStore().showEvolution(evolutionId, player != null ? versionOf(player.getYear()) : RenvevanUrls.getVersion(), null);
    }

    private void refreshPlayerRows() {
        if (view != null) {
            view.update();
        }
    }
}

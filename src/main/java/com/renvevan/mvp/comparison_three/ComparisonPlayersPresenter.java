/*
 * Shared base of the comparison presenters, driven by event-bus events. A PlayerSelectEvent
 * without a player opens the player search dialog. One with a player starts a chain: the card
 * record is loaded by id and year, then its price history, and the result is handed to the
 * subclass through onPlayerLoaded. Chemistry styles are offered in a list dialog tagged with a
 * request code, and the pick comes back as a FilterPickedEvent that is matched by name.
 * chemStyles, chemStyleCard and chemStyleListener hold the state of the last list shown between
 * those two steps. Every request joins disposables, and results reach the subclass only while
 * isAttached holds.
 */
package com.renvevan.mvp.comparison_three;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.ChemStyleModel;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.comparison_three.search_player.SearchPlayerDialogFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.AppServices;
import app.core.BaseScreen;
import app.core.PlayerRatingsResponse;
import app.core.ErrorEvent;
import app.core.FilterPickedEvent;
import app.core.PathStat;
import app.core.PlayerInformationData;
import app.core.PlayerListResponse;
import app.core.PlayerRepository;
import app.core.PlayerSelectEvent;
import app.core.PlayerService;
import app.core.PlayerStatsUtil;
import app.core.PriceResponse;
import app.core.RenvevanUrls;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.ShowListDialogEvent;
import app.core.ViewUtils3;
import x.CardResources;

/**
 * What the comparison screens (both three-player ones and the older two-player one) do: a card
 * asking for a player (PlayerSelectEvent without one) opens the player search dialog; a picked
 * player's card record is loaded with its price history and its ratings per position and role; a
 * card's chemistry style is picked from the styles of its position.
 */
public abstract class ComparisonPlayersPresenter extends BaseScreen {

    /**
     * Request code sent with the chemistry style list. onEvent(FilterPickedEvent) ignores picks
     * that carry any other code, so answers from other list dialogs never reach chemStyleListener.
     */
    private static final int PICK_CHEM_STYLE = 1810;

    /**
     * Both services come from the shared client: the player record from playerService, and prices
     * and ratings from playerRepository.
     */
    private final PlayerService playerService = ApiClient3.getApi().create(PlayerService.class);
    private final PlayerRepository playerRepository = ApiClient3.getApi().create(PlayerRepository.class);
    /**
     * Styles of the last list shown; the pick is looked up here by name. It stays null until a
     * list is first built, so picks that arrive before that are dropped.
     */
    private List<ChemStyleModel> chemStyles;
    private int chemStyleCard;
    /**
     * Set together with chemStyleCard only after a non-empty style list is found. An empty list
     * leaves both as the previous call set them.
     */
    private ChemStyleListener chemStyleListener;

    /** The player picked is loaded: its card record with its price history. */
    protected abstract void onPlayerLoaded(SearchPlayer picked, PlayerInformationData player);

    /**
     * Subclasses answer whether a view is bound; event handlers and result callbacks check it
     * before touching the view.
     */
    protected abstract boolean isAttached();

    public void onAppBarExpanded() {
        setMenuVisible();
    }

    public void onAppBarCollapsed() {
        showProgress();
    }

    /** Hears the chemistry style picked for the card at cardPosition (1 to 3). */
    protected interface ChemStyleListener {
        void onChemStylePicked(ChemStyleModel style, int cardPosition);
    }

    /**
     * Lists the chemistry styles of the position (goalkeeper styles for GK) to pick one for the
     * card.
     */
    protected void showChemStyleList(int cardPosition, String position, ChemStyleListener listener) {
        CardResources resources = CardResources.getInstance(FbApplication.getInstance());
        // The comparison ignores case, so "gk" also gets the goalkeeper styles. Any other
        // position, null included, gets the general styles.
        chemStyles = "GK".equalsIgnoreCase(position) ? resources.getPositionChemStyles() : resources.getChemStyles();
        // With no styles no dialog is posted, and the earlier card and listener stay in place.
        if (chemStyles == null || chemStyles.isEmpty()) {
            return;
        }
        chemStyleCard = cardPosition;
        chemStyleListener = listener;
        // The names are listed in the order of chemStyles; the pick is found again by name, not by
        // index.
        String[] names = new String[chemStyles.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = chemStyles.get(i).getName();
        }
        AppServices.register(new ShowListDialogEvent(ViewUtils3.getResString(R.string.compare_add_chem), names, PICK_CHEM_STYLE));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterPickedEvent event) {
        // The pick is dropped when the screen is detached, the code is not PICK_CHEM_STYLE, or no
        // list was ever built.
        if (!isAttached() || event.getRequestCode() != PICK_CHEM_STYLE || chemStyles == null) {
            return;
        }
        // The first style whose name equals the picked value wins, so of two styles sharing a name
        // the earlier one is used. A value matching no style is dropped silently.
        for (ChemStyleModel style : chemStyles) {
            if (style.getName() != null && style.getName().equals(event.getValue())) {
                chemStyleListener.onChemStylePicked(style, chemStyleCard);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerSelectEvent event) {
        if (!isAttached()) {
            return;
        }
        if (event.getPlayer() == null) {
            // The search dialog needs the activity's fragment manager; without an activity
            // instance the request does nothing.
            if (GlobalActivity.getInstance() != null) {
                new SearchPlayerDialogFragment().show(GlobalActivity.getInstance().getSupportFragmentManager(),
                        SearchPlayerDialogFragment.class.getSimpleName());
            }
            return;
        }
        loadPlayer(event.getPlayer());
    }

    private void loadPlayer(final SearchPlayer picked) {
        // A pick without an id posts the error event and sends no request.
        if (picked.getId() == null) {
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
            return;
        }
        // Falls back to the current version when the pick has no year. The chosen year then
        // selects the URL and the platform and is stamped on the record.
        final String year = picked.getYear() != null ? picked.getYear() : RenvevanUrls.getVersion();
        if (!checkConnectionPanel()) {
            return;
        }
        // The request runs on the io scheduler, and its result is delivered on the main thread.
        disposables.add(playerService.getPlayer(RenvevanUrls.playerInfoUrl(year), picked.getId(), FbApplication.getDataController().getPlatform(year))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerListResponse>(true) {
                    @Override
                    public void onNext(PlayerListResponse response) {
                        // The response can hold several records; findPlayerRecord picks the one
                        // for the picked id. A null list or no match reports the same error as a
                        // missing id.
                        PlayerInformationData player = response.getPlayers() == null ? null
                                : PlayerStatsUtil.findPlayerRecord(response.getPlayers(), picked.getId());
                        if (player == null) {
                            AppServices.register(new ErrorEvent(R.string.common_error, 268));
                            return;
                        }
                        // The year is stamped on the record so that loadPrices and later
                        // loadRatings read it from the record itself.
                        player.setYear(year);
                        loadPrices(picked, player);
                    }
                }));
    }

    /** The price history comes before the player is shown; without it the player shows alone. */
    private void loadPrices(final SearchPlayer picked, final PlayerInformationData player) {
        disposables.add(playerRepository.getPrices(RenvevanUrls.dailyGraphUrl(player.getYear()),
                FbApplication.getDataController().getPlatform(player.getYear()), player.getResourceId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PriceResponse>(false) {
                    @Override
                    public void onNext(PriceResponse prices) {
                        player.setGraphData(prices.getPrices());
                        showPlayer(picked, player);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed price load still shows the player, only without graph data.
                        super.onError(e);
                        showPlayer(picked, player);
                    }
                }));
    }

    private void showPlayer(SearchPlayer picked, PlayerInformationData player) {
        // The price answer can arrive after the view has gone; the player is then dropped.
        if (isAttached()) {
            onPlayerLoaded(picked, player);
        }
    }

    /** Hears the ratings per position and role of a shown player. */
    protected interface RatingsListener {
        void onRatingsLoaded(String playerId, List<PathStat> ratings);
    }

    /** Years without ratings per role load none; a failed load shows none. */
    protected void loadRatings(final PlayerInformationData player, final RatingsListener listener) {
        // For years without ratings per role no request is sent, and the listener is never called.
        if (!ViewUtils3.isStatsYearSupported(player.getYear())) {
            return;
        }
        disposables.add(playerRepository.getPlayerStats(RenvevanUrls.playerRatingsUrl(player.getYear(), player.getComputedId()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerRatingsResponse>(false) {
                    @Override
                    public void onNext(PlayerRatingsResponse stats) {
                        if (!isAttached()) {
                            return;
                        }
                        // The listener always gets a list: missing data or ratings become an empty
                        // list. The ratings are keyed by player.getId(), while the URL uses the
                        // computed id.
                        listener.onRatingsLoaded(player.getId(), stats.getData() != null && stats.getData().getRatings() != null
                                ? PlayerStatsUtil.applyRoleLinks(stats.getData().getRatings(), player) : new ArrayList<PathStat>());
                    }
                }));
    }
}

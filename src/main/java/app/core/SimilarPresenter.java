/*
 * Fetches the cards most like the player held by the PlayerLoadedEvent component and hands them to
 * the view as list rows. attach stores the view and registers the screen, start shows the player
 * and sends the request, and stop unregisters and drops the view. Each callback checks the view,
 * so an answer that arrives after stop does nothing. The player's year, or the current version
 * when it has none, picks both the URL and the platform, and is stamped on any returned card that
 * lacks a year.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.mvp.player.similar.SimilarFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the similar players screen: shows the player the player page was last loaded with
 * and loads the cards most like it. An ad row follows the first six players.
 */
public class SimilarPresenter extends BaseScreen {

    private static final int PLAYERS_BEFORE_AD = 6;

    private SimilarView view;
    private SimilarApi api;

    public void attach(SimilarFragment view) {
        this.view = view;
        registerScreen();
    }

    public void start() {
        PlayerLoadedEvent event = AppServices.getComponent(PlayerLoadedEvent.class);
        PlayerInformationData player = event != null ? event.getPlayer() : null;
        if (view == null || player == null) {
            return;
        }
        view.showPlayer(player);
        loadSimilar(player);
    }

    public void stop() {
        unregisterScreen();
        view = null;
    }

    private void loadSimilar(PlayerInformationData player) {
        // Without a computed id there is nothing to query, and without a connection no request is
        // sent.
        if (player.getComputedId() == null || !checkConnectionPanel()) {
            return;
        }
        // The api is created on the first load and reused by later ones.
        if (api == null) {
            api = ApiClient3.getApi().create(SimilarApi.class);
        }
        final String year = player.getYear() != null ? player.getYear() : RenvevanUrls.getVersion();
        Disposable d = api.getSimilarPlayers(RenvevanUrls.similarUrl(year), player.getComputedId(), FbApplication.getDataController().getPlatformForSquad(year))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerInfoResponse>(true) {
                    @Override
                    public void onNext(PlayerInfoResponse response) {
                        if (view == null) {
                            return;
                        }
                        List<Countable> items = new ArrayList<>();
                        // A response with null data still reaches the view, as an empty list.
                        if (response.getData() != null) {
                            for (PlayerInformationData similar : response.getData()) {
                                if (similar.getYear() == null) {
                                    similar.setYear(year);
                                }
                                items.add(new SimilarPlayerItem(similar));
                                // The size equals 6 only right after the sixth player is added;
                                // the ad then makes it 7, so no second ad can follow. With 10
                                // players, a user without premium gets 11 rows with the ad at
                                // index 6; with 5 players, no ad is added.
                                if (items.size() == PLAYERS_BEFORE_AD && !PremiumUtils.isPremium()) {
                                    items.add(new AdListItem(view.isActive(), 0));
                                }
                            }
                        }
                        view.showSimilarPlayers(items);
                    }
                });
        disposables.add(d);
    }

    /** The ad settings changed: the ad rows follow. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdsSettingsUpdatedEvent event) {
        if (view != null) {
            view.updateVisibility();
        }
    }
}

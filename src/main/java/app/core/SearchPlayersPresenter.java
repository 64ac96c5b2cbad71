/*
 * Drives a player search screen used to pick players for price-alert notifications. search posts a
 * SearchEvent on the default EventBus, and the presenter's own subscriber resets page to 1, stores
 * the query and calls loadPlayers. loadPlayers requests one page by name on an IO thread and
 * delivers it on the main thread, replacing the list for page 1 and appending later pages.
 * loadNextPage advances the shared page field, which is also how stale responses are recognized.
 * Tapping a player opens an options dialog whose choices are forwarded as events through
 * AppServices.
 */
package app.core;

import android.os.Bundle;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.notifications.players.add_player.NotificationAddPlayerFragment;
import com.renvevan.mvp.notifications.players.add_player.dialog.NotificationPlayerOptionsDialog;
import com.renvevan.mvp.player.market_sales.MarketSalesFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPlayersPresenter extends BasePresenter {

    /**
     * Set by attachView and nulled by unregisterScreen; the network callbacks return early when it
     * is null.
     */
    private NotificationAddPlayerView view;

    /**
     * Last query and page set by SearchEvent; loadNextPage reuses the query and advances the page.
     */
    private String query;
    private int page;
    private final PlayerService playerRepo = ApiClient3.getApi().create(PlayerService.class);

    // region QUERYING
    private List<FilterParam> buildQueryItems(String query) {
        List<FilterParam> items = new ArrayList<>();
        // Only a name filter is sent, carrying the query as typed.
        items.add(new NameFilter(query));
        return items;
    }

    private List<Countable> toPlayerItems(List<SearchPlayer> players) {
        List<Countable> list = new ArrayList<>();
        // A null list yields an empty one so the view can still clear or append.
        if (players == null) return list;
        for (int i = 0; i < players.size(); i++) {
            list.add(new PlayerSearchItem(players.get(i)));
        }
        return list;
    }
    // endregion

    @Override
    public void unregisterScreen() {
        // Expands the top panel again when leaving the screen, if the activity instance exists.
        if (GlobalActivity.getInstance() != null)
            GlobalActivity.getInstance().setTopPanelCollapsed(false);
        super.unregisterScreen();
        view = null;
    }

    public void search(String query) {
        // An empty or null query clears the list right away with no request and leaves page and
        // query untouched.
        if (query == null || query.isEmpty()) {
            if (view != null) view.onItemsRemoved(new ArrayList<>());
            return;
        }
        EventBus.getDefault().post(new SearchEvent(query));
    }

    public void loadPlayers(String query, int page) {
        // Nothing is requested while no view is attached.
        if (view == null) return;
        Observable<SearchPlayersResponse> call = playerRepo.searchPlayers(
                RenvevanUrls.filteredPlayersSearchUrl(RenvevanUrls.getVersion()),
                FbApplication.getDataController().getPlayerDataYear(RenvevanUrls.getVersion()),
                ViewUtils3.toQueryString(buildQueryItems(query)),
                page
        );
        if (page == 1) requestPlayerRefresh();
        else hideSpinner();
        // If the connection check fails the Observable is built but never subscribed, so no
        // request is made.
        if (!checkConnectionPanel()) return;
        // Kept in disposables so it is disposed together with the presenter's other subscriptions.
        disposables.add(call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<SearchPlayersResponse>(false) {
                    @Override
                    public void onNext(SearchPlayersResponse response) {
                        if (view == null) return;
                        showOfflineState();
                        // A null player list becomes an empty one so the loop and the mapping
                        // below never see null.
                        if (response.getPlayers() == null)
                            response.setPlayers(new ArrayList<>());
                        for (SearchPlayer p : response.getPlayers()) {
                            // Each player is stamped with the current version as its year.
                            p.setYear(RenvevanUrls.getVersion());
                        }
                        // Reads the page field, not the parameter; a response whose page no longer
                        // matches the field belongs to an older request and is dropped.
                        if (page != SearchPlayersPresenter.this.page) return;
                        // Page 1 replaces the list; later pages append, so after a fresh search
                        // loadNextPage requests page 2 and its players go below page 1's.
                        if (SearchPlayersPresenter.this.page == 1) {
                            view.onItemsRemoved(toPlayerItems(response.getPlayers()));
                        } else {
                            view.onItemsAdded(toPlayerItems(response.getPlayers()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view == null) return;
                        showOfflineState();
                        // Any failure clears the list whatever the page, so an error on page 3
                        // empties results already shown.
                        view.onItemsRemoved(new ArrayList<>());
                    }
                })
        );
    }

    public void loadNextPage() {
        // The field is advanced before the request so the response for this page passes the
        // staleness check.
        page++;
        loadPlayers(query, page);
    }

    public void openSearch() {
        SearchPlayersRequest request = new SearchPlayersRequest();
        AppServices.register(request);
    }

    public void onPlayerClicked(SearchPlayer player) {
        if (player == null) return;
        // Logged-out users get a login prompt instead of the options dialog.
        if (!FbApplication.getDataController().isLoggedIn()) {
            showLoginRequired();
            return;
        }
        PlayerInformationData data = PlayerStatsUtil.buildPlayerRecord(player);
        // The alert is prefilled from the player's record with "Less" and its getLcPrice value.
        PlayerPriceAlert data2 = new PlayerPriceAlert(data, "Less", data.getLcPrice(), 1, true, null);
        FbApplication.getInstance().getDataStore().showOptionsDialog(data2, 441, new NotificationPlayerOptionsDialog.Listener() {
            @Override
            public void onMarketSales(PlayerInformationData playerInformationData) {
                Bundle bundle = new Bundle();
                // The serialized player record travels in the bundle under a fixed key.
                bundle.putString("MarketSalesFragment.BUNDLE.KEY.PLAYER", PlayerStatsUtil.serializeRecord(playerInformationData));
                AppServices.register(new FragmentRequest(MarketSalesFragment.class, bundle));
            }

            @Override
            public void onSave(PlayerPriceAlert data) {

            }

            @Override
            public void onDelete(PlayerPriceAlert data) {
                AppServices.register(new DeleteNotificationPlayerEvent(data));
            }

            @Override
            public void onSet(PlayerPriceAlert data) {
                AppServices.register(new SaveNotificationPlayerEvent(data));
            }
        });
    }

    public void showLoginRequired() {
        AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.notifications_have_to_login), null, FbApplication.getDataController().getString(R.string.evolution_hub_login_title)));
    }


    public void attachView(NotificationAddPlayerView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetWatchedPlayersReturnedEvent event) {
        view.onItemsChanged(toPlayerItems(event.getItems()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent event) {
        // A new search always restarts at page 1, which makes any response still pending for a
        // higher page stale.
        page = 1;
        query = event.getText();
        loadPlayers(query, page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationPlayersReturnedEvent event) {
        // Ignored unless a view is attached and NotificationAddPlayerFragment is the current
        // screen.
        if (view == null || !isCurrentActivity(NotificationAddPlayerFragment.class)) return;
        view.onCleared();
    }
}

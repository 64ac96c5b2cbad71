/*
 * Drives a screen listing a user's evolution players or watchlist players: it loads pages of
 * entries through an API client, turns them into grid items for an attached view, and sends add
 * requests for players picked in a search. Request type 871 selects the my-evolutions endpoints
 * and any other value the watchlist ones. A view must be attached and the user logged in before
 * loadPlayers fetches anything, and unregisterScreen detaches the view, which later callbacks
 * check for. Add results come back through AddPlayerObserver, which reloads and posts a change
 * event this presenter also listens for.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class EvolutionHubPlayersPresenter extends BaseScreen implements PlayerActionDialog.PlayerActionListener {

    private MyPlayersListView view;
    private EvoBuilderApi repository = ApiClient3.getApi().create(EvoBuilderApi.class);

    /**
     * Package-level accessor so AddPlayerObserver can check whether a view is still attached.
     */
    static MyPlayersListView getView(EvolutionHubPlayersPresenter presenter) {
        return presenter.view;
    }

    private void addPlayer(int operationType, SearchPlayer player) {
        // A null pick from the search is ignored, and a logged-out user gets a login prompt
        // instead of a request.
        if (player == null) return;
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getStringResource(R.string.evolution_hub_have_to_login), null, FbApplication.getDataController().getStringResource(R.string.evolution_hub_login_title)));
            return;
        }
        Observable<DataResponse> request;
        // Type 871 adds by the player's evolution path id; any other type adds to the watchlist by
        // player id, each with the URL for the player's year and the user's token.
        if (operationType == 871)
            request = repository.addToMyEvolutions(RenvevanUrls.myEvolutionsAddUrl(player.getYear()), FbApplication.getDataController().getUser().getToken(), player.getEvoPathId());
        else
            request = repository.addToWatchlist(RenvevanUrls.watchlistAddUrl(player.getYear()), FbApplication.getDataController().getUser().getToken(), player.getId());

        // requestPlayerRefresh runs before the connection check, and the request is only
        // subscribed when checkConnectionPanel returns true.
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            // Work runs on the io scheduler and results arrive on the main thread; the
            // subscription is kept in RxHelper.
            RxHelper.add(request.subscribeOn(BackgroundSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribeWith(new AddPlayerObserver(this, true, operationType, player)));
        }
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Clearing the view makes in-flight responses, reload requests and change events skip UI
        // work, since each checks for null.
        view = null;
        AppServices.register(new AnalyticsToggleEvent(false));
    }

    public void openPlayerSearch(int controllerCode, String listTitle) {
        // Controller code 631 maps to description code 264 and any other code to 559; the search
        // callback then adds the chosen player using the controller code as the operation type.
        int descriptionCode = controllerCode == 631 ? 264 : 559;
        AppServices.register(new AddPlayerEvent(descriptionCode, listTitle, (player) -> addPlayer(controllerCode, player)));
    }

    /**
     * Set even when the load is skipped for a logged-out user or a missing view.
     */
    int lastRequestType;
    public void loadPlayers(int requestType, int page) {
        lastRequestType = requestType;
        if (FbApplication.getDataController().isLoggedIn() && view != null) {
            Observable<EvoPlayersResponse> request;
            // The list URL is built from the view's title, which toPlayerItems also stamps on each
            // player as its year.
            if (requestType == 871)
                request = repository.getMyEvolutions(RenvevanUrls.myEvolutionsListUrl(view.getTitle()), FbApplication.getDataController().getUser().getToken(), page);
            else
                request = repository.getWatchlist(RenvevanUrls.watchlistListUrl(view.getTitle()), FbApplication.getDataController().getUser().getToken(), page);
            requestPlayerRefresh();
            if (checkConnectionPanel()) {
                RxHelper.add(request.subscribeOn(BackgroundSchedulers.io())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribeWith(new SafeObserver<EvoPlayersResponse>(true) {
                            @Override
                            public void onNext(EvoPlayersResponse response) {
                                if (response.getData() != null) {
                                    if (view != null) {
                                        // Page 1 replaces the shown items and any later page
                                        // appends to them.
                                        if (page == 1) {
                                            view.showItems(toPlayerItems(response.getData().getPlayers()));
                                        } else {
                                            view.appendItems(toPlayerItems(response.getData().getPlayers()));
                                        }
                                    }
                                } else {
                                    // A response without data is routed to onError as a failure.
                                    onError(new Throwable());
                                }
                            }
                        }));
            }
        }
    }

    public void attachView(MyPlayersListView view) {
        this.view = view;
        // The view is stored first, so change events received after registering find it attached.
        super.registerEventBus();
    }

    /**
     * Returns an empty list when no view is attached or the entries are null.
     */
    protected List<Countable> toPlayerItems(List<HubPlayerEntry> playerEntries) {
        List<Countable> playerItems = new ArrayList<>();
        if (view != null && playerEntries != null) {
            for (int i = 0; i < playerEntries.size(); i++) {
                SearchPlayer player = playerEntries.get(i).getPlayer();
                // Each player object is changed in place to carry the view's title as its year.
                player.setYear(view.getTitle());
                // Status 0 picks layout id 270 and any other status 996; the status is also passed
                // into the grid item.
                int layoutId = playerEntries.get(i).getStatus() == 0 ? 270 : 996;
                playerItems.add(new EvolutionPlayerGridItem(player, playerEntries.get(i).getStatus(), layoutId, 2, this));
            }
        }
        return playerItems;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onSelectEvolution(String evoTitle) {
        if (view != null)
            view.showMessage(evoTitle);
    }

    @Override
    public void onClear() {
        if (view != null)
            loadPlayers(view.getItemCount(), 1);
    }

    @Override
    public void onRemovePlayer(String evoTitle) {

    }

    @Override
    public void onAddPlayer(String evoTitle) {

    }

    /**
     * Delivered on the main thread, so the view can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvoHubPlayersChangedEvent event) {
        // Reloads only when a view is attached and already shows items.
        if (view != null && !view.isEmpty()) {
            loadPlayers(view.getItemCount(), 1);
        }
    }
}

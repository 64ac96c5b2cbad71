/*
 * Presenter for a favourites list that keeps the current players, shows them as rows and refreshes
 * their prices from a server. attach registers for events and stores the view. It then loads the
 * stored FavoritesUpdatedEvent list if that list is non-empty, or the FavoritesReturnedEvent list
 * otherwise. Each load or update calls fetchRivals, which removes the stored update event and
 * requests lowest prices for the players' ids. On reply it merges the prices into the players,
 * saves them to preferences and redraws. Redrawn rows keep the ids of earlier rows for the same
 * resource id.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class RivalsListPresenter extends BaseScreen {
    private PlayerRepository ecService;
    /**
     * The current favourites. Loading, price merging, search and swapping all use this list, and
     * each update event replaces it.
     */
    private List<PlayerInformationData> players;
    private FavoritesListView view;
    /**
     * Rows from the latest buildRows call, which attachRival reads to carry ids over to the new
     * rows.
     */
    private List<ListItem> rivalsList;

    public RivalsListPresenter() {
        // Service created once for each presenter from the shared API client.
        this.ecService = ApiClient3.getApi().create(PlayerRepository.class);
    }

    /**
     * True only when both rows have a player with a non-null resource id and those two ids are
     * equal.
     */
    private boolean isSamePlayer(RivalRow left, RivalRow right) {
        return left != null && left.getPlayer() != null && left.getPlayer().getResourceId() != null
                && right != null && right.getPlayer() != null && right.getPlayer().getResourceId() != null
                && left.getPlayer().getResourceId().equals(right.getPlayer().getResourceId());
    }

    private void loadCached() {
        FavoritesUpdatedEvent updatedEvent = AppServices.getComponent(FavoritesUpdatedEvent.class);
        // A non-empty updated list is stored in players, prices are requested and its rows are
        // shown; an empty one falls through.
        if (updatedEvent != null && updatedEvent.getPlayerList() != null && updatedEvent.getPlayerList().size() > 0) {
            this.players = updatedEvent.getPlayerList();
            this.fetchRivals();
            this.view.showFavorites(this.buildRows(this.players));
        } else {
            FavoritesReturnedEvent returnedEvent = AppServices.getComponent(FavoritesReturnedEvent.class);
            // The returned list is used even when it is empty, which clears the shown rows.
            if (returnedEvent != null && returnedEvent.getPlayerList() != null) {
                this.players = returnedEvent.getPlayerList();
                this.fetchRivals();
                this.view.showFavorites(this.buildRows(this.players));
            }

        }
    }

    private String joinIds(List<String> playerIdList) {
        // Example: ["12", "7", "30"] gives "12,7,30", and a null or empty list gives "".
        String joined = "";
        if (playerIdList != null && playerIdList.size() != 0) {
            for (int index = 0; index < playerIdList.size() - 1; ++index) {
                joined = joined + playerIdList.get(index) + ",";
            }

            joined = joined + playerIdList.get(playerIdList.size() - 1);
            return joined;
        } else {
            return "";
        }
    }

    // Pops the child fragment back stack when it has entries.
    private boolean popChildFragment() {
        if (this.view == null) {
            return false;
        } else if (this.view.getChildFragmentManager().getBackStackEntryCount() > 0) {
            this.view.getChildFragmentManager().popBackStack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies the id of the first earlier row with the same resource id, so a redrawn row keeps its
     * identity. With no match the new row keeps the id its constructor gave it.
     */
    private void attachRival(final RivalRow row) {
        if (this.rivalsList != null) {
            for (ListItem item : this.rivalsList) {
                if (item instanceof RivalRow && this.isSamePlayer((RivalRow) item, row)) {
                    row.setId(((RivalRow) item).getId());
                    break;
                }
            }

        }
    }

    private void applyUpdates(List<PriceUpdate> updates) {
        // Each player is matched to the first update whose resource key equals the player's
        // computed id, ignoring case. Null fields in an update leave the player's value unchanged.
        for (PlayerInformationData player : this.players) {
            for (PriceUpdate update : updates) {
                if (update.getResourceKey().equalsIgnoreCase(player.getComputedId())) {

                    // The last-checked time also sets the updated-on time.
                    if (update.getLastChecked() != null) {
                        player.setLastChecked(update.getLastChecked());
                        player.setUpdatedOn(update.getLastChecked());
                    }

                    if (update.getLcPrice() != null) {
                        player.setLcPrice(update.getLcPrice());
                    }

                    if (update.getLcPrice2() != null) {
                        player.setLcPrice2(update.getLcPrice2());
                    }

                    if (update.getLcPrice3() != null) {
                        player.setLcPrice3(update.getLcPrice3());
                    }
                    break;
                }
            }
        }

        // The list is saved even when no update matched, and before the redraw. A detached view
        // skips only the redraw.
        PreferencesManager.setFavorites(this.players);
        if (this.view != null) this.view.showFavorites(this.buildRows(this.players));
    }

    /**
     * A null list yields empty rows. Every call replaces rivalsList, including calls for filtered
     * search results, so later id matching sees only the rows shown last.
     */
    private List<ListItem> buildRows(List<PlayerInformationData> players) {
        List<ListItem> rows = new ArrayList<>();
        if (players == null) {
            return rows;
        }

        for (PlayerInformationData player : players) {
            RivalRow row = new RivalRow(player, 428);
            attachRival(row);
            rows.add(row);
        }

        rivalsList = rows;
        return rows;
    }

    @Override
    public void unregisterScreen() {
        // The view is dropped after unregistering, and handlers that check it then do nothing.
        super.unregisterScreen();
        this.view = null;
    }

    public boolean handleBack() {
        return this.popChildFragment();
    }

    public void onPageChanged(int page) {
    }


    public void fetchRivals() {
        if (this.players != null) {
            if (this.players.size() != 0) {
                // The stored update event is removed before the request, so a later loadCached
                // falls back to the returned event.
                AppServices.removeStickyEvent(FavoritesUpdatedEvent.class);
                ArrayList<String> ids = new ArrayList<>();

                for (PlayerInformationData player : this.players) {
                    // Players without a computed id are left out of the request but are still
                    // shown.
                    if (player != null && player.getComputedId() != null) {
                        ids.add(player.getComputedId());
                    }
                }

                String version = RenvevanUrls.getVersion();
                PlayerRepository repository = this.ecService;

                // The request sends the versioned lowest-prices URL, the ids joined with commas
                // and the platform for the current year.
                Observable stream = repository.fetchPrices(
                        RenvevanUrls.playersLowestPricesUrl(version),
                        joinIds(ids),
                        FbApplication.getDataController().getPlatformForCurrentYear()
                );

                // No request is made when checkConnectionPanel returns false.
                if (this.checkConnectionPanel()) {
                    // The network call runs on the IO scheduler and the reply is handled on the
                    // main thread, where applyUpdates touches the view.
                    Disposable disposable = (Disposable) stream
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new SafeObserver<PriceUpdateResponse>(false) {
                                @Override
                                public void onNext(PriceUpdateResponse response) {
                                    if (response != null && response.getUpdates() != null) {
                                        RivalsListPresenter.this.applyUpdates(response.getUpdates());
                                    }
                                }
                            });

                    RxHelper.track(disposable);
                }

            }
        }
    }

    public void attach(FavoritesListView view) {
        super.registerEventBus();
        this.view = view;
        // loadCached needs the view set just above, because it draws rows at once.
        this.loadCached();
    }

    public void onRowAction(int rowIndex, int actionType) {
        AppServices.register(new RowActionEvent(rowIndex, actionType));
    }

    public void requestDetails(PlayerInformationData player) {
        AppServices.register(new PlayerDetailsEvent(player));
    }



    @Subscribe
    public void onEvent(FavoritesUpdatedEvent event) {
        // Unlike loadCached, this handler accepts an empty list from the event, and that list
        // replaces players.
        if (event != null && event.getPlayerList() != null) {
            this.players = event.getPlayerList();
            this.fetchRivals();
            this.view.showFavorites(this.buildRows(this.players));
        }
    }

    /**
     * A search typed on the favourites screen redraws the rows of the players whose name contains
     * it; an empty query shows them all.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchQueryEvent event) {
        if (this.view == null || this.players == null) {
            return;
        }
        // Example: the query " Ron " becomes "ron" and matches "Ronaldo". A null query shows every
        // player.
        String query = event.getQuery() != null ? event.getQuery().trim().toLowerCase() : "";
        List<PlayerInformationData> matching = new ArrayList<>();
        for (PlayerInformationData player : this.players) {
            String name = player.getName();
            if (query.isEmpty() || (name != null && name.toLowerCase().contains(query))) {
                matching.add(player);
            }
        }
        this.view.showFavorites(this.buildRows(matching));
    }

    /**
     * A row's header was tapped: the row switches between its short and full layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageIndexEvent event) {
        if (this.view != null) {
            this.view.toggleItemMode(event.getIndex());
        }
    }

    /**
     * A favourite's card was tapped: its player page opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerInfoEvent event) {
        PlayerInformationData player = event.getPlayer();
        if (this.view != null && player != null) {
            FbApplication.getInstance().getDataStore().openPlayer(player.getComputedId(), player.getYear());
        }
    }

    /**
     * The user dragged a favourite from one row to another: the stored order follows.
     */
    public void swapFavorites(int from, int to) {
        // Both indices must lie inside the list, or nothing changes. The swap changes players in
        // place and is saved at once, but the rows are not redrawn here.
        if (this.players != null && from >= 0 && to >= 0 && from < this.players.size() && to < this.players.size()) {
            Collections.swap(this.players, from, to);
            PreferencesManager.setFavorites(this.players);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        this.view.refreshList();
    }

}

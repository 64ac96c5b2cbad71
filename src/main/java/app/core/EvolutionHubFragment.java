/*
 * Drives the evolution hub screen. It fetches the hub for the presenter's year and turns the reply
 * into squad, evolution and watchlist rows. It also sends add-to-evolution and add-to-watchlist
 * requests for players chosen through a picker event. Network calls run on the IO scheduler and
 * deliver results on the main thread to observers that write back through the presenter. The
 * presenter is the shared state: setPresenter sets it, unregisterScreen clears it, and many
 * methods return early while it is null.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class EvolutionHubFragment extends BaseScreen {

    /**
     * Receives the built lists and supplies the year used for URLs and for stamping players; null
     * before setPresenter and after unregisterScreen.
     */
    private HubView presenter;
    /**
     * Created from ApiClient3.getApi() when the fragment instance is constructed, and reused for
     * every request.
     */
    private EvoBuilderApi hubService = ApiClient3.getApi().create(EvoBuilderApi.class);

    /**
     * Gives the observers access to the current presenter
     */
    static HubView getPresenter(EvolutionHubFragment hub) {
        return hub.presenter;
    }

    /**
     * Adds the given player for evolution
     */
    private void addEvolutionPlayer(SearchPlayer player) {
        if (player == null) {
            return;
        }
        // The URL follows the player's own year, and the request carries the evolution path id
        // rather than the player id, plus the current session token.
        Observable<DataResponse> response = hubService.addEvolutionPlayer(RenvevanUrls.addEvolutionPlayerUrl(player.getYear()), FbApplication.getInstance().getUserSession().getToken(), player.getEvoPathId());
        // Runs before the connection check, so it is called even when no request ends up
        // subscribed.
        requestPlayerRefresh();
        // Subscribed only when checkConnectionPanel returns true; AddEvolutionPlayerObserver
        // receives the reply on the main thread.
        if (checkConnectionPanel()) {
            RxHelper.add(response.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new AddEvolutionPlayerObserver(this, true, player)));
        }
    }



    /**
     * Adds the selected player to watchlist
     */
    private void addWatchlistPlayer(SearchPlayer player) {
        if (player == null) {
            return;
        }
        // Same flow as addEvolutionPlayer, but this request sends player.getId(), and
        // AddWatchlistObserver reloads the hub on success.
        Observable<DataResponse> response = hubService.addWatchlistPlayer(RenvevanUrls.addWatchlistPlayerUrl(player.getYear()), FbApplication.getInstance().getUserSession().getToken(), player.getId());
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            RxHelper.add(response.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new AddWatchlistObserver(this, true, player)));
        }
    }




    /**
     * Clears the presenter when the view is unregistered
     */
    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Cleared after the superclass call, so later replies and events find no presenter and
        // skip their UI updates.
        presenter = null;
    }

    /**
     * Show popup for adding a new player
     */
    public void selectPlayerForEvolution() {
        if (!FbApplication.getInstance().isLoggedIn()) {
            AppServices.post(new ShowLoginEvent(
                    FbApplication.getInstance().getResString(R.string.evolution_hub_have_to_login),
                    null, FbApplication.getInstance().getResString(R.string.evolution_hub_login_title)));
            return;
        }
        // A logged-out user gets a login prompt above, but a missing presenter silently does
        // nothing.
        if (presenter == null) {
            return;
        }
        // The picker gets the hub's year and a callback; the chosen player flows into
        // addEvolutionPlayer, which ignores null.
        AppServices.post(new AddPlayerEvent(
                559,
                presenter.getYear(), player -> addEvolutionPlayer(player)));

    }

    /**
     * Show popup for adding a new player
     */
    public void selectPlayerForWatchlist() {
        if (!FbApplication.getInstance().isLoggedIn()) {
            AppServices.post(new ShowLoginEvent(
                    FbApplication.getInstance().getResString(R.string.evolution_hub_have_to_login),
                    null, FbApplication.getInstance().getResString(R.string.evolution_hub_login_title)));
            return;
        }
        if (presenter == null) {
            return;
        }
        // Same as selectPlayerForEvolution, except the chosen player is routed to
        // addWatchlistPlayer.
        AppServices.post(new AddPlayerEvent(
                264,
                presenter.getYear(), player -> addWatchlistPlayer(player)));

    }

    /**
     * Reloads all the data in the Evolution Hub
     */
    public void refreshHub() {
        // Unlike the select methods, a logged-out user gets no prompt here; no request is made and
        // the current lists stay as they are.
        if (!FbApplication.getInstance().isLoggedIn()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        // The URL is built from the presenter's year at the moment of the call.
        Observable<DataEnvelope> hubRefresh = hubService.getEvolutionHub(RenvevanUrls.evolutionHubUrl(presenter.getYear()), FbApplication.getInstance().getUserSession().getToken());
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            RxHelper.add(hubRefresh
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new SafeObserver<DataEnvelope>(true) {
                                @Override
                                public void onNext(DataEnvelope d) {
                                    if (d.getData() != null) {
                                        // Checked again because the reply arrives asynchronously,
                                        // and unregisterScreen may have cleared the presenter in
                                        // the meantime.
                                        if (presenter == null){
                                            return;
                                        }
                                        // Evolution upgrades become the squad rows; each build
                                        // method stamps its players with the same year.
                                        presenter.setSquadItems(buildSquadItems(d.getData().getEvolutionUpgrades()));
                                        presenter.setEvolutionItems(buildEvolutionItems(d.getData().getEvolutionPlayers()));
                                        presenter.setWatchlistItems(buildWatchlistItems(d.getData().getWatchList()));
                                    } else {
                                        // A reply without data is handed to this observer's
                                        // onError with a plain Throwable.
                                        onError(new Throwable());
                                    }
                                }
                            }));
        }

    }

    /**
     * Clears all lists of the hub
     */
    public void clearHub() {
        if (presenter == null) {
            return;
        }
        // Passing null yields an empty squad list, and evolution and watchlist lists that each
        // hold only a footer with its progress flag false.
        presenter.setSquadItems(buildSquadItems(null));
        presenter.setEvolutionItems(buildEvolutionItems(null));
        presenter.setWatchlistItems(buildWatchlistItems(null));
    }

    /**
     * Opens the user's upgrades for the hub's year; the row's upgrade id is not needed for that.
     */
    public void onUpgradeClicked(String upgradeId) {
        if (presenter == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().openMyUpgrades(presenter.getYear());
    }

    /**
     * Show the login popup
     */
    public void showLoginPrompt() {
        AppServices.post(new ShowLoginEvent(
                FbApplication.getInstance().getResString(R.string.evolution_hub_have_to_login),
                null, FbApplication.getInstance().getResString(R.string.evolution_hub_login_title)));
    }

    /**
     * Open the details screen for a given player
     */
    public void openPlayerDetails(SearchPlayer player) {
        if (player == null) {
            return;
        }
        // Forwards the player's evolution flag, name, id and year to the navigator's openPlayer.
        FbApplication.getApp().getNavigator().openPlayer(928, player.isEvolution(), player.getPlayerName(), player.getId(), player.getYear());
    }

    /**
     * Set the presenter for this fragment
     */
    public void setPresenter(HubView presenter) {
        this.presenter = presenter;
        // The presenter is set before registerEventBus, so the onEvent handlers, which do nothing
        // while it is null, already see it.
        super.registerEventBus();
    }

    /**
     * Builds up to 12 evolution items followed by a footer item
     */
    protected List<Countable> buildEvolutionItems(List<HubPlayerEntry> evolutionList) {

        List<Countable> evolutionItems = new ArrayList<>();
        // Without a presenter there is no year to stamp, so the result is empty with no footer,
        // unlike the null-list case.
        if (presenter == null) {
            return evolutionItems;
        }
        boolean hasProgress = false;
        if (evolutionList != null) {
            for (int i = 0; i < evolutionList.size(); i++) {
                SearchPlayer evolutionPlayer = evolutionList.get(i).getPlayer();
                // Writes the hub's year into each player object taken from an entry, so
                // openPlayerDetails and the add requests use that year.
                evolutionPlayer.setYear(presenter.getYear());
                // A single kept entry with progress above zero turns the flag on for every row and
                // for the footer.
                if(evolutionList.get(i).getProgress() > 0){
                    hasProgress = true;
                }
                evolutionItems.add(new EvolutionPlayerItem(evolutionPlayer, evolutionList.get(i).getProgress(), false));
                // Caps the list at 12 rows: with 15 entries where only the 14th has progress, the
                // loop stops after the 12th, so hasProgress stays false and 13 items are returned.
                if (evolutionItems.size() == 12) {
                    break;
                }
            }
        }
        // Applied after the loop, because the flag is only known once all kept entries have been
        // seen.
        for (Countable countable : evolutionItems){
            if (countable instanceof EvolutionPlayerItem){
                ((EvolutionPlayerItem) countable).setHasProgress(hasProgress);
            }
        }
        // Appended whenever a presenter exists, so a null or empty input still returns one item.
        EvolutionFooterItem item = new EvolutionFooterItem(hasProgress);
        evolutionItems.add(item);
        return evolutionItems;
    }

    /**
     * Builds up to 6 upgrade items
     */
    protected List<Countable> buildSquadItems(List<EvolutionDetails> squadList) {

        List<Countable> squadItems = new ArrayList<>();
        // A null list or a missing presenter returns an empty list; squad rows get no footer.
        if (squadList != null && presenter != null) {
            for (int i = 0; i < squadList.size(); i++) {
                UpgradeItem upgradeItem = new UpgradeItem();
                // Either side of an upgrade may be missing; it is then stored as null and the row
                // is kept rather than skipped.
                if (squadList.get(i).getFromPlayer() != null) {
                    SearchPlayer squadPlayer = squadList.get(i).getFromPlayer().getPlayer();
                    squadPlayer.setYear(presenter.getYear());
                    upgradeItem.setFromPlayer(squadPlayer);
                } else {
                    upgradeItem.setFromPlayer(null);
                }



                if (squadList.get(i).getToPlayer() != null) {
                    SearchPlayer squadTarget = squadList.get(i).getToPlayer().getPlayer();
                    squadTarget.setYear(presenter.getYear());
                    upgradeItem.setToPlayer(squadTarget);
                } else {
                    upgradeItem.setToPlayer(null);
                }
                // The remaining fields are copied unchanged from the details.
                upgradeItem.setEvoName(squadList.get(i).getEvoName());
                upgradeItem.setMoreEvolutionsNeeded(squadList.get(i).getMoreEvolutionsNeeded());
                upgradeItem.setOtherEligiblePaths(squadList.get(i).getOtherEligiblePaths());
                upgradeItem.setIsNew(squadList.get(i).getIsNew());
                squadItems.add(upgradeItem);
                // Caps the list at 6 rows: with 8 details, only the first 6 become rows.
                if (squadItems.size() == 6) {
                    break;
                }
            }
        }
        return squadItems;
    }

    /**
     * Builds up to 12 watchlist items followed by a footer item
     */
    protected List<Countable> buildWatchlistItems(List<HubPlayerEntry> watchlist) {

        List<Countable> watchlistItems = new ArrayList<>();
        if (presenter == null) {
            return watchlistItems;
        }        boolean hasProgress = false;
        // Mirrors buildEvolutionItems, with the same 12-row cap and progress rule, but ends with a
        // WatchlistFooterItem.
        if (watchlist != null) {
            for (int i = 0; i < watchlist.size(); i++) {
                SearchPlayer watchlistPlayer = watchlist.get(i).getPlayer();
                watchlistPlayer.setYear(presenter.getYear());
                if(watchlist.get(i).getProgress() > 0){
                    hasProgress = true;
                }
                watchlistItems.add(new EvolutionPlayerItem(watchlistPlayer, watchlist.get(i).getProgress(), false));
                if (watchlistItems.size() == 12) {
                    break;
                }
            }
        }
        for (Countable countable : watchlistItems){
            if (countable instanceof EvolutionPlayerItem){
                ((EvolutionPlayerItem) countable).setHasProgress(hasProgress);
            }
        }
        // For a null watchlist this is the only item, with hasProgress false.
        WatchlistFooterItem footerItem = new WatchlistFooterItem(hasProgress);
        watchlistItems.add(footerItem);
        return watchlistItems;
    }

    /**
     * Updates the page if the player changes
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateChangedEvent event) {
        // Passes the event's value to the presenter before reloading; refreshHub returns early if
        // the user is now logged out, so the lists are left untouched.
        if (presenter != null) {
            presenter.setValue(event.getValue());
            refreshHub();
        }
    }

    /**
     * Refreshes the hub when this event arrives
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HubRefreshEvent event) {
        // refreshHub repeats this presenter check and also requires a logged-in user.
        if (presenter != null) {
            refreshHub();
        }
    }

}

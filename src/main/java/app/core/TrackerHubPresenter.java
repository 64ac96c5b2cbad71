/*
 * Each load method fills one of the view's three lists. loadVersions builds rows at once from the
 * cards the app carries. loadUpgrades and loadRecentPlayers share load, which asks for the first
 * page of a URL with no filters and, on the main thread, turns each player into a row of one kind
 * or the other. The view is held from attachView until unregisterScreen, and every result is
 * dropped while it is null; destroy does nothing but unregisterScreen.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Presenter of the tracker hub: the tab shown, and on the hub page the card versions to filter
 * by, the latest upgrades and the recently tracked players.
 */
public class TrackerHubPresenter extends BasePresenter {

    @Getter
    @Setter
    private int selectedTab;

    private TrackerHubView view;
    private final FilterService filterService = ApiClient3.getApi().create(FilterService.class);

    public void attachView(TrackerHubView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // The view is cleared after the base class unregisters, so replies that arrive later find
        // it null and stop.
        view = null;
    }

    public void destroy() {
        unregisterScreen();
    }

    /**
     * The card versions of the current version, from the cards the app carries.
     */
    public void loadVersions() {
        if (view == null) return;
        List<Countable> items = new ArrayList<>();
        // Only the cards of the current version are listed; when there are none, the view still
        // gets an empty list.
        List<CardItem> cards = ResourceLoader2.getInstance(FbApplication.getInstance()).getCardsForCategory(RenvevanUrls.getVersion());
        if (cards != null) {
            for (CardItem card : cards) {
                Integer id = ViewUtils3.parseIntOrZero(card.getId());
                items.add(new TrackerRaretypeItem(new CardInfo(id, card.getName(), card.getImage())));
            }
        }
        view.onItemsAdded(items);
    }

    public void loadUpgrades() {
        load(RenvevanUrls.trackerUpgradesUrl(RenvevanUrls.getVersion()), false);
    }

    public void loadRecentPlayers() {
        load(RenvevanUrls.trackerPlayersUrl(RenvevanUrls.getVersion()), true);
    }

    private void load(String url, final boolean players) {
        // The empty map means no filters, and the page is always 1, so only the first page of
        // either list is ever shown.
        Observable<SearchResponse> request = filterService.getPlayers(url, new HashMap<String, String>(), 1);
        // The request is built first but subscribed only when the connection check passes;
        // otherwise nothing is loaded and the view is not called.
        if (checkConnectionPanel()) {
            RxHelper.subscribe(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SearchResponse>(false) {
                @Override
                public void onNext(SearchResponse response) {
                    if (view == null || response.getData() == null || response.getData().getPlayers() == null) return;
                    List<Countable> items = new ArrayList<>();
                    for (TrackerPlayer player : response.getData().getPlayers()) {
                        // The flag picks the row type: recent players become tracker player rows,
                        // and upgrades become player list rows built with false.
                        items.add(players ? new TrackerPlayerItem(player) : new core.PlayerListItem(player, false));
                    }
                    // The flag also picks the target: players go to onItemsUpdated and upgrades to
                    // onItemsRemoved, which the view treats as its two lists.
                    if (players) {
                        view.onItemsUpdated(items);
                    } else {
                        view.onItemsRemoved(items);
                    }
                }
            }));
        }
    }
}

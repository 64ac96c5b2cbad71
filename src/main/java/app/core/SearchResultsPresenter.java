/*
 * Presenter that links a search-results view to price updates over the event bus. attachView
 * registers it on the bus and stores the view. submitPlayers shows loading and hands
 * AppServices.register a PlayerIdsEvent made from the current screen year and the joined card ids.
 * When a PricesUpdatedEvent arrives on the main thread, each listed player that has a price is
 * updated and its row is rebuilt, then loading is hidden. unregisterScreen drops the view, so
 * later events are ignored.
 */
package app.core;

import org.greenrobot.eventbus.Subscribe;
import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

import core.SearchResultsView;

import org.greenrobot.eventbus.ThreadMode;

public class SearchResultsPresenter extends BaseScreen {

    private SearchResultsView view;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void submitPlayers(List<SearchPlayer> searchPlayers) {
        // With a null or empty list, nothing is shown and no event is sent.
        if (searchPlayers == null || searchPlayers.isEmpty()) {
            return;
        }
        view.showLoading();

        AppServices.register(new PlayerIdsEvent(FbApplication.getInstance().getCurrentScreenYear(), ChemistryHelper.joinCardIds(searchPlayers)));
    }

    public void attachView(SearchResultsView view) {
        super.registerEventBus();
        this.view = view;
    }

    /**
     * Null players are skipped. Both price trends are cleared before each player is wrapped, using
     * the same row flags that onEvent uses when it rebuilds a row.
     */
    public List<Countable> buildItems(List<SearchPlayer> players) {
        List<Countable> playersList = new ArrayList<>();
        if (players != null) {
            for (SearchPlayer player : players) {
                if (player == null) {
                    continue;
                }
                player.setPc_PriceTrend(null);
                player.setPs_PriceTrend(null);
                playersList.add(new SearchPlayerItem(player, false, null, true, true));
            }
        }
        return playersList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PricesUpdatedEvent event) {
        // The view is null before attachView and after unregisterScreen, and in both cases the
        // event is ignored.
        if (view == null) {
            return;
        }
        List<SearchPlayer> players = view.getPlayers();
        if (players == null) {
            return;
        }
        // The index is used so updateItem targets the same position as in the view's list. Rows
        // without a price are left as they are.
        for (int i = 0; i < players.size(); i++) {
            SearchPlayer player = players.get(i);
            if (player == null) {
                continue;
            }
            PlayerPrice price = event.getPrice(player.getId());
            if (price == null) {
                continue;
            }
            player.setPrice(price);
            view.updateItem(i, new SearchPlayerItem(player, false, null, true, true));
        }
        // Loading is hidden even when no player matched a price.
        view.hideLoading2();
    }

}

/*
 * Presenter that fills an attached view with imported players. On attach it uses a
 * UserImportReturnedEvent already held in AppServices, and it repeats this for each such event
 * posted on the bus, delivered on the main thread. Each PlayerSearchResult becomes an
 * ImportTopGamesItem.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SquadListPresenter extends BaseScreen {
    private ImportTopGamesView view;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        this.view = null;
    }

    public void attachView(ImportTopGamesView view) {
        this.view = view;
        super.registerEventBus();
        UserImportReturnedEvent event = AppServices.getComponent(UserImportReturnedEvent.class);
        // Covers an import that finished before the view attached; the bus is registered first, so
        // later events also arrive.
        if (event != null) {
            updatePlayers(event);
        }
    }

    private void updatePlayers(UserImportReturnedEvent event) {
        if (event.getResponse() != null && event.getResponse().getPlayers() != null) {
            this.view.showPlayers(toPlayerItems(event.getResponse().getPlayers()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserImportReturnedEvent event) {
        updatePlayers(event);
    }

    protected List<ImportTopGamesItem> toPlayerItems(List<PlayerSearchResult> players) {
        List<ImportTopGamesItem> itemList = new ArrayList<>();
        // A null list yields an empty list rather than null.
        if (players != null) {
            for (PlayerSearchResult search : players) {
                itemList.add(new ImportTopGamesItem(search));
            }
        }
        return itemList;
    }
}

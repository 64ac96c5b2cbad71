/*
 * Asks for pinned entries by passing a request event to AppServices.register. When a
 * PinnedItemsEvent arrives on the main thread, it wraps each entry in a WatchedSquadItem and hands
 * the list to the view. attachView must run before any response arrives, and unregisterScreen
 * clears the view.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PlayersPresenter extends BasePresenter {

    private PinnedItemsView view;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void requestData() {
        AppServices.register(new PinnedItemsRequestEvent());
    }

    public void attachView(PinnedItemsView view) {
        this.view = view;
        super.registerEventBus();
    }

    protected List<WatchedSquadItem> mapItems(List<PinnedEntry> input) {
        List<WatchedSquadItem> items = new ArrayList<>();
        // A null entry list yields an empty item list rather than failing.
        if (input != null) {
            for (PinnedEntry item : input) {
                items.add(new WatchedSquadItem(item));
            }
        }
        return items;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PinnedItemsEvent event) {
        view.showItems(mapItems(event.getEntries()));
    }

}

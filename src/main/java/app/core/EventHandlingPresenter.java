/*
 * Loads player price alerts and hands them to an attached PlayersView as notification items that
 * carry the price seen last time. attachView stores the view and registers on the event bus.
 * postRefreshEvent asks for the list by posting GetNotificationPlayersEvent, and result and
 * removal events then arrive on the main thread. Each of those handlers clears the selection flag
 * on the incoming alerts, wraps them as NotificationItems, merges them with prices kept in
 * PreferencesManager and passes them to the view. unregisterScreen drops the view reference, and a
 * HomeRefreshEvent starts a fresh request.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class EventHandlingPresenter extends BaseScreen {
    private PlayersView view;
    private PlayerService repository;

    public EventHandlingPresenter() {
        repository = ApiClient3.getApi().create(PlayerService.class);
    }

    // restores the stored prices on the items, then stores the current ones
    private List<NotificationItem> mergeLocalRecords(List<NotificationItem> items) {
        List<PlayerPriceNotification> localStoredItems = PreferencesManager.getNotificationPlayerPrices();
        if (items != null && items.size() != 0) {
            List<PlayerPriceNotification> localItemNewArray = new ArrayList<>();

            for (NotificationItem item : items) {
                if (item != null && item.getData() != null) {
                    String price = findValueByKey(localStoredItems, item.getData().getId());
                    item.setPreviousPrice(price);
                    localItemNewArray.add(new PlayerPriceNotification(item.getData().getId(), item.getData().getPlayer().getPrice()));
                }
            }

            PreferencesManager.saveNotificationPlayerPrices(localItemNewArray);
        }

        return items;
    }

    /**
     * Linear scan returning the price of the first record whose id equals the given one; null for
     * a null or empty list or when nothing matches.
     */
    private String findValueByKey(List<PlayerPriceNotification> items, String id) {
        if (items == null || items.size() == 0) {
            return null;
        }
        for (PlayerPriceNotification record : items) {
            if (record.getId() != null && record.getId().equals(id)) {
                return record.getPrice();
            }
        }
        return null;
    }

    /**
     * A null list gives an empty result, so callers always get a list back.
     */
    private List<NotificationItem> toItems(List<PlayerPriceAlert> items) {
        List<NotificationItem> resultList = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                resultList.add(new NotificationItem(items.get(i)));
            }
        }
        return resultList;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void postRefreshEvent() {
        AppServices.register(new GetNotificationPlayersEvent());
    }

    public void attachView(PlayersView view) {
        this.view = view;
        // The view is set before registering, so events delivered after registration find a view.
        super.registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationPlayersReturnedEvent event) {
        if (event.getPlayers() != null) {
            for (PlayerPriceAlert item : event.getPlayers()) {
                item.setSelected(false);
            }
        }
        // Builds a new list holding the wrapped alerts, which the merge then fills with previous
        // prices.
        List<NotificationItem> items = new ArrayList<>(toItems(event.getPlayers()));


        // The return value is not needed because the items are updated in place.
        mergeLocalRecords(items);

        view.showPlayers(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationPlayersChangedEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationPlayerWasRemovedEvent event) {
        // Ignores removals that arrive after unregisterScreen has cleared the view.
        if (view == null) {
            return;
        }
        if (event.getNewPlayers() != null) {
            for (PlayerPriceAlert item : event.getNewPlayers()) {
                item.setSelected(false);
            }
        }
        List<NotificationItem> items = new ArrayList<>(toItems(event.getNewPlayers()));


        mergeLocalRecords(items);

        view.onNotificationChanged(items, event.getRemovedPlayer());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        postRefreshEvent();
    }

}

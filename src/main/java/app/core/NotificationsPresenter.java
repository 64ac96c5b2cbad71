/*
 * Drives a notifications view through event-bus messages. loadData posts a
 * GetNotificationMarketsEvent, and a HomeEventsEvent's notifications are wrapped as
 * NotificationMarketItem rows and shown. A removal event re-renders the remaining markets. A
 * FilterPickedEvent edits the market held in the shared SaveNotificationMarketItemEvent component:
 * the picked text is translated and split into direction and percentage, those values are written
 * into that market, and the market is posted for saving. attach must run before a HomeEventsEvent
 * is handled, because that handler uses the view without a null check.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class NotificationsPresenter extends BaseScreen {

    private NotificationsView view;

    /**
     * Finds the value in notification_market_types and returns the entry at the same index of
     * notification_market_types_ml. For example, a match at index 2 returns translated entry 2. If
     * the value is not found, or the arrays differ in length, the value comes back unchanged.
     */
    private String translateMarketType(String filterValue) {
        String[] options = FbApplication.getDataController().getStringArrayResource(R.array.notification_market_types);
        String[] translatedOptions = FbApplication.getDataController().getStringArrayResource(R.array.notification_market_types_ml);

        if (options.length != translatedOptions.length) {
            return filterValue;
        }

        int idx = -1;
        for (int i = 0; i < options.length; i++) {
            if (options[i].equals(filterValue)) {
                idx = i;
                break;
            }
        }

        if (idx == -1) return filterValue;

        return translatedOptions[idx];
    }

    /**
     * A text that begins with the localized fallen label becomes "lower", and one that begins with
     * the risen label becomes "higher". The fallen check runs first, and any other text is
     * returned as is.
     */
    private String normalizeMarketDirection(String item) {
        String lowerCaseName = FbApplication.getDataController().getStringResource(R.string.notifications_market_fallen_ml);
        String greaterCaseName = FbApplication.getDataController().getStringResource(R.string.notifications_market_risen_ml);

        if (item.startsWith(lowerCaseName)) return "lower";
        if (item.startsWith(greaterCaseName)) return "higher";
        return item;
    }

    private List<NotificationMarketItem> toItems(List<MarketNotification> notifications) {
        List<NotificationMarketItem> result = new ArrayList<>();
        // A null list yields an empty list rather than null.
        if (notifications != null) {
            for (int i = 0; i < notifications.size(); i++) {
                result.add(new NotificationMarketItem(notifications.get(i)));
            }
        }
        return result;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        this.view = null;
    }

    public void loadData() {
        AppServices.register(new GetNotificationMarketsEvent());
    }

    public void attach(NotificationsView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeEventsEvent event) {
        view.showNotifications(toItems(event.getNotifications()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterPickedEvent event) {
        SaveNotificationMarketItemEvent componentEvent = AppServices.getComponent(SaveNotificationMarketItemEvent.class);
        if (componentEvent == null || componentEvent.getMarket() == null || event.getValue() == null)
            return;

        MarketNotification model = componentEvent.getMarket();

        String eventValue = translateMarketType(event.getValue());

        // String.split drops trailing empty strings, so a value made only of spaces gives an empty
        // array and the event is ignored.
        String[] split = eventValue.split(" ");
        if (split.length == 0) {
            return;
        }

        // save the market direction
        model.setDirection(normalizeMarketDirection(split[0]));


        // For example, a translated text "A 10%" sets direction from "A" and percentage "10". A
        // text with no space leaves the percentage untouched.
        if (split.length > 1) {
            // save the percentage
            model.setPercentage(split[1].replace("%", ""));
        }

        // The model was changed in place above, and this posts it in a SaveNotificationMarketEvent.
        AppServices.register(new SaveNotificationMarketEvent(model));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationMarketWasRemovedEvent event) {
        // Removal events that arrive after the view was dropped are ignored.
        if (view == null) return;

        List<NotificationMarketItem> items = new ArrayList<>(toItems(event.getNewMarkets()));
        view.onNotificationRemoved(items, event.getRemovedMarket());
    }

}

package app.core;

import java.util.List;

/**
 * The add market alert screen as its presenter sees it.
 */
public interface NotificationAddMarketView {

    void updateItemPrice(int position, NotificationMarketSearchAdditionalInfo info);
    void showMarkets(List<Countable> items);
    void onNotificationsChanged();
}

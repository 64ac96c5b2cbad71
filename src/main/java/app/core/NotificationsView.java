package app.core;

import java.util.List;

/**
 * The market price alerts page as its presenter sees it.
 */
public interface NotificationsView {

    void showNotifications(List<NotificationMarketItem> notifications);

    /**
     * result is the list after the removal; removed is the alert that went.
     */
    void onNotificationRemoved(List<NotificationMarketItem> result, MarketNotification removed);
}

package app.core;

import com.renvevan.FbApplication;
import com.renvevan.mvp.notifications.market.add_market.dialog.NotificationMarketOptionsDialog;

/**
 * Taps on the user's market alerts: a row opens the market at the alert's index, the edit icon
 * the alert's options, whose changes go to the alerts controller.
 */
public class NotificationMarketListener implements ItemClickListener<MarketNotification> {

    @Override
    public void onItemClick(MarketNotification notification) {
        if (notification == null || notification.getIndex() == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().openTarget(notification.getIndex().getName());
    }

    public void onEditClick(MarketNotification notification) {
        if (notification == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().showMarketOptionsDialog(notification, 441, new NotificationMarketOptionsDialog.Callback2() {
            @Override
            public void onCreate2(MarketNotification changed) {
                AppServices.register(new SaveNotificationMarketEvent(changed));
            }

            @Override
            public void onUpdate(MarketNotification changed) {
                AppServices.register(new SaveNotificationMarketEvent(changed));
            }

            @Override
            public void onDelete(MarketNotification changed) {
                AppServices.register(new DeleteNotificationMarketEvent(changed));
            }
        });
    }
}

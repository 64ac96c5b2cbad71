/*
 * Routes taps on the user's player price alerts. A PlayerInformationData item, or the dialog's
 * market-sales choice, opens that player's page through the data store. onEditClicked opens the
 * alert's options dialog, where delete posts a delete event and set or save posts a save event
 * through AppServices.
 */
package app.core;

import com.renvevan.FbApplication;
import core.PlayerNotification;
import com.renvevan.mvp.notifications.players.add_player.dialog.NotificationPlayerOptionsDialog;

/**
 * Taps on the user's player price alerts: the player opens its page, the edit icon the alert's
 * options, whose changes go to the alerts controller.
 */
public class NotificationListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        // Items of any other type are ignored, so a tap on any other row does nothing.
        if (item instanceof PlayerInformationData) {
            onPlayerClicked((PlayerInformationData) item);
        }
    }

    public void onPlayerClicked(PlayerInformationData player) {
        if (player == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().openPlayer(player.getComputedId(), player.getYear());
    }

    public void onEditClicked(PlayerNotification alert) {
        // The instanceof check also turns away null.
        if (!(alert instanceof PlayerPriceAlert)) {
            return;
        }
        PlayerPriceAlert notification = (PlayerPriceAlert) alert;
        // The dialog opens in mode 54 for an alert with status 1, and in mode 646 otherwise.
        FbApplication.getInstance().getDataStore().showPlayerOptions(notification, notification.getStatus() == 1 ? 54 : 646, new NotificationPlayerOptionsDialog.Listener() {
            @Override
            public void onMarketSales(PlayerInformationData player) {
                onPlayerClicked(player);
            }

            @Override
            public void onDelete(PlayerPriceAlert changed) {
                AppServices.register(new DeleteNotificationPlayerEvent(changed));
            }

            @Override
            public void onSet(PlayerPriceAlert changed) {
                AppServices.register(new SaveNotificationPlayerEvent(changed));
            }

            // Save posts the same save event as set.
            @Override
            public void onSave(PlayerPriceAlert changed) {
                AppServices.register(new SaveNotificationPlayerEvent(changed));
            }
        });
    }
}

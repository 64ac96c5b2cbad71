package app.core;

import com.renvevan.mvp.notifications.market.add_market.dialog.NotificationMarketOptionsDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to open the options of a market alert with its market price info, in this mode.
 */
@Getter
@AllArgsConstructor
public class NotificationMarketOptionsEvent {
    private MarketNotification market;
    private NotificationMarketSearchAdditionalInfo marketPrice;
    private int mode;
    private NotificationMarketOptionsDialog.Callback2 listener;
}

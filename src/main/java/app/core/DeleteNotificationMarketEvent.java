package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks the alerts controller to delete a market alert.
 */
@Getter
@AllArgsConstructor
public class DeleteNotificationMarketEvent {
    private MarketNotification market;
}

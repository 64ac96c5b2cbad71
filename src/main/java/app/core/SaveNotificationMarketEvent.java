package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks the alerts controller to save a market alert (a new one or its changed settings).
 */
@Getter
@AllArgsConstructor
public class SaveNotificationMarketEvent {
    private MarketNotification market;
}

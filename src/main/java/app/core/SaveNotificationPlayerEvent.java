package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks the alerts controller to save a player price alert (a new one or its changed settings).
 */
@Getter
@AllArgsConstructor
public class SaveNotificationPlayerEvent {
    private PlayerPriceAlert player;
}

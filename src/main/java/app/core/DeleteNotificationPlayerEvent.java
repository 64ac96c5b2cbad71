package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks the alerts controller to delete a player price alert.
 */
@Getter
@AllArgsConstructor
public class DeleteNotificationPlayerEvent {
    private PlayerPriceAlert player;
}

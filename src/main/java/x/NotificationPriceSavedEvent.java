package x;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The price the user set in the alert price popup, for the player at listIndex of the list that
 * opened it.
 */
@Getter
@AllArgsConstructor
public class NotificationPriceSavedEvent {
    private int playerId;
    private String price;
    private int listIndex;
}

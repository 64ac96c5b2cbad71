/*
 * Event holding a removed player price alert and a list of alerts, compared by value through
 * Lombok's equals and hashCode.
 */
package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class NotificationPlayerWasRemovedEvent {
    private List<PlayerPriceAlert> newPlayers;
    private PlayerPriceAlert removedPlayer;
}

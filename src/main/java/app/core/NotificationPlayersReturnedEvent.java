/*
 * Event object carrying a list of player price alerts; Lombok generates the getter, equality,
 * string form and constructor.
 */
package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class NotificationPlayersReturnedEvent {
    private List<PlayerPriceAlert> players;
}

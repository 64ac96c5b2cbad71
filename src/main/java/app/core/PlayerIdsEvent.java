package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * The card ids of players to load prices for, joined by commas, for a year.
 */
@Getter
@AllArgsConstructor
public class PlayerIdsEvent {
    private String historyTimestamp;
    private String playerIds;
}

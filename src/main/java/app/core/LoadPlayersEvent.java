package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks the stats calculator's search for the players matching a search text in a year.
 */
@Getter
@AllArgsConstructor
public class LoadPlayersEvent {
    private String id;
    private String year;
}

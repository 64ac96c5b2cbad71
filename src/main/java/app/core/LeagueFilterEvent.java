package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A league picked in the cheapest league picker.
 */
@Getter
@AllArgsConstructor
public class LeagueFilterEvent {
    private FilterLeague value;
}

package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A league picked in the leagues chooser while choosing a club: its clubs are listed next.
 */
@AllArgsConstructor
@Getter
public class LeagueChosenEvent {
    private FilterLeague league;
}

package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * Asks for the watched players (answered with WatchedPlayersEvent); reset reloads them from the
 * preferences, refresh keeps only those of the current year.
 */
@Getter
@Setter
public class FilteredPlayersRequest {
    private boolean reset;
    private boolean refresh;

    public FilteredPlayersRequest(boolean reset) {
        this.reset = reset;
    }
}

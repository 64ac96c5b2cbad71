package x;

import app.core.FilteredPlayersRequest;

/**
 * Asks for the list screen's data to be loaded again: the watched players, answered with
 * WatchedPlayersEvent.
 */
public class JoinRequestEvent extends FilteredPlayersRequest {

    public JoinRequestEvent() {
        super(false);
    }
}

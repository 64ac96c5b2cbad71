package core;

import app.core.PinnedEntry;

/**
 * A list listener that also takes taps on watched squad rows.
 */
public interface WatchedSquadClickListener {

    void onSquadClick(PinnedEntry squad);
}

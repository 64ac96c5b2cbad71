package core;

import app.core.PinnedEntry;

public class WatchedSquadClickListener {


    public void onSquadClick(PinnedEntry p0) {
    }
}

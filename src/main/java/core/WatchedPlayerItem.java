package core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.PlayerListEntry;

/**
 * A recently watched player as a row of the recent dialog.
 */
public class WatchedPlayerItem extends PlayerListEntry {

    public WatchedPlayerItem(SearchPlayer player) {
        super(player);
    }
}

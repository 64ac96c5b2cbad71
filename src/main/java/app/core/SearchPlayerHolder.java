/*
 * Pairs a search player with a boolean flag. Both are set in the constructor, and the class
 * exposes them through getters only, with no setters.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

public class SearchPlayerHolder {
    private SearchPlayer player;
    private boolean flagged;
    private boolean initialized = false;

    public SearchPlayerHolder(SearchPlayer player, boolean flagged) {
        this.player = player;
        this.flagged = flagged;
    }

    public SearchPlayer getPlayer() {
        return player;
    }

    public boolean isFlagged() {
        return flagged;
    }
}

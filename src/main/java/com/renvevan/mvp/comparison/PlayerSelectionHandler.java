package com.renvevan.mvp.comparison;

import com.renvevan.model.Player;

import app.core.PlayerSelectEvent;
import x.EventDispatcher;

/**
 * Starts picking a player for one card of the two-player comparison: the player search opens, and
 * the player picked takes the place of the one the card shows.
 */
public class PlayerSelectionHandler {

    public void selectPlayer(Player shown) {
        EventDispatcher.post(new ReplaceEvent(shown));
        EventDispatcher.post(new PlayerSelectEvent());
    }

    /**
     * Names the player the next pick replaces; null when the card is still empty.
     */
    public static class ReplaceEvent {

        final Player shown;

        ReplaceEvent(Player shown) {
            this.shown = shown;
        }
    }
}

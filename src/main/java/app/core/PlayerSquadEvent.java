package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

/**
 * A player picked from the search for the screen that opened it (the stats calculator's player):
 * the same pick as PlayerSelectEvent, whose subscribers receive it.
 */
public class PlayerSquadEvent extends PlayerSelectEvent {

    public PlayerSquadEvent(SearchPlayer player) {
        super(player);
    }
}

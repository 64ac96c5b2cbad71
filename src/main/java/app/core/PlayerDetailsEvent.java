package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;

/**
 * Asks for the details of a player: a search result, or a stored record converted to one.
 */
@Getter
public class PlayerDetailsEvent {
    private final SearchPlayer player;
    /** The fetched record, when the event was built from one. */
    private final PlayerInformationData data;

    public PlayerDetailsEvent(SearchPlayer player) {
        this.player = player;
        this.data = null;
    }

    public PlayerDetailsEvent(PlayerInformationData data) {
        this.player = data == null ? null : data.toSearchPlayer();
        this.data = data;
    }
}

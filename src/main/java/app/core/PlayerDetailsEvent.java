package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;

/**
 * Asks for the details of a player: a search result, or a stored record converted to one.
 */
@Getter
public class PlayerDetailsEvent {
    private final SearchPlayer player;

    public PlayerDetailsEvent(SearchPlayer player) {
        this.player = player;
    }

    public PlayerDetailsEvent(PlayerInformationData data) {
        this(data == null ? null : data.toSearchPlayer());
    }
}

package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Opens the player picker; the picked player comes back on the same event type.
 */
@NoArgsConstructor
@Getter
public class PlayerSelectEvent {

    private SearchPlayer player;

    public PlayerSelectEvent(SearchPlayer player) {
        this.player = player;
    }
}

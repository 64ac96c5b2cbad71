package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A player was picked for the screen that is open (compare, squad builder options, filters).
 * replace tells that the pick takes the place of one already chosen, showPanel that its options
 * panel is wanted; the one-argument form sets neither.
 */
@Getter
@AllArgsConstructor
public class PlayerSelectedEvent {
    private SearchPlayer player;
    private boolean replace;
    private boolean showPanel;

    public PlayerSelectedEvent(SearchPlayer player) {
        this(player, false, false);
    }
}

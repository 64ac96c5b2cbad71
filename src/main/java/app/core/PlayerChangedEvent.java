package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * The player picked for a card; null clears the card.
 */
@Getter
@AllArgsConstructor
public class PlayerChangedEvent {
    private SearchPlayer player;

    public boolean isInPlace() {
        return player != null;
    }
}

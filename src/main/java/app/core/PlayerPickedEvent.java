package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A player picked from the search of the screen that asked for one.
 */
@Getter
@AllArgsConstructor
public class PlayerPickedEvent {
    private SearchPlayer player;
}

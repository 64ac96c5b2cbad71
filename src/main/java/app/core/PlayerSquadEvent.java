package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A player picked from the search to be put into the squad being edited.
 */
@Getter
@AllArgsConstructor
public class PlayerSquadEvent {
    private SearchPlayer player;
}

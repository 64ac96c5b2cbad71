package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A challenge marked or unmarked completed: its name (title), its set's name (role) and the
 * action, "0" to add and "1" to remove.
 */
@Getter
@AllArgsConstructor
public class ChallengeFavoriteChangedEvent {
    private String title;
    private String role;
    private String action;
}

package app.core;

import lombok.Getter;

/**
 * Asks the compare screen to load the players of a saved set.
 */
@Getter
public class LoadSetEvent {

    private final CompareSet set;

    public LoadSetEvent(CompareSet set) {
        this.set = set;
    }
}

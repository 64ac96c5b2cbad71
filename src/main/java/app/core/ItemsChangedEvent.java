package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The watched players list lost the player at this position.
 */
@Getter
@AllArgsConstructor
public class ItemsChangedEvent {
    private int position;
}

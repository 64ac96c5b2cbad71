package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A compare row whose removal was asked for; the presenter puts the row back in place.
 */
@Getter
@AllArgsConstructor
public class RemovePlayerEvent {
    private int index;
}

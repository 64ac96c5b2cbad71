package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The evolutions hub's player choice was turned on or off: the list loads again from page 1.
 */
@Getter
@AllArgsConstructor
public class PlayerSelectionChangedEvent {

    private final boolean enabled;
}

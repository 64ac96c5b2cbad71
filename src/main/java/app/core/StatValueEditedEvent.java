package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The user set a stat of the stats calculator to a new value.
 */
@Getter
@AllArgsConstructor
public class StatValueEditedEvent {
    private String statKey;
    private int statValue;
}

package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The outcome of an action on one row of the squad list: on success the row at item is gone.
 */
@Getter
@AllArgsConstructor
public class SquadSelectedEvent {
    private boolean success;
    private int item;
}

package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Takes the squad row at this position out of the list after a cancelled delete.
 */
@Getter
@AllArgsConstructor
public class RemoveSquadEvent {
    private int position;
}

package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to confirm deleting the saved filter set at this position.
 */
@Getter
@AllArgsConstructor
public class DeleteFilterEvent {
    private int filterId;
}

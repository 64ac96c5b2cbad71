package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The user confirmed deleting the saved filter set at this position.
 */
@Getter
@AllArgsConstructor
public class DeleteFilterConfirmEvent {
    private int position;
}

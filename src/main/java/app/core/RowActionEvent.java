package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An action (actionType) picked on the row at rowIndex of a list.
 */
@Getter
@AllArgsConstructor
public class RowActionEvent {
    private int rowIndex;
    private int actionType;
}

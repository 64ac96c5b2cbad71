package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks the user to confirm deleting a saved squad of the year; position is its row in the list.
 * removeOnCancel also takes the row away when the user cancels.
 */
@Getter
@AllArgsConstructor
public class DeleteSquadEvent {
    private String year;
    private String squadId;
    private int position;
    private boolean removeOnCancel;
}

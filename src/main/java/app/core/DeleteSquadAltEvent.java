package app.core;

import com.renvevan.model.not_obfuscated.SquadType;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to confirm deleting a squad from the builder's own list (squad id, its row, the squad type). removeOnCancel also takes the row away when the user cancels.
 */
@Getter
@AllArgsConstructor
public class DeleteSquadAltEvent {
    private String squadId;
    private int position;
    private SquadType squadType;
    private boolean removeOnCancel;
}

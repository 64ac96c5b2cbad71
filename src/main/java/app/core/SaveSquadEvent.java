package app.core;

import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks to save the squad: the squad, where it was saved from, its type and its tactics.
 */
@Getter
@AllArgsConstructor
public class SaveSquadEvent {
    private Squad squad;
    private SquadSaveInfo saveInfo;
    private SquadType squadType;
    private SquadSaveOptions saveOptions;
}

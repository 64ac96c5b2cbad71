package app.core;

import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * A new name given to a generations squad, and whether it is saved as a new squad.
 */
@Getter
@AllArgsConstructor
public class GenerationsSquadNameEvent {
    private Squad squad;
    private SquadSaveInfo squadTotals;
    private String name;
    private boolean saveNew;
    private SquadType squadType;
}

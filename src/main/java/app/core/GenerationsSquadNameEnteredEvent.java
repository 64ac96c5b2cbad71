/*
 * Event that carries a squad, its save totals, the entered name, a saveNew flag and the squad
 * type. Every field is final, and @Data supplies getters, equals, hashCode and toString.
 */
package app.core;

import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;

import lombok.Data;

@Data
public class GenerationsSquadNameEnteredEvent {
    private final Squad squad;
    private final SquadSaveInfo squadTotals;
    private final String name;
    private final boolean saveNew;
    private final SquadType squadType;

    public GenerationsSquadNameEnteredEvent(Squad squad, SquadSaveInfo squadTotals, String name, boolean saveNew, SquadType squadType) {
        this.squad = squad;
        this.squadTotals = squadTotals;
        this.name = name;
        this.saveNew = saveNew;
        this.squadType = squadType;
    }
}

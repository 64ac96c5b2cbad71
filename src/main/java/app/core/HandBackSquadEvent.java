package app.core;

import java.util.List;
import java.util.Map;

/**
 * The tactic builder hands its tactics back to the squad builder's squad.
 */
public class HandBackSquadEvent extends SquadTacticsEvent {

    public HandBackSquadEvent(String squadId, SquadSaveOptions tactics) {
        super(squadId, tactics, null, null);
    }

    public HandBackSquadEvent(String squadId, SquadSaveOptions tactics, List<Tactic> tacticsList, Map<String, String> playerMoves) {
        super(squadId, tactics, tacticsList, playerMoves);
    }
}

package app.core;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Tactics for the builder's squad (by id): the default tactic, the whole tactics list when there
 * is one, and how the tactic builder moved players between slots (old slot to new slot).
 */
@Getter
@AllArgsConstructor
public class SquadTacticsEvent {
    private String squadId;
    private SquadSaveOptions tactics;
    private List<Tactic> tacticsList;
    private Map<String, String> playerMoves;
}

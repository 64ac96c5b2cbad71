package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Sticky: the stats of the squad on the pitch.
 */
@Getter
@AllArgsConstructor
public class SquadStatsEvent {
    private SquadSaveInfo stats;
}

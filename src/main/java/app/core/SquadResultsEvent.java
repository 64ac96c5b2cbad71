package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Community squads found for the squad builder's filters.
 */
@Getter
@AllArgsConstructor
public class SquadResultsEvent {
    private List<SavedSquadSummary> squads;
}

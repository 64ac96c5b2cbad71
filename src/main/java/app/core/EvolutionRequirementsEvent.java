package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted to show all requirements of an evolution.
 */
@Getter
@AllArgsConstructor
public class EvolutionRequirementsEvent {
    private final List<EvolutionRequirement> evolution;
}

package app.core;

import java.util.List;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * The squads loaded for a list.
 */
@Getter
@AllArgsConstructor
public class SquadsLoadedEvent {
    private List squads;
}

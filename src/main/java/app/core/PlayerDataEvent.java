package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The player whose price graphs are shown (its computed id), kept sticky for the graph pages.
 */
@Getter
@AllArgsConstructor
public class PlayerDataEvent {
    private String playerId;
}

package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The player whose price graphs are asked for full screen (its computed id): MainPresenter opens the graphs screen for it.
 */
@Getter
@AllArgsConstructor
public class PlayerDataEvent {
    private String playerId;
}

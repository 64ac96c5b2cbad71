package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the clubs matching the typed text (firstId) within one league (secondId); the answer
 * is posted by PlayerDataEventHandler.
 */
@Getter
@AllArgsConstructor
public class PairIdEvent {
    private String firstId;
    private String secondId;
}

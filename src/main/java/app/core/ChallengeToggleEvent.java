package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A challenge row was marked completed or not completed.
 */
@Getter
@AllArgsConstructor
public class ChallengeToggleEvent {
    private ChallengeItem value;
}

package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the challenges the user marked completed, with the user's token; answered by
 * CompletedChallengesReturnedEvent.
 */
@Getter
@AllArgsConstructor
public class GetCompletedChallengesEvent {
    private String token;
}

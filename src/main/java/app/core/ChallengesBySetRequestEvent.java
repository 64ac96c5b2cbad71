package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the challenges of an SBC set; the answer comes back as SbcChallengesReturnedEvent.
 */
@Getter
@AllArgsConstructor
public class ChallengesBySetRequestEvent {
    private String url;
    private String setId;
}

package app.core;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The user's completed challenge count per SBC set id.
 */
@AllArgsConstructor
@Getter
public class SbcCompletedChallengesReturnedEvent {

    private Map<String, Integer> counts;
}

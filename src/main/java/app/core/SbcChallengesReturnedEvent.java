package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The challenges of an SBC set; null when they could not be loaded.
 */
@Getter
@AllArgsConstructor
public class SbcChallengesReturnedEvent {
    private List<ChallengeData> challenges;
}

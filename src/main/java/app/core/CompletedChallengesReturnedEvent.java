package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The challenges the user marked completed, for the import analyzer's check marks.
 */
@Getter
@AllArgsConstructor
public class CompletedChallengesReturnedEvent {
    private List<CompletedChallenge> challenges;
}

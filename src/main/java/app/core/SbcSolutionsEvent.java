package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler for the details popup of an SBC challenge and its set.
 */
@Getter
@AllArgsConstructor
public class SbcSolutionsEvent {
    private SbcSetResponse set;
    private ChallengeData challenge;
}

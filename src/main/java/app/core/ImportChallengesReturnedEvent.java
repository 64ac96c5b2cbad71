package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The analysed SBCs of the user's club have arrived.
 */
@Getter
@AllArgsConstructor
public class ImportChallengesReturnedEvent {
    private ImportChallengesResponse response;
}

package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the challenges screen of the SBC set with this id (its decimal string).
 */
@Getter
@AllArgsConstructor
public class SetChallengesEvent {
    private String setId;
}

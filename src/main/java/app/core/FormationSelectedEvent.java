package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A formation was picked for the squad on the pitch.
 */
@Getter
@AllArgsConstructor
public class FormationSelectedEvent {
    private String formationName;
}

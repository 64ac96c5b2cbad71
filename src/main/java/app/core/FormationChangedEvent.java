package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Posted when the squad's formation changed, with the formation's name.
 */
@Getter
@AllArgsConstructor
public class FormationChangedEvent {
    private String formationName;

    public String getFormation() {
        return formationName;
    }

    public String getFormationId() {
        return formationName;
    }

    public boolean isForced() {
        return false;
    }
}

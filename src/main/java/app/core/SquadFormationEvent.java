package app.core;

import com.renvevan.mvp.common.dialogs.formation.SquadFormationDialog;

/**
 * Asks DialogEventHandler to open its dialog with these values.
 */
public class SquadFormationEvent {

    private final String formationKey;

    public SquadFormationEvent(String formationKey) {
        this.formationKey = formationKey;
    }

    public String getFormation() {
        return formationKey;
    }
}

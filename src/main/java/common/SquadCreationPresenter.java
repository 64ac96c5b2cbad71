package common;

import com.renvevan.model.not_obfuscated.SquadType;

import app.core.SquadBuilderPresenter;

/**
 * Presenter of the draft screen: the squad builder's own work on a draft squad.
 */
public class SquadCreationPresenter extends SquadBuilderPresenter {

    /**
     * A draft squad is no SBC or custom squad: the builder's plain pitch and bench (the screen's type,
     * -1).
     */
    public SquadCreationPresenter() {
        super(-1);
        setSquadType(SquadType.DRAFT);
    }

    /**
     * Binds the screen; the draft's formation, when it names one, is put on the pitch.
     */
    public void start(SquadCreationView view, String formation) {
        attach(view);
        if (formation != null) {
            saveFormations(formation);
        }
    }

    /**
     * The prices of the squad's players are fetched again.
     */
    public void refresh() {
        shareSquad();
    }

    public void save() {
        saveSquad();
    }

    public void destroy() {
        unregisterScreen();
    }
}

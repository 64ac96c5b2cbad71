package common;

import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;

import app.core.AppServices;
import app.core.SquadBuilderPresenter;
import app.core.SquadUpdateEvent;

/**
 * Presenter of the draft screen: the squad builder's own work on a draft squad, with the cards'
 * info mode switched from the screen.
 */
public class SquadCreationPresenter extends SquadBuilderPresenter {

    private int infoToggle;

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
     * Every card shows the info mode picked (975 main, 120 chemistry, 200 price, 724 stats).
     */
    public void setInfoToggle(int infoToggle) {
        this.infoToggle = infoToggle;
        Squad squad = getSquad();
        if (squad != null) {
            AppServices.post(new SquadUpdateEvent(squad, infoToggle));
        }
    }

    public int getInfoToggle() {
        return infoToggle;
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

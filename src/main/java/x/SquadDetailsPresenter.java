package x;

import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;

import app.core.SquadBuilderPresenter;

/**
 * Presenter of the community squad screen: the squad builder's own work on a community squad, which
 * is saved as a squad of the user's own.
 */
public class SquadDetailsPresenter extends SquadBuilderPresenter {

    /**
     * A community squad is no SBC or custom squad: the builder's plain pitch and bench (the screen's
     * default type, 281).
     */
    public SquadDetailsPresenter() {
        super(281);
        setSquadType(SquadType.COMMUNITY);
    }

    public void attachView(SquadDetailsView view) {
        attach(view);
        BuilderState.setActive(true);
    }

    public void onFormationSelected(String formation) {
        saveFormations(formation);
    }

    /**
     * The prices of the squad's players are fetched again.
     */
    public void refresh() {
        shareSquad();
    }

    /**
     * A squad saved in an older version is saved again.
     */
    public void updateOldSquad() {
        saveSquad();
    }

    /**
     * The community squad is saved as a new squad of the user's, under its title when it has no name
     * of its own.
     */
    public void saveSquad(String squadId, String title) {
        Squad squad = getSquad();
        if (squad != null && squad.getName() == null && title != null) {
            squad.setName(title);
        }
        saveSquad();
    }

    public boolean onBackPressed() {
        return handleBackPressed();
    }

    public void destroy() {
        unregisterScreen();
    }
}

package app.core;

import com.renvevan.mvp.common.dialogs.formation.SquadFormationDialog;

/**
 * Presenter of the squad formation picker (opened from the squad header): a tapped formation goes
 * to the squad on the pitch as a FormationSelectedEvent, and the picker closes.
 */
public class SquadFormationPresenter {

    private SquadFormationDialog view;

    public void selectFormation(String formation) {
        AppServices.register(new FormationSelectedEvent(formation));
        if (view != null) {
            view.refresh();
        }
    }

    public void onCancel() {
        if (view != null) {
            view.refresh();
        }
    }

    public void detachView() {
        view = null;
    }

    public void attachView(SquadFormationDialog view) {
        this.view = view;
    }
}

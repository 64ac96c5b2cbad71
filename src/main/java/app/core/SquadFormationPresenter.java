package app.core;

import com.renvevan.mvp.common.dialogs.formation.SquadFormationDialog;

public class SquadFormationPresenter {


    public void selectFormation(String p0) {
    }

    public void onCancel() {
    }

    public void detachView() {
    }

    public void attachView(SquadFormationDialog p0) {
    }
}

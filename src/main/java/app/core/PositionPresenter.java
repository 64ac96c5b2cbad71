package app.core;

import com.renvevan.mvp.cheapest_by_rating.dialogs.position.CheapestPositionDialog;

public class PositionPresenter {


    public void attachView(CheapestPositionDialog p0) {
    }

    public void onDialogDismissed() {
    }

    public void onCancelClicked() {
    }
}

package app.core;

import com.renvevan.mvp.cheapest_by_rating.dialogs.nation.NationDialog;

public class NationPresenter {


    public void filter(String p0) {
    }

    public void attachView(NationDialog p0) {
    }

    public void loadItems() {
    }

    public void onDialogDismissed() {
    }

    public void onCancelClicked() {
    }
}

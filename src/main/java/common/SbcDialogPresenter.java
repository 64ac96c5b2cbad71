package common;

import app.core.BaseScreen;

/**
 * Presenter of the SBC popup: back closes the popup, like its close button.
 */
public class SbcDialogPresenter extends BaseScreen {

    private SbcDialogView view;

    public void attachView(SbcDialogView view) {
        this.view = view;
    }

    public void start() {
        registerEventBus();
    }

    public void onBackPressed() {
        if (view != null) {
            view.dismissDialog();
        }
    }

    public void destroy() {
        unregisterScreen();
        view = null;
    }
}

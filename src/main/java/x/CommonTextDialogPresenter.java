package x;

import app.core.AppServices;
import common.GeneratorValueEvent;

/**
 * The one-value text dialog of the card generator: a saved value goes to the generator under the
 * dialog's type.
 */
public class CommonTextDialogPresenter {

    private CommonTextDialogView view;

    public void attachView(CommonTextDialogView view) {
        this.view = view;
    }

    public void onSaveClicked(int dialogType, String text) {
        AppServices.register(new GeneratorValueEvent(dialogType, text));
        if (view != null) {
            view.close();
        }
    }

    public void onCancelClicked() {
        if (view != null) {
            view.close();
        }
    }

    public void onDialogDismissed() {
        view = null;
    }
}

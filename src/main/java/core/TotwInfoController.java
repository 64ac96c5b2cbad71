package core;

import com.renvevan.mvp.singletotw.squad.dialogues.TotwInfoDialog;

import app.core.BaseScreen;

/**
 * Presenter of the TOTW squad info popup; it holds the popup while it is shown.
 */
public class TotwInfoController extends BaseScreen {

    private TotwInfoDialog dialog;

    public void attachDialog(TotwInfoDialog dialog) {
        this.dialog = dialog;
        registerEventBus();
    }

    public void detachDialog() {
        unregisterScreen();
        dialog = null;
    }
}

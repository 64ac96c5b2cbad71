/*
 * Binds an Updatable dialog and registers on the event bus. Each RefreshEvent2, handled on the
 * main thread, updates the dialog until unregisterScreen drops it; after that, events are ignored.
 */
package app.core;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ScreenController
        extends BaseScreen {

    private Updatable dialog;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        dialog = null;
    }

    public void attachDialog(Updatable dialog) {
        this.dialog = dialog;
        super.registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent2 event) {
        if (dialog != null) {
            dialog.update();
        }
    }
}

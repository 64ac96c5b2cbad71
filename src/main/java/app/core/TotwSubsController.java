/*
 * Binds a TotwSubsDialog and registers on the event bus. Each CloseSubsEvent, handled on the main
 * thread, hides the dialog; once unregisterScreen clears the reference, such events are ignored.
 */
package app.core;

import com.renvevan.mvp.singletotw.squad.dialogues.TotwSubsDialog;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class TotwSubsController
        extends BaseScreen {

    private TotwSubsDialog dialog;


    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        dialog = null;
    }

    public void attachDialog(TotwSubsDialog dialog) {
        this.dialog = dialog;
        super.registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseSubsEvent event) {
        if (dialog != null) {
            dialog.hide();
        }
    }


}

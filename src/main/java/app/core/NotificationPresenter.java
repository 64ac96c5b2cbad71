/*
 * Presenter holding one CompletionListener3 view. setView registers the presenter on the event
 * bus, each RefreshEvent is delivered on the main thread to onCompleted, and unregisterScreen
 * drops the view.
 */
package app.core;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class NotificationPresenter extends BaseScreen {
    private CompletionListener3 view;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void setView(CompletionListener3 view) {
        super.registerEventBus();
        this.view = view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        view.onCompleted();
    }

}

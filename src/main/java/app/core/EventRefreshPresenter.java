/*
 * Calls update() on the attached Refreshable when an OptionsRefreshEvent or a RefreshRequestEvent
 * arrives on the main thread. attach registers on the event bus, and unregisterScreen clears the
 * target.
 */
package app.core;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class EventRefreshPresenter extends BaseScreen {
    private Refreshable target;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        target = null;
    }

    public void attach(Refreshable target) {
        registerEventBus();
        this.target = target;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OptionsRefreshEvent event) {
        target.update();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshRequestEvent event) {
        target.update();
    }
}

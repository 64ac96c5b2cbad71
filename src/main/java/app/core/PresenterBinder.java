/*
 * Calls the presenter's update for each ScreenUpdateEvent, delivered on the main thread.
 * setPresenter registers with the event bus, and unregisterScreen clears the presenter after the
 * superclass unregisters.
 */
package app.core;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PresenterBinder extends BaseScreen {
    private UpdatableView presenter;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        presenter = null;
    }

    public void setPresenter(UpdatableView presenter) {
        super.registerEventBus();
        this.presenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScreenUpdateEvent event) {
        presenter.update();
    }

}

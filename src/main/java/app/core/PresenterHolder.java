/*
 * Presenter that keeps a ScreenView and registers with the event bus once attached.
 * unregisterScreen clears the stored view after the base class has finished unregistering.
 */
package app.core;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PresenterHolder extends BasePresenter {
    private ScreenView presenter = null;


    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        presenter = null;
    }

    public void attach(ScreenView presenter) {
        this.presenter = presenter;
        super.registerEventBus();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScreenEvent result) {
        throw null;
    }

}

/*
 * Screen that forwards each RefreshEvent from the event bus, on the main thread, to one callback;
 * setting the listener registers with the bus, and unregistering drops the callback.
 */
package app.core;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class EventListenerPresenter extends BaseScreen {

    private Callback2 listener;

    public void setListener(Callback2 listener) {
        super.registerEventBus();
        this.listener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        listener.invoke();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        listener = null;
    }
}

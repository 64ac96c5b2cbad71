/*
 * Two main-thread event subscribers, one for EmptyMarker12 and one for ResetEvent, both route to
 * unregisterScreen, which runs the base teardown and then drops the cached ClearableView
 * reference.
 */
package app.core;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ClearableFragment extends BaseScreen {

    private ClearableView cachedState;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyMarker12 event) {
        unregisterScreen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetEvent event) {
        unregisterScreen();
    }

    @Override
    public void unregisterScreen() {
        // The base teardown runs before the cached state is cleared.
        super.unregisterScreen();
        cachedState = null;
    }
}

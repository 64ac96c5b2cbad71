package common;

import org.greenrobot.eventbus.EventBus;

/**
 * Posting to the app's default event bus: the screens announce themselves through it.
 */
public final class BusHelper {

    private BusHelper() {
    }

    /** Delivers the event to the subscribers registered now. */
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}

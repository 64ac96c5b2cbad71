package common;

import org.greenrobot.eventbus.EventBus;

/**
 * Posting to the app's default event bus.
 */
public final class EventBusUtils {

    private EventBusUtils() {
    }

    /** Delivers the event to the subscribers registered now. */
    public static void post(Object event) {
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }

    /** Delivers the event and keeps it for subscribers that register later. */
    public static void postSticky(Object event) {
        if (event != null) {
            EventBus.getDefault().postSticky(event);
        }
    }

    public static void removeSticky(Object event) {
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}

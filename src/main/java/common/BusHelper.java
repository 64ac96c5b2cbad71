package common;

import com.renvevan.EventBus;

/**
 * Posting to the app's default event bus (through com.renvevan.EventBus): the screens announce
 * themselves through it.
 */
public final class BusHelper {

    private BusHelper() {
    }

    /** Delivers the event to the subscribers registered now. */
    public static void post(Object event) {
        EventBus.post(event);
    }
}

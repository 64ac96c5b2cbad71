package app.core;

import org.greenrobot.eventbus.EventBus;

/**
 * Static way onto the app's default event bus: post reaches the subscribers registered at that
 * moment, postSticky also keeps the event for later subscribers and getStickyEvent.
 */
public final class EventBusHelper {

    private EventBusHelper() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Sends the event like post; some callers use this name.
     */
    public static void register(Object event) {
        post(event);
    }

    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public static <T> T getStickyEvent(Class<T> eventType) {
        return EventBus.getDefault().getStickyEvent(eventType);
    }

    public static <T> void removeStickyEvent(Class<T> eventType) {
        EventBus.getDefault().removeStickyEvent(eventType);
    }
}

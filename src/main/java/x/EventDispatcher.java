package x;

import org.greenrobot.eventbus.EventBus;

/**
 * Static way onto the app's default event bus: an event posted here reaches the subscribers
 * registered at that moment (it is not kept as sticky).
 */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}

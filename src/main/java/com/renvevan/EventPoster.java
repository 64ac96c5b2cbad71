package com.renvevan;

/**
 * Posts an event on the app's event bus (not sticky), as EventBus.post does.
 */
public final class EventPoster {

    private EventPoster() {
    }

    public static void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}

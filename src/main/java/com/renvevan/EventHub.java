package com.renvevan;

import app.core.AppServices;

/**
 * Posts an event on the app's event bus.
 */
public final class EventHub {

    private EventHub() {
    }

    public static void post(Object event) {
        AppServices.register(event);
    }
}

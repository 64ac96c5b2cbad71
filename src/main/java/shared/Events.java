package shared;

import app.core.AppServices;

/**
 * Posts an event on the app's bus.
 */
public final class Events {

    private Events() {
    }

    public static void post(Object event) {
        AppServices.register(event);
    }
}

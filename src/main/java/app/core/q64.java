package app.core;

/**
 * e posts an event on the event bus (as AppServices.register does); g posts it sticky (as
 * AppServices.post does), so AppServices.getComponent still finds it later.
 */
public final class q64 {

    private q64() {
    }

    public static void e(Object event) {
        AppServices.register(event);
    }

    public static void g(Object event) {
        AppServices.post(event);
    }
}

package app.core;

/**
 * e posts an event on the event bus (as AppServices.register does).
 */
public final class q64 {

    private q64() {
    }

    public static void e(Object event) {
        AppServices.register(event);
    }
}

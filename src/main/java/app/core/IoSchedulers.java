package app.core;

/**
 * The scheduler for blocking work such as network calls (see Schedulers.io).
 */
public final class IoSchedulers {

    private IoSchedulers() {
    }

    public static Scheduler get() {
        return Schedulers.io();
    }
}

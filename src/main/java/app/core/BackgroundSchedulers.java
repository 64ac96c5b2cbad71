package app.core;

/**
 * The scheduler for blocking work such as network calls (see Schedulers.io).
 */
public final class BackgroundSchedulers {

    private BackgroundSchedulers() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}

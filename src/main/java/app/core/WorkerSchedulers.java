package app.core;

/**
 * The scheduler for blocking work such as network calls (see Schedulers.io).
 */
public final class WorkerSchedulers {

    private WorkerSchedulers() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler background() {
        return Schedulers.io();
    }
}

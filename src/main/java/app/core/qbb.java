package app.core;

/**
 * a is the scheduler for blocking work such as network calls (see Schedulers.io).
 */
public final class qbb {

    private qbb() {
    }

    public static Scheduler a() {
        return Schedulers.io();
    }
}

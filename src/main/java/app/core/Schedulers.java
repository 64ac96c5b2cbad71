package app.core;

/**
 * io runs blocking work such as network calls, each subscription on a thread of its own.
 */
public final class Schedulers {

    private static final Scheduler IO = new NewThreadScheduler(new RxThreadFactory("RxIoScheduler", Thread.NORM_PRIORITY));

    private Schedulers() {
    }

    public static Scheduler io() {
        return IO;
    }
}

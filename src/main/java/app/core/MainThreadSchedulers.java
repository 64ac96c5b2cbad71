package app.core;

/**
 * The main (UI) thread's scheduler (see AndroidSchedulers.mainThread).
 */
public final class MainThreadSchedulers {

    private MainThreadSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}

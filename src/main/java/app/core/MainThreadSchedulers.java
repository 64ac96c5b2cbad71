package app.core;

/**
 * The main (UI) thread's scheduler (see ui.b).
 */
public final class MainThreadSchedulers {

    private MainThreadSchedulers() {
    }

    public static Scheduler mainThread() {
        return ui.b();
    }
}

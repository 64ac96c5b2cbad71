package app.core;

/**
 * The main (UI) thread's scheduler (see ui.b).
 */
public final class AndroidSchedulers {

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return ui.b();
    }

    public static Scheduler b() {
        return ui.b();
    }
}

package app.core;

/**
 * The main (UI) thread's scheduler (see ui.b).
 */
public final class UiSchedulers {

    private UiSchedulers() {
    }

    public static Scheduler mainThread() {
        return ui.b();
    }

    public static Scheduler main() {
        return ui.b();
    }

    public static Scheduler get() {
        return ui.b();
    }
}

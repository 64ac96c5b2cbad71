package app.core;

/**
 * The main (UI) thread's scheduler (see ui.b).
 */
public final class MainSchedulers {

    private MainSchedulers() {
    }

    public static Scheduler main() {
        return ui.b();
    }
}

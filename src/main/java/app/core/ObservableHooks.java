package app.core;

/**
 * The point every Observable the API adapter builds passes through. No hook is installed, so the
 * source is returned as it is.
 */
public final class ObservableHooks {

    private ObservableHooks() {
    }

    public static <T> Observable<T> onAssembly(Observable<T> source) {
        return source;
    }
}

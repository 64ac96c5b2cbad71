package app.core;

/**
 * The observer some screens subscribe with; it handles errors as SafeObserver does.
 */
public abstract class ResponseObserver<T> extends SafeObserver<T> {

    public ResponseObserver(boolean showError) {
        super(showError);
    }
}

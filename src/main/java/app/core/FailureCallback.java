package app.core;

/**
 * Hears that a request of the app's own services failed.
 */
public interface FailureCallback {

    void onChanged(GameError error);
}

package app.core;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface ResultListener2 {
    void onResult(DataWrapper wrapper);
}

package app.core;

/**
 * A resource or subscription that can be released; dispose cancels it.
 */
public interface Disposable {
    void dispose();
}

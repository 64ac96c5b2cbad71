/*
 * Callback with one no-argument method signalling that some work completed.
 */
package app.core;

public interface CompletionListener4 {

    void onComplete();
}

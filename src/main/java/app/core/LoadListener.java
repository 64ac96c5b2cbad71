/*
 * Callback contract for position changes and cancellation during a load.
 */
package app.core;

public interface LoadListener {
    void onPositionChanged(int position);

    void onCancelled();
}

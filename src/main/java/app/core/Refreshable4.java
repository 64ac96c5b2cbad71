/*
 * Declares a single no-argument, no-result callback, onRefresh, for implementers to run on demand.
 */
package app.core;

public interface Refreshable4 {
    void onRefresh();
}

/*
 * Single-method callback that a caller invokes to request a refresh.
 */
package app.core;

public interface OnRefreshListener {
    void onRefresh();
}

/*
 * Two callbacks for a view: one to retry and one to set a loading state.
 */
package app.core;

public interface LoadingView {

    void onRetry();

    void setLoading(boolean loading);
}

/*
 * Callback contract for completion, cancellation and loading-state changes.
 */
package app.core;

public interface ProgressCallback {
    void onComplete();
    void setLoading(boolean isLoading);
    void onCancel();
}

/*
 * Reports progress as a remaining height value, then signals completion.
 */
package app.core;

public interface ProgressCallback2 {
    void onProgress(int heightRemaining);
    void onComplete();
}

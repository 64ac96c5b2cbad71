/*
 * Callbacks a screen receives for ready tag results, retry, refresh, cancel and dismiss.
 */
package app.core;

import java.util.List;

public interface ScreenCallbacks {
    void onResultsReady(CommentTag tag, String link, List<TagSuggestion> tags);

    void onRetry();

    void onRefresh();

    void onCancel();

    void onDismiss2();
}

/*
 * Supplies a fresh Android PlaybackMetrics builder for assembling playback metrics.
 */
package app.core;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsFactory {
    public static PlaybackMetrics.Builder newBuilder() {
        return new PlaybackMetrics.Builder();
    }
}

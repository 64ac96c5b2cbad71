/*
 * Holds the fixed description of one media chunk load: its track format, selection reason and
 * data, time span and request spec. It wraps the given data source in a StatsDataSource so that
 * byte counts, response headers and the URI can be read back from it. Every instance draws a fresh
 * load task id when it is built, and subclasses supply the loading itself as a
 * MediaLoader.LoadTask.
 */
package app.core;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public abstract class BaseMediaChunk implements MediaLoader.LoadTask {

    public final Format trackFormat;

    public final int trackSelectionReason;

    @Nullable
    public final Object trackSelectionData;

    public final long loadTaskId;

    public final long startTimeUs;
    public final long endTimeUs;
    protected final StatsDataSource dataSource;
    public final DataSpec dataSpec;
    public final int trackType;

    public BaseMediaChunk(
            DataSource dataSource,
            DataSpec dataSpec,
            int type,
            Format trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            long startTimeUs,
            long endTimeUs) {
        // Every read made through this wrapper is counted, and that count is what getBytesLoaded,
        // getResponseHeaders and getUri report.
        this.dataSource = new StatsDataSource(dataSource);
        this.dataSpec = Checks.checkNotNull(dataSpec);
        this.trackType = type;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // Taken from the shared counter at construction, so two chunks with identical fields still
        // get different ids.
        this.loadTaskId = LoadTaskIds.nextId();
    }

    public final long getBytesLoaded() {
        return dataSource.getBytesRead();
    }

    public final long getDurationUs() {
        // Example: a start of 2,000,000 and an end of 5,000,000 give 3,000,000 microseconds. An
        // end before the start gives a negative duration.
        return endTimeUs - startTimeUs;
    }

    public final Map<String, List<String>> getResponseHeaders() {
        return dataSource.getResponseHeaders();
    }

    public final Uri getUri() {
        return dataSource.getUri();
    }
}

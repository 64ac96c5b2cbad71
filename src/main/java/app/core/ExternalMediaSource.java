/*
 * Media source with a single period that loads its content through an ExternalLoader. Preparing
 * publishes a one-period timeline built from the fixed durationUs and the current media item. Each
 * createPeriod call makes an ExternallyLoadedMediaPeriod from the item's uri and MIME type. The
 * media item can be replaced at any time, and reads and writes of it synchronize on the source.
 */
package app.core;

import androidx.annotation.Nullable;

public final class ExternalMediaSource
extends BaseMediaSource2 {
    private final long durationUs;
    private MediaItem mediaItem;
    private final ExternalLoader dataFactory;

    private ExternalMediaSource(MediaItem mediaItem, long durationUs, ExternalLoader dataFactory) {
        this.mediaItem = mediaItem;
        this.durationUs = durationUs;
        this.dataFactory = dataFactory;
    }

    @Override
    public MediaPeriod createPeriod(MediaSource.MediaPeriodId mediaPeriodId, Allocator allocator, long startPositionUs) {
        // Reads through the synchronized getter so the latest setMediaItem value is used; an item
        // without localConfiguration, or without a MIME type, fails these checks before any period
        // is built.
        MediaItem item = this.getMediaItem();
        Preconditions2.checkNotNull(item.localConfiguration);
        Preconditions2.checkNotNullWithMessage(item.localConfiguration.mimeType, "Externally loaded mediaItems require a MIME type.");
        MediaItem.LocalConfiguration localConfiguration = item.localConfiguration;
        return new ExternallyLoadedMediaPeriod(localConfiguration.uri, localConfiguration.mimeType, this.dataFactory);
    }

    @Override
    public synchronized MediaItem getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    protected void prepareSourceInternal(@Nullable PlayerActionListener2 listener) {
        this.refreshSourceInfo(new SinglePeriodTimeline2(this.durationUs, true, false, false, null, this.getMediaItem()));
    }

    /**
     * Only periods made by createPeriod can be passed here; any other MediaPeriod type fails the
     * cast.
     */
    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((ExternallyLoadedMediaPeriod)mediaPeriod).release();
    }

    @Override
    protected void releaseSourceInternal() {
    }

    @Override
    public synchronized void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public static final class Factory
    implements MediaSource.Factory {
        private final long durationUs;
        private final ExternalLoader dataFactory;

        public Factory(long durationUs, ExternalLoader dataFactory) {
            this.durationUs = durationUs;
            this.dataFactory = dataFactory;
        }

        @Override
        public ExternalMediaSource createMediaSource(MediaItem mediaItem) {
            return new ExternalMediaSource(mediaItem, this.durationUs, this.dataFactory);
        }

        /**
         * Returns this without storing the provider; setLoadErrorHandlingPolicy does the same with
         * its policy.
         */
        @Override
        public MediaSource.Factory setDrmProvider(DrmSessionManagerProvider provider) {
            return this;
        }

        @Override
        public MediaSource.Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
            return this;
        }
    }

}

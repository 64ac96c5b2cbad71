/*
 * Media timeline with exactly one window containing exactly one period, built from fixed durations
 * and positions. Each shorter constructor chains down to the full one, filling unknown wall-clock
 * times with the sentinel -9223372036854775807. getPeriod and getWindow copy the stored values
 * into objects supplied by the caller, and getWindow may shift the default position for content
 * that is dynamic but not live.
 */
package app.core;

import android.net.Uri;

import androidx.annotation.Nullable;

public final class SinglePeriodTimeline extends MediaTimeline {
	/**
	 * A fresh object, so only this exact instance matches in getIndexOfPeriod.
	 */
	private static final Object UID = new Object();
	private static final MediaEntry PLACEHOLDER_ITEM = new MediaEntry.Builder().setMediaId("SinglePeriodTimeline").setUri(Uri.EMPTY).build();
	private final long presentationStartTimeMs;
	private final long windowStartTimeMs;
	private final long elapsedRealtimeEpochOffsetMs;
	private final long durationUs;
	private final long windowDurationUs;
	private final long positionInFirstPeriodUs;
	private final long defaultPositionUs;
	private final boolean isSeekable;
	private final boolean isDynamic;
	private final boolean isLive;
	@Nullable
	private final Object manifest;
	@Nullable
	private final MediaEntry.LiveConfiguration liveConfiguration;
	@Nullable
	private final MediaEntry mediaItem;

	public SinglePeriodTimeline(long durationUs, boolean isSeekable, boolean isDynamic, boolean isLive, @Nullable Object manifest, MediaEntry mediaItem) {
		// The window spans the whole period, starting at its beginning, with a default position of
		// zero.
		this(durationUs, durationUs, 0L, 0L, isSeekable, isDynamic, isLive, manifest, mediaItem);
	}

	public SinglePeriodTimeline(long durationUs, long windowDurationUs, long positionInFirstPeriodUs, long defaultPositionUs, boolean isSeekable, boolean isDynamic, boolean isLive, @Nullable Object manifest, MediaEntry mediaItem) {
		// Presentation start, window start and epoch offset are unknown here; a live configuration
		// is taken from the media item only when isLive is true.
		this(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, durationUs, windowDurationUs, positionInFirstPeriodUs, defaultPositionUs, isSeekable, isDynamic, false, manifest, mediaItem, isLive ? mediaItem.liveConfiguration : null);
	}

	public SinglePeriodTimeline(long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, long durationUs, long windowDurationUs, long positionInFirstPeriodUs, long defaultPositionUs, boolean isSeekable, boolean isDynamic, boolean isLive, @Nullable Object manifest, MediaEntry mediaItem, @Nullable MediaEntry.LiveConfiguration liveConfiguration) {
		this.presentationStartTimeMs = presentationStartTimeMs;
		this.windowStartTimeMs = windowStartTimeMs;
		this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
		this.durationUs = durationUs;
		this.windowDurationUs = windowDurationUs;
		this.positionInFirstPeriodUs = positionInFirstPeriodUs;
		this.defaultPositionUs = defaultPositionUs;
		this.isSeekable = isSeekable;
		this.isDynamic = isDynamic;
		this.isLive = isLive;
		this.manifest = manifest;
		this.mediaItem = Assertions.checkNotNull(mediaItem);
		this.liveConfiguration = liveConfiguration;
	}

	@Override
	public int getIndexOfPeriod(Object uid) {
		return UID.equals(uid) ? 0 : -1;
	}

	@Override
	public MediaTimeline.Period getPeriod(int periodIndex, MediaTimeline.Period period, boolean setPeriodIds) {
		// Only index 0 is accepted.
		Assertions.checkIndex(periodIndex, 0, 1);
		// The period's offset in the window is the negated first-period position: with
		// positionInFirstPeriodUs 2000000, the period starts 2 seconds before the window.
		return period.set(null, setPeriodIds ? UID : null, 0, this.durationUs, -this.positionInFirstPeriodUs);
	}

	@Override
	public int getPeriodCount() {
		return 1;
	}

	@Override
	public Object getUidOfPeriod(int periodIndex) {
		Assertions.checkIndex(periodIndex, 0, 1);
		return UID;
	}

	@Override
	public MediaTimeline.Window getWindow(int windowIndex, MediaTimeline.Window window, long defaultPositionProjectionUs) {
		Assertions.checkIndex(windowIndex, 0, 1);
		long positionUs = this.defaultPositionUs;
		// For content that is dynamic but not live, the projection moves the default position
		// forward: with default 5000000, projection 3000000 and window 10000000 it becomes
		// 8000000, while projection 6000000 overshoots to 11000000 and becomes the sentinel.
		if (this.isDynamic && !this.isLive && defaultPositionProjectionUs != 0) {
			long windowDuration = this.windowDurationUs;
			if (windowDuration != -9223372036854775807L) {
				positionUs += defaultPositionProjectionUs;
				if (positionUs > windowDuration) {
					positionUs = -9223372036854775807L;
				}
			} else {
				// Without a known window duration the projected position cannot be bounded, so it
				// becomes the sentinel.
				positionUs = -9223372036854775807L;
			}
		}
		return window.set(MediaTimeline.Window.SINGLE_WINDOW_UID, this.mediaItem, this.manifest, this.presentationStartTimeMs, this.windowStartTimeMs, this.elapsedRealtimeEpochOffsetMs, this.isSeekable, this.isDynamic, this.liveConfiguration, positionUs, this.windowDurationUs, 0, 0, this.positionInFirstPeriodUs);
	}

	@Override
	public int getWindowCount() {
		return 1;
	}
}

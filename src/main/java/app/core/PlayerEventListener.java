/*
 * Callback interface for playback events. Every callback has an empty default body, so an
 * implementer overrides only the events it cares about. Each callback receives an EventTime
 * describing the event's timeline position alongside the player's current position. onEvents
 * instead receives the player plus an EventSet mapping each raised event id to its EventTime.
 * EventTime is an immutable value type with value equality, and EventSet guards the pairing
 * between ids and times at construction.
 */
package app.core;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;

public interface PlayerEventListener {

  /**
   * Immutable snapshot with two parallel views: timeline, windowIndex and mediaPeriodId for the
   * event, and the current-prefixed fields for the player at the same moment.
   */
  final class EventTime {

    public final long realtimeMs;
    public final PlaybackTimeline timeline;
    public final int windowIndex;
    /**
     * Nullable, like currentMediaPeriodId, so callers must check both before use.
     */
    @Nullable public final PeriodSource.PeriodId mediaPeriodId;
    /**
     * Position values in this class are in milliseconds, as are the buffered duration and
     * realtimeMs.
     */
    public final long eventPlaybackPositionMs;
    public final PlaybackTimeline currentTimeline;
    public final int currentWindowIndex;
    @Nullable public final PeriodSource.PeriodId currentMediaPeriodId;
    public final long totalBufferedDurationMs;
    public final long currentPlaybackPositionMs;

    public EventTime(
        long realtimeMs,
        PlaybackTimeline timeline,
        int windowIndex,
        @Nullable PeriodSource.PeriodId mediaPeriodId,
        long eventPlaybackPositionMs,
        PlaybackTimeline currentTimeline,
        int currentWindowIndex,
        @Nullable PeriodSource.PeriodId currentMediaPeriodId,
        long totalBufferedDurationMs,
        long currentPlaybackPositionMs) {
      this.realtimeMs = realtimeMs;
      this.timeline = timeline;
      this.windowIndex = windowIndex;
      this.mediaPeriodId = mediaPeriodId;
      this.eventPlaybackPositionMs = eventPlaybackPositionMs;
      this.currentTimeline = currentTimeline;
      this.currentWindowIndex = currentWindowIndex;
      this.currentMediaPeriodId = currentMediaPeriodId;
      this.totalBufferedDurationMs = totalBufferedDurationMs;
      this.currentPlaybackPositionMs = currentPlaybackPositionMs;
    }

     @Override
     public boolean equals(@Nullable Object o) {
       if (this == o) {
         return true;
       }
       if (o == null || getClass() != o.getClass()) {
         return false;
       }
       EventTime eventTime = (EventTime) o;
       return realtimeMs == eventTime.realtimeMs
           && windowIndex == eventTime.windowIndex
           && eventPlaybackPositionMs == eventTime.eventPlaybackPositionMs
           && currentWindowIndex == eventTime.currentWindowIndex
           && totalBufferedDurationMs == eventTime.totalBufferedDurationMs
           && currentPlaybackPositionMs == eventTime.currentPlaybackPositionMs
           && ObjectsUtil.equal(timeline, eventTime.timeline)
           && ObjectsUtil.equal(mediaPeriodId, eventTime.mediaPeriodId)
           && ObjectsUtil.equal(currentTimeline, eventTime.currentTimeline)
           && ObjectsUtil.equal(currentMediaPeriodId, eventTime.currentMediaPeriodId);
     }

     @Override
     public int hashCode() {
       // Hashes exactly the fields that equals compares, so equal EventTimes give equal hashes and
       // can serve as map keys.
       return ObjectsUtil.hash(
           realtimeMs,
           timeline,
           windowIndex,
           mediaPeriodId,
           eventPlaybackPositionMs,
           currentTimeline,
           currentWindowIndex,
           currentMediaPeriodId,
           totalBufferedDurationMs,
           currentPlaybackPositionMs);
     }

   }

  /**
   * Pairs a set of event ids with one EventTime per id. The times are looked up by id, and the ids
   * can be walked by index from zero to size() minus one.
   */
  final class EventSet {

    /**
     * The event ids in this set. contains, getEventId and size all read only this field.
     */
    private final IntSet trackGroups;
    private final SparseArray<EventTime> eventTimesById;

    public EventSet(IntSet trackGroups, SparseArray<EventTime> eventTimesById) {
      this.trackGroups = trackGroups;
      // Every event in the set must have an event time.
      SparseArray<EventTime> filteredEventTimesById = new SparseArray<>(trackGroups.size());
      for (int i = 0; i < trackGroups.size(); i++) {
        int event = trackGroups.get(i);
        // Each looked-up time passes through Checks.checkNotNull here, so a gap is met when the
        // set is built rather than on a later getEventTime.
        filteredEventTimesById.append(event, Checks.checkNotNull(eventTimesById.get(event)));
      }

      this.eventTimesById = filteredEventTimesById;
    }

    public boolean contains(int event) {
      return trackGroups.contains(event);
    }

    /**
     * The index order is the IntSet's order, not the order the events were raised in.
     */
    public int getEventId(int index) {
      return trackGroups.get(index);
    }

    /**
     * Only ids for which contains returns true have a stored time. Any other id hands null to
     * Checks.checkNotNull.
     */
    public EventTime getEventTime(int event) {
      return Checks.checkNotNull(eventTimesById.get(event));
    }

    public int size() {
      return trackGroups.size();
    }
  }

  /**
   * As with every callback below, the default does nothing, so leaving it un-overridden simply
   * ignores the event.
   */
  default void onSessionStarted(EventTime eventTime) {
  }

  default void onPlayerError(EventTime eventTime, Exception error) {
  }

  default void onBufferedPositionChanged(EventTime eventTime, long bufferedPositionMs) {
  }

  default void onRepeatModeChanged(EventTime eventTime, int repeatMode) {
  }

  default void onAudioEnabled(EventTime eventTime, DecoderStats counters) {
  }

  default void onSeekStarted(EventTime eventTime) {
  }

  default void onVideoDecoderReleased(EventTime eventTime, String decoderName) {
  }

  default void onAudioCodecReleased(EventTime eventTime, String codecName) {
  }

  default void onAudioSessionIdChanged(EventTime eventTime, int audioSessionId) {
  }

  default void onVideoSizeChanged(EventTime eventTime, VideoSizeInfo videoSize) {
  }

  default void onLoadStarted(
      EventTime eventTime,
      LoadInfo loadEventInfo,
      MediaLoadInfo mediaLoadData) {
  }

  default void onDownstreamFormatChanged(EventTime eventTime, MediaLoadInfo mediaLoadData) {
  }

  default void onPositionDiscontinuity(
      EventTime eventTime,
      PlaybackPlayer.PlayerPosition oldPosition,
      PlaybackPlayer.PlayerPosition newPosition,
      int reason) {
  }

  default void onAudioDisabled(EventTime eventTime, DecoderStats counters) {
  }

  default void onPlaybackSpeedChanged(EventTime eventTime, float playbackSpeed) {
  }

  @Deprecated
  default void onTimelineRefreshed(EventTime eventTime, int reason) {
  }

  /**
   * droppedFrameCount is paired with elapsedMs, the span in milliseconds the count covers, so a
   * rate is count divided by that span.
   */
  default void onDroppedVideoFrames(EventTime eventTime, int droppedFrameCount, long elapsedMs) {
  }

  default void onPlaybackParametersChanged(
      EventTime eventTime, PlaybackSettings playbackParameters) {
  }

  @Deprecated
  default void onDecoderInitialized(
      EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
  }

  default void onLoadingChanged(EventTime eventTime, boolean isLoading) {
  }

  @Deprecated
  default void onDecoderInputFormatChanged(EventTime eventTime, int trackType, TrackFormat format) {
  }

  default void onLoadCompleted(
      EventTime eventTime,
      LoadInfo loadEventInfo,
      MediaLoadInfo mediaLoadData) {
  }

  /**
   * mediaItem may be null, so overrides must handle a transition with no item.
   */
  default void onMediaItemTransition(
      EventTime eventTime,
      @Nullable MediaEntry mediaItem,
      int reason) {
  }

  default void onVideoEnabled(EventTime eventTime, DecoderStats counters) {
  }

  default void onPlaybackStateChanged(EventTime eventTime, PlaybackStateInfo state) {
  }

  default void onVolumeChanged(EventTime eventTime, int volume) {
  }

  default void onShuffleModeEnabled(EventTime eventTime, int shuffleMode) {
  }

  @Deprecated
  default void onLegacyVideoSizeChanged(
      EventTime eventTime,
      int width,
      int height,
      int unappliedRotationDegrees,
      float pixelWidthHeightRatio) {
  }

  default void onVideoDisabled(EventTime eventTime, DecoderStats counters) {
  }

  /**
   * The load time is in milliseconds and the loaded amount in bytes, and the estimate arrives as a
   * separate long.
   */
  default void onBandwidthEstimate(
      EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
  }

  @Deprecated
  default void onSeekProcessed(EventTime eventTime) {
  }

  @Deprecated
  default void onMediaPeriodCreated(EventTime eventTime) {
  }

  /**
   * evaluation may be null, so overrides must not assume an evaluation accompanies every format
   * change.
   */
  default void onAudioInputFormatChanged(
      EventTime eventTime, TrackFormat format, @Nullable FormatEvaluation evaluation) {
  }

  default void onMetadata(EventTime eventTime, EventMetadata metadata) {
  }

  @Deprecated
  default void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled) {
  }

  @Deprecated
  default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
  }

  default void onPlaybackStatusReported(EventTime eventTime, PlaybackStatus status) {
  }

  default void onSkipSilenceChanged(EventTime eventTime, boolean skipSilenceEnabled) {
  }

  /**
   * The offset total is in microseconds and sums over frameCount frames; for example, 3000 over 3
   * frames is 1000 per frame.
   */
  default void onVideoFrameProcessingOffset(
      EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
  }

  default void onDrmSessionAcquired(EventTime eventTime) {
  }

  @Deprecated
  default void onDecoderEnabled(
      EventTime eventTime, int trackType, DecoderStats decoderCounters) {
  }

  @Deprecated
  default void onAudioDecoderInitialized(
      EventTime eventTime, String decoderName, long initializedTimestampMs) {
  }

  default void onSurfaceSizeChanged(EventTime eventTime, int surfaceWidth, int surfaceHeight) {
  }

  @Deprecated
  default void onMediaPeriodReleased(EventTime eventTime) {
  }

  default void onMetadataChanged(EventTime eventTime, MediaMetadataInfo mediaMetadata) {
  }

  /**
   * Besides the load details, this gets the IOException and a wasCanceled flag, so overrides can
   * tell a canceled load apart from a plain failure.
   */
  default void onLoadError(
      EventTime eventTime,
      LoadInfo loadEventInfo,
      MediaLoadInfo mediaLoadData,
      IOException error,
      boolean wasCanceled) {
  }

  default void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {
  }

  default void onDeviceVolumeChanged(EventTime eventTime, int volume, boolean muted) {
  }

  default void onAudioSinkError(EventTime eventTime, Exception audioSinkError) {
  }

  default void onAudioCodecInitialized(
      EventTime eventTime,
      String decoderName,
      long initializedTimestampMs,
      long initializationDurationMs) {
  }

  default void onDrmKeysLoaded(EventTime eventTime) {
  }

  /**
   * Unlike the other callbacks, this takes the player and no single EventTime. Each event's time
   * is read from the EventSet by its id.
   */
  default void onEvents(PlaybackPlayer player, EventSet events) {
  }

  default void onAudioMuted(EventTime eventTime, boolean muted) {
  }

  default void onTunnelingStateChanged(EventTime eventTime, boolean tunnelingEnabled) {
  }

  default void onVideoCodecInitialized(
      EventTime eventTime,
      String decoderName,
      long initializedTimestampMs,
      long initializationDurationMs) {
  }

  @Deprecated
  default void onDrmKeysRestored(EventTime eventTime, int trackType, DecoderStats counters) {
  }

  @Deprecated
  default void onDrmKeysRemoved(EventTime eventTime, TrackFormat format) {
  }

  @Deprecated
  default void onFormatChanged(EventTime eventTime, TrackFormat format) {
  }

  default void onLoadCanceled(
      EventTime eventTime,
      LoadInfo loadEventInfo,
      MediaLoadInfo mediaLoadData) {
  }

  @Deprecated
  default void onCues(EventTime eventTime, List<SubtitleCue> cues) {
  }

  default void onDrmError(EventTime eventTime, Exception error) {
  }

  default void onDrmSessionReleased(EventTime eventTime) {
  }

  default void onCuesChanged(EventTime eventTime, CueList cues) {
  }

  default void onIsPlayingChanged(EventTime eventTime, int state) {
  }

  default void onInternalError(EventTime eventTime, Exception exception) {
  }

  default void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {
  }

  /**
   * status may be null here, while onPlaybackStatusReported always receives a non-null
   * PlaybackStatus.
   */
  default void onPlaybackStatusChanged(EventTime eventTime, @Nullable PlaybackStatus status) {
  }

  default void onDeviceInfoChanged(EventTime eventTime, PlaybackDeviceInfo deviceInfo) {
  }

  default void onVideoInputFormatChanged(
      EventTime eventTime, TrackFormat format, @Nullable FormatEvaluation evaluation) {
  }

  /**
   * The buffer size is given both as bufferSize and as bufferSizeMs, alongside the milliseconds
   * since the last feed.
   */
  default void onAudioUnderrun(
      EventTime eventTime,
      int bufferSize,
      long bufferSizeMs,
      long elapsedSinceLastFeedMs) {
  }

  @Deprecated
  default void onVideoDecoderInitialized(
      EventTime eventTime, String decoderName, long initializedTimestampMs) {
  }

  default void onTrackSelectionParametersChanged(
      EventTime eventTime, TrackSelectionParams trackSelectionParameters) {
  }

  default void onAvailableCommandsChanged(
      EventTime eventTime, PlaybackPlayer.CommandSet availableCommands) {
  }
}

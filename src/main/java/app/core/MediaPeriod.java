package app.core;

import java.io.IOException;

/**
 * A period of media whose tracks can be prepared, selected, loaded and sought.
 */
public interface MediaPeriod extends SequenceableLoader {

  /**
   * Notified when a {@link MediaPeriod} has been prepared.
   */
  interface Callback2 extends SequenceableLoader.Callback<MediaPeriod> {

    /**
     * Invoked when preparation completes.
     *
     * @param mediaPeriod The prepared {@link MediaPeriod}.
     */
    void onPrepared(MediaPeriod mediaPeriod);
  }

  /**
   * Prepares this media period.
   *
   * @param callback A callback to receive updates from the media period.
   * @param positionUs The playback position in microseconds.
   */
  void prepare(Callback2 callback, long positionUs);

  /**
   * Throws an error that's preventing the period from becoming prepared, if there is one.
   */
  void maybeThrowPrepareError() throws IOException;

  /**
   * Returns the {@link TrackGroupArray} exposed by the period.
   */
  TrackGroupArray getTrackGroups();

  /**
   * Performs a track selection.
   *
   * @param selections The track selections.
   * @param mayRetainStreamFlags Per selection, whether its existing stream may be kept.
   * @param streams The current streams corresponding to {@code selections}.
   * @param streamResetFlags Per selection, whether its stream was reset.
   * @param positionUs The playback position in microseconds.
   * @return The resulting position in microseconds.
   */
  long selectTracks(
      TrackSelection[] selections,
      boolean[] mayRetainStreamFlags,
      SampleStream[] streams,
      boolean[] streamResetFlags,
      long positionUs);

  /**
   * Discards buffered media for the selected tracks up to the specified {@code positionUs}.
   *
   * @param positionUs The position in microseconds.
   * @param toKeyframe Whether discarding stops at a keyframe.
   */
  void discardBuffer(long positionUs, boolean toKeyframe);

  /**
   * Attempts to read a discontinuity.
   *
   * @return The playback position in microseconds after the discontinuity.
   */
  long readDiscontinuity();

  /**
   * Attempts to seek to the specified position in microseconds.
   *
   * @param positionUs The seek position in microseconds.
   * @return The actual position in microseconds to which the period was seeked.
   */
  long seekToUs(long positionUs);

  /**
   * Returns the position to seek to for the requested position and seek tolerance.
   *
   * @param positionUs The requested seek position in microseconds.
   * @param seekTolerance How far the seek may differ from the requested position.
   * @return The adjusted seek position in microseconds.
   */
  long getAdjustedSeekPositionUs(long positionUs, SeekTolerance seekTolerance);

  /**
   * Returns an estimate of the position up to which data is buffered for the enabled tracks.
   */
  @Override
  long getBufferedPositionUs();

  /**
   * Returns the next position to which loading for the enabled tracks will continue.
   */
  @Override
  long getNextLoadPositionUs();

  /**
   * Attempts to continue loading.
   *
   * @param loadingInfo Information about the current loading state.
   * @return Whether progress was made.
   */
  @Override
  boolean continueLoadingCheck(LoadingInfo loadingInfo);

  /**
   * Returns whether the period is currently loading.
   */
  @Override
  boolean isLoading();

  /**
   * Re-evaluates buffered media against the given playback position in microseconds. Like the
   * loading methods above, it overrides the SequenceableLoader method.
   */
  @Override
  void reevaluateBuffer(long positionUs);

}

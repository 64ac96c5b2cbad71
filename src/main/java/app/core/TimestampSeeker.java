/*
 * Seeks within a track by binary search. BinarySearchSeeker is set up with the track's sample
 * range and sizes, and TimestampSearcher tests each guessed byte position by scanning for frame
 * headers. The searcher finds the first header at or after the position and the next one at least
 * a minimum frame size later. It then reports whether the target lies between them, after them or
 * before them.
 */
package app.core;

import java.io.IOException;

/**
 * Seeks to a position specified by the read timestamp.
 */
/* package */ final class TimestampSeeker extends BinarySearchSeeker {

  public TimestampSeeker(
      TrackInfo trackInfo, int firstSyncPosition, long basePosition, long minPosition) {
    // Converts positions with trackInfo::toSampleNumber and passes the duration, the sample range
    // 0 to totalSamples, both positions, the approximate bytes per frame, and the minimum frame
    // size raised to at least 6.
    super(
        trackInfo::toSampleNumber,
        new TimestampSearcher(trackInfo, firstSyncPosition),
        trackInfo.getDurationUs(),
        0,
        trackInfo.totalSamples,
        basePosition,
        minPosition,
        trackInfo.getApproxBytesPerFrame(),
        Math.max(6, trackInfo.minFrameSize));
  }

  private static final class TimestampSearcher implements BinarySearchSeeker.Searcher {

    private final TrackInfo track;
    private final int index;

    /**
     * Shared across calls; after a header is found, findSyncPosition returns its value.
     */
    private final FrameHeaderReader.SampleHolder state;

    private TimestampSearcher(TrackInfo track, int index) {
      this.track = track;
      this.index = index;
      state = new FrameHeaderReader.SampleHolder();
    }

    @Override
    public BinarySearchSeeker.SeekResult seek(ExtractorInput input, long targetTimestampUs)
        throws IOException {
      long targetPosition = input.getPosition();
      long timestampUs = findSyncPosition(input);
      long timestampPosition = input.getPeekPosition();

      input.advancePeekPosition(Math.max(6, track.minFrameSize));
      long nextTimestampUs = findSyncPosition(input);
      long nextTimestampPosition = input.getPeekPosition();
      // Example: header values 100 and 120 with target 110 give targetFound at the first header.
      // Target 130 is underestimated using the second header. Target 90 is overestimated and
      // reported at the position the search started from.
      if (timestampUs <= targetTimestampUs && nextTimestampUs > targetTimestampUs) {
        return BinarySearchSeeker.SeekResult.targetFound(timestampPosition);
      }
      if (nextTimestampUs <= targetTimestampUs) {
        return BinarySearchSeeker.SeekResult.underestimated(nextTimestampUs, nextTimestampPosition);
      }
      return BinarySearchSeeker.SeekResult.overestimated(timestampUs, targetPosition);
    }

    private long findSyncPosition(ExtractorInput input) throws IOException {
      // Peeks one byte at a time, stopping 6 bytes before the end of the input.
      while (input.getPeekPosition() < input.getLength() - 6
          && !FrameHeaderReader.peekFrameHeader(input, track, index, state)) {
        input.advancePeekPosition(1);
      }

      if (input.getPeekPosition() >= input.getLength() - 6) {
        // We didn't find a frame header.
        input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
        // A failed scan reports totalSamples, so it reads as the end of the track.
        return this.track.totalSamples;
      } else {
        return state.value;
      }
    }
  }
}

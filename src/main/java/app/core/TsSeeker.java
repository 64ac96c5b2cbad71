/*
 * Seeks in an MPEG-TS stream by binary search: BinarySearchSeeker narrows byte ranges and asks
 * TsSeekPointFinder about each one. The finder peeks a window of bytes at the current input
 * position, walks whole 188-byte packets, reads PCR values for one pid, unwraps them through
 * RolloverTimestampTracker, and reports whether the target lies before, inside or after the
 * window.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;

final class TsSeeker extends BinarySearchSeeker {

  /**
   * timestampSearchBytes caps how many bytes each search step examines.
   */
  public TsSeeker(
      RolloverTimestampTracker timestampAdjuster, long durationUs, long streamLength, int pid,
      int timestampSearchBytes) {
    super(new DefaultSeekTimestampConverter(),
        new TsSeekPointFinder(pid, timestampAdjuster, timestampSearchBytes),
        durationUs,
        0,
        durationUs + 1,
        0,
        streamLength,
        188L,
        940);
  }

  private static final class TsSeekPointFinder implements SeekPointFinder {

    private final ByteReader scratchBuffer;
    private final int timestampSearchBytes;

    private final int pid;
    private final RolloverTimestampTracker timestampAdjuster;

    public TsSeekPointFinder(int pid, RolloverTimestampTracker timestampAdjuster, int timestampSearchBytes) {
      this.pid = pid;
      this.timestampAdjuster = timestampAdjuster;
      this.timestampSearchBytes = timestampSearchBytes;

      scratchBuffer = new ByteReader();
    }

    @Override
    public TimestampSearchResult searchForPosition(ExtractorInput input, long targetTimestamp)
        throws IOException {
      long inputPosition = input.getPosition();
      // The window is the cap or the bytes left to the end of input, whichever is smaller: e.g.
      // 600 with a cap of 600 and 1000 bytes left.
      int bytesToSearch = (int) Math.min(timestampSearchBytes, input.getLength() - inputPosition);
      scratchBuffer.ensureCapacity(bytesToSearch);
      input.peekFully(scratchBuffer.getData(), 0, bytesToSearch);
      // The buffer is reset to a copy trimmed to the peeked length, so limit() counts only real
      // bytes and not the larger capacity.
      scratchBuffer.reset(Arrays.copyOf(scratchBuffer.getData(), bytesToSearch));

      return findTimestampPosition(scratchBuffer, targetTimestamp, inputPosition);
    }

    @Override
    public void reset() {
      scratchBuffer.reset(Util.EMPTY_BYTE_ARRAY);
    }

    // -9223372036854775807L marks an unset timestamp, 188 is the TS packet size.
    private TimestampSearchResult findTimestampPosition(ByteReader data, long targetTimestamp,
        long originalOffset) {
      int limit = data.limit();
      int syncBytePosition;
      long endOfLastPacket = -1L;
      long resultPosition = -1L;
      long resultTimestampUs = -9223372036854775807L;
      while (true) {
        if (data.bytesLeft() < 188) {
          // Less than a full packet left.
          break;
        }
        // A packet is used only if its full 188 bytes, counted from the sync byte found from the
        // current position, fit before limit.
        syncBytePosition = TsUtil.findSyncBytePosition(data.getData(), data.getPosition(), limit);
        int endOfPacket = syncBytePosition + 188;
        if (endOfPacket > limit) {
          break;
        }
        long pcrValue = TsUtil.readPcrFromPacket(data, syncBytePosition, pid);
        if (pcrValue != -9223372036854775807L) {
          long pcrTimeUs = timestampAdjuster.unwrapTimestamp(pcrValue);
          // Checks run in this order, e.g. target 5,000,000 us: a PCR of 4,800,000 is remembered
          // and the walk goes on; a later 5,200,000 returns the remembered packet; a PCR of
          // 4,950,000 is within 100000 us and is returned itself; a first PCR of 5,200,000 gives
          // an overestimate.
          if (pcrTimeUs > targetTimestamp) {
            if (resultTimestampUs == -9223372036854775807L) {
              // The first relevant TS packet that we see is already after the target.
              return TimestampSearchResult.overestimatedResult(pcrTimeUs, originalOffset);
            } else {
              // The last packet with a timestamp not after the target is the result.
              return TimestampSearchResult.targetFoundResult(originalOffset + resultPosition);
            }
          }
          if (pcrTimeUs + 100000L > targetTimestamp) {
            // Close enough to the target: this packet is the result.
            return TimestampSearchResult.targetFoundResult(originalOffset + syncBytePosition);
          }
          resultPosition = syncBytePosition;
          resultTimestampUs = pcrTimeUs;
        }
        data.setPosition(endOfPacket);
        endOfLastPacket = endOfPacket;
      }
      // The window ran out of whole packets: if any PCR was read, each was more than 100000 us
      // below the target, so the search is told to look after the end of the last packet walked;
      // with no PCR at all the window holds no timestamp.
      if (resultTimestampUs != -9223372036854775807L) {
        return TimestampSearchResult.underestimatedResult(
            resultTimestampUs, originalOffset + endOfLastPacket);
      } else {
        return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
      }
    }

  }
}

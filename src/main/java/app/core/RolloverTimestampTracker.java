/*
 * Maps stream timestamps onto an output timeline by adding an offset that is fixed on the first
 * adjusted sample, and unwraps 33-bit 90 kHz clock values that roll over. reset stores the raw
 * start value and clears the offset, adjustTimestamp derives the offset once, and unwrapTimestamp
 * picks a rollover cycle before adjusting.
 */
package app.core;

public final class RolloverTimestampTracker {

  private static final long TIME_UNSET = -9223372036854775807L;
  private static final long CLOCK_TICKS_PER_SECOND = 90000L;
  private static final long MAX_PTS_PLUS_ONE = 8589934592L;

  private final ThreadLocal<Long> threadLocalValue = new ThreadLocal<>();

  private long lastRawTimestamp;
  private long offset;
  private long lastAdjustedTimestamp;

  public RolloverTimestampTracker(long initialSampleTimestamp) {
    reset(initialSampleTimestamp);
  }

  public static long ticksToMicros(long ticks) {
    // For example, 90000 ticks gives 1000000 microseconds; multiplying before dividing keeps
    // sub-second precision.
    return 1000000 * ticks / CLOCK_TICKS_PER_SECOND;
  }

  public static long microsToTicks(long modifiedTimestamp) {
    return modifiedTimestamp * CLOCK_TICKS_PER_SECOND / 1000000;
  }

  public synchronized long adjustTimestamp(long timeUs) {
    if (timeUs == TIME_UNSET) {
      return TIME_UNSET;
    }
    if (offset == TIME_UNSET) {
      // When the raw start is Long.MAX_VALUE - 1, the start is read from the calling thread's
      // stored value, which must be non-null.
      long rawPts = lastRawTimestamp == Long.MAX_VALUE - 1
          ? Checks.checkNotNull(threadLocalValue.get()).longValue()
          : lastRawTimestamp;
      offset = rawPts - timeUs;
      notifyAll();
    }
    lastAdjustedTimestamp = timeUs;
    return timeUs + offset;
  }

  public synchronized long unwrapTimestamp(long timestamp) {
    if (timestamp == TIME_UNSET) {
      return TIME_UNSET;
    }
    if (lastAdjustedTimestamp != TIME_UNSET) {
      // Choose the wrap-around candidate that lies closest to the last seen timestamp.
      long lastPts = microsToTicks(lastAdjustedTimestamp);
      // This rounds lastPts to the nearest cycle count and steps back one. A lastPts of 1.5 cycles
      // rounds to 2, so the two candidates fall in cycles 1 and 2.
      long closestRollover = ((lastPts + (MAX_PTS_PLUS_ONE / 2))
          / MAX_PTS_PLUS_ONE) - 1;
      long ptsWithPreviousRollover = timestamp + (MAX_PTS_PLUS_ONE
          * closestRollover);

      long ptsWithCurrentRollover = timestamp + (MAX_PTS_PLUS_ONE
          * (closestRollover + 1));

      timestamp = Math.abs(ptsWithPreviousRollover - lastPts)
          < Math.abs(ptsWithCurrentRollover - lastPts)
              ? ptsWithPreviousRollover : ptsWithCurrentRollover;
    }
    return adjustTimestamp(ticksToMicros(timestamp));
  }

  public synchronized long getLastRawTimestamp() {
    return lastRawTimestamp == Long.MAX_VALUE || lastRawTimestamp == Long.MAX_VALUE - 1 ? TIME_UNSET
        : lastRawTimestamp;
  }

  public synchronized long getCurrentTimestamp() {
    return lastAdjustedTimestamp != TIME_UNSET
        ? lastAdjustedTimestamp + offset
        : getLastRawTimestamp();
  }

  public synchronized long getOffset() {
    return offset;
  }

  public synchronized void reset(long newNextSampleTimestamp) {
    lastRawTimestamp = newNextSampleTimestamp;
    // A start of Long.MAX_VALUE means a zero offset, so timestamps pass through unchanged; any
    // other start leaves the offset unset until the first adjustment.
    offset = lastRawTimestamp == Long.MAX_VALUE ? 0 : TIME_UNSET;
    lastAdjustedTimestamp = TIME_UNSET;
  }
}

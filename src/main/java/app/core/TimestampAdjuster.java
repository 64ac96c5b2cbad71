/*
 * Maps sample timestamps onto a timeline that starts at a chosen first timestamp. The first
 * adjusted sample fixes an offset, and every later sample is shifted by the same offset. The tick
 * variants first unwrap 33-bit 90 kHz values relative to the last sample. All public instance
 * methods synchronize on the adjuster. In shared mode, waitUntilInitialized lets one thread supply
 * the base while other threads block until the offset exists.
 */
package app.core;

import android.os.SystemClock;

import java.util.concurrent.TimeoutException;

public final class TimestampAdjuster {
    /**
     * Besides a real start time, this field holds Long.MAX_VALUE for pass-through or
     * Long.MAX_VALUE - 1 for shared mode.
     */
    private long firstSampleTimestampUs;
    /**
     * Holds -9223372036854775807 until the first sample fixes it; isInitialized tests exactly that
     * value.
     */
    private long timestampOffsetUs;
    private long lastSampleTimestampUs;
    /**
     * Per-thread base, set only by a thread that calls waitUntilInitialized with
     * canInitializeThread true.
     */
    private final ThreadLocal<Long> nextSampleTimestampUs;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.nextSampleTimestampUs = new ThreadLocal<>();
        reset(firstSampleTimestampUs);
    }

    public static long ticksToUs(long timestamp) {
        return BundleUtils.scaleLargeTimestamp(timestamp, 1000000L, 90000L);
    }

    public static long usToTicks(long timestampUs) {
        return BundleUtils.scaleLargeTimestamp(timestampUs, 90000L, 1000000L);
    }

    public static long usToWrappedTicks(long timestampUs) {
        // 8589934592 is 2^33, which keeps the result within 33 bits; for a negative input Java's %
        // gives a negative remainder.
        return usToTicks(timestampUs) % 8589934592L;
    }

    public synchronized long adjustSampleTimestamp(long timeUs) {
        long baseTimestampUs;
        long offsetUs;
        if (timeUs == -9223372036854775807L) {
            // The marker value passes through unchanged and does not initialize the offset.
            return -9223372036854775807L;
        }
        if (!isInitialized()) {
            long firstTimestampUs = this.firstSampleTimestampUs;
            // in shared mode the first timestamp is supplied by the initializing thread
            if (firstTimestampUs == 9223372036854775806L) {
                baseTimestampUs = Assertions.e(this.nextSampleTimestampUs.get()).longValue();
            } else {
                baseTimestampUs = firstTimestampUs;
            }
            // Example: first timestamp 1,000,000 and first sample 250,000 give offset 750,000, so
            // a later sample at 300,000 maps to 1,050,000.
            this.timestampOffsetUs = baseTimestampUs - timeUs;
            // Wakes the threads blocked in waitUntilInitialized.
            notifyAll();
        }
        // The unadjusted time is stored because the tick variants unwrap against it.
        this.lastSampleTimestampUs = timeUs;
        offsetUs = this.timestampOffsetUs;
        return timeUs + offsetUs;
    }

    public synchronized long adjustTsTimestamp(long pts90Khz) {
        long closestTimeUs;
        if (pts90Khz == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long lastTimestampUs = this.lastSampleTimestampUs;
        if (lastTimestampUs != -9223372036854775807L) {
            long closestPts90Khz = usToTicks(lastTimestampUs);
            // Adding 2^32 rounds to the nearest multiple of 2^33. Example: last 8,589,934,000
            // ticks with pts 100 gives wrapCount 1 and candidates 100 and 8,589,934,692; the
            // second is 692 away, so it is chosen.
            long wrapCount = (closestPts90Khz + 4294967296L) / 8589934592L;
            long previousCycleTimestamp = ((wrapCount - 1) * 8589934592L) + pts90Khz;
            long nextCycleTimestamp = (wrapCount * 8589934592L) + pts90Khz;
            // On a tie the later cycle is chosen, because the comparison is strict.
            pts90Khz = Math.abs(previousCycleTimestamp - closestPts90Khz) < Math.abs(nextCycleTimestamp - closestPts90Khz) ? previousCycleTimestamp : nextCycleTimestamp;
        }
        closestTimeUs = ticksToUs(pts90Khz);
        return adjustSampleTimestamp(closestTimeUs);
    }

    public synchronized long adjustTsTimestampAfterPrevious(long pts90Khz) {
        long closestTimeUs;
        if (pts90Khz == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long lastTimestampUs = this.lastSampleTimestampUs;
        if (lastTimestampUs != -9223372036854775807L) {
            long closestPts90Khz = usToTicks(lastTimestampUs);
            long wrapCount = closestPts90Khz / 8589934592L;
            long previousCycleTimestamp = (wrapCount * 8589934592L) + pts90Khz;
            long nextCycleTimestamp = ((1 + wrapCount) * 8589934592L) + pts90Khz;
            // Picks the first cycle not before the last sample. Example: last 5,000 ticks with pts
            // 4,000 gives 4,000, which is below 5,000, so 8,589,938,592 is used.
            if (previousCycleTimestamp >= closestPts90Khz) {
                nextCycleTimestamp = previousCycleTimestamp;
            }
            pts90Khz = nextCycleTimestamp;
        }
        closestTimeUs = ticksToUs(pts90Khz);
        return adjustSampleTimestamp(closestTimeUs);
    }

    public synchronized long getLastUnadjustedTimestamp() {
        long timestampUs;
        timestampUs = this.firstSampleTimestampUs;
        // Both mode markers report -9223372036854775807 instead of a real time.
        if (timestampUs == Long.MAX_VALUE || timestampUs == 9223372036854775806L) {
            timestampUs = -9223372036854775807L;
        }
        return timestampUs;
    }

    public synchronized long getLastAdjustedTimestamp() {
        // Before any sample has been adjusted, this falls back to getLastUnadjustedTimestamp.
        return this.lastSampleTimestampUs != -9223372036854775807L ? this.lastSampleTimestampUs + this.timestampOffsetUs : getLastUnadjustedTimestamp();
    }

    public synchronized long getTimestampOffset() {
        return this.timestampOffsetUs;
    }

    public synchronized boolean isInitialized() {
        return this.timestampOffsetUs != -9223372036854775807L;
    }

    public synchronized void reset(long firstSampleTimestampUs) {
        long offsetUs;
        this.firstSampleTimestampUs = firstSampleTimestampUs;
        if (firstSampleTimestampUs == Long.MAX_VALUE) {
            // Pass-through mode starts initialized with a zero offset, so timestamps come back
            // unchanged.
            offsetUs = 0;
        } else {
            offsetUs = -9223372036854775807L;
        }
        this.timestampOffsetUs = offsetUs;
        // Clearing the last sample makes the next tick value be converted without unwrapping.
        this.lastSampleTimestampUs = -9223372036854775807L;
    }

    public synchronized void waitUntilInitialized(boolean canInitializeThread, long nowUnixTimeNs, long timeoutMs) throws InterruptedException, TimeoutException {
        Assertions.g(this.firstSampleTimestampUs == 9223372036854775806L);
        if (isInitialized()) {
            return;
        }
        // The initializing thread only stores its base and returns; its next adjustSampleTimestamp
        // call on the same thread reads that base.
        if (canInitializeThread) {
            this.nextSampleTimestampUs.set(nowUnixTimeNs);
        } else {
            long totalElapsedTimeMs = 0;
            long remainingTimeoutMs = timeoutMs;
            while (!isInitialized()) {
                // A timeout of 0 waits with no limit.
                if (timeoutMs == 0) {
                    wait();
                } else {
                    Assertions.g(remainingTimeoutMs > 0);
                    long waitStartTimeMs = SystemClock.elapsedRealtime();
                    // wait can return before initialization, through notify or a spurious wakeup,
                    // so the loop re-checks and shrinks the remaining time.
                    wait(remainingTimeoutMs);
                    long subwaitElapsedTimeMs = SystemClock.elapsedRealtime() - waitStartTimeMs;
                    totalElapsedTimeMs += subwaitElapsedTimeMs;
                    // Example: with a 500 ms timeout, a wake after 200 ms leaves 300 ms; the
                    // exception is thrown once 500 ms have passed without initialization.
                    if (totalElapsedTimeMs >= timeoutMs && !isInitialized()) {
                        throw new TimeoutException("TimestampAdjuster failed to initialize in " + timeoutMs + " milliseconds");
                    }
                    remainingTimeoutMs = timeoutMs - totalElapsedTimeMs;
                }
            }
        }
    }
}

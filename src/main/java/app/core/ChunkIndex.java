/*
 * Seek index over media chunks described by parallel arrays of sizes, byte offsets, durations and
 * start times, all indexed by chunk number. The total duration is fixed when the index is built,
 * from the last chunk. getSeekPoints maps a time to the chunk found for it and adds the next
 * chunk's start when the time falls between the two.
 */
package app.core;

import java.util.Arrays;

/**
 * A {@link SeekIndex} for indexed chunks of the media.
 */
public final class ChunkIndex implements SeekIndex {

    public final int length;
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    private final long durationUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        length = sizes.length;
        // Duration is the last chunk's start plus its duration. For example, times {0, 2000000}
        // and durations {2000000, 1500000} give 3500000 us. Empty arrays give 0.
        if (length > 0) {
            durationUs = durationsUs[length - 1] + timesUs[length - 1];
        } else {
            durationUs = 0L;
        }
    }

    /**
     * Returns the chunk index corresponding to the specified {@code timeUs}, as found by
     * {@code ByteUtil.binarySearchFloor(timesUs, timeUs, true, true)}.
     */
    public int getChunkIndex(long timeUs) {
        return ByteUtil.binarySearchFloor(timesUs, timeUs, true, true);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekIndex.SeekPoints getSeekPoints(long timeUs) {
        int chunkIndex = getChunkIndex(timeUs);
        TimeUsPosition seekPoint = new TimeUsPosition(timesUs[chunkIndex], offsets[chunkIndex]);
        // One point is enough when the found chunk starts at or after the target, or when it is
        // the last chunk and has no successor. Otherwise both starts bracket the target: with
        // times {0, 2000000, 4000000} and index 1 for 3000000, the points are 2000000 and 4000000.
        if (seekPoint.timeUs >= timeUs || chunkIndex == length - 1) {
            return new SeekIndex.SeekPoints(seekPoint);
        } else {
            TimeUsPosition nextSeekPoint =
                    new TimeUsPosition(timesUs[chunkIndex + 1], offsets[chunkIndex + 1]);
            return new SeekIndex.SeekPoints(seekPoint, nextSeekPoint);
        }
    }

    @Override
    public String toString() {
        return "ChunkIndex(length="
                + length
                + ", sizes="
                + Arrays.toString(sizes)
                + ", offsets="
                + Arrays.toString(offsets)
                + ", timeUs="
                + Arrays.toString(timesUs)
                + ", durationsUs="
                + Arrays.toString(durationsUs)
                + ")";
    }

}

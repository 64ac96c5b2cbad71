/*
 * Holds per-sample arrays for one Mp4Track, all indexed alike: offset, size, time in microseconds
 * and flags, plus the largest sample size and the total duration. The constructor requires the
 * four arrays to have equal length and marks the final sample in flags. The two search methods
 * start from a binary search position on timesUs. From there they step backward or forward to the
 * nearest sample whose lowest flag bit is set.
 */
package app.core;

final class SampleTable {
    public final Mp4Track track;
    public final long[] offsets;
    public final int[] sizes;
    public final int maximumSize;
    public final long[] timesUs;
    public final int[] flags;
    public final long durationUs;
    public final int length;

    public SampleTable(Mp4Track track, long[] offsets, int[] sizes, int maximumSize, long[] timesUs, int[] flags, long durationUs) {
        Assertions.checkArgument(sizes.length == timesUs.length);
        Assertions.checkArgument(offsets.length == timesUs.length);
        Assertions.checkArgument(flags.length == timesUs.length);
        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.durationUs = durationUs;
        this.length = offsets.length;
        // The bit is written into the caller's array, which the table keeps as its flags. An empty
        // table is left unchanged.
        if (flags.length > 0) {
            // flag the final sample
            flags[flags.length - 1] = (flags[flags.length - 1] | 0x20000000);
        }
    }

    /**
     * Returns -1 when no flagged sample lies at or before the start index, including when the
     * search gives a negative index.
     */
    public int getIndexOfEarlierOrEqualSyncSample(long timeUs) {
        for (int i = ByteUtil.binarySearchFloor(this.timesUs, timeUs, true, false); i >= 0; i--) {
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns -1 when the scan passes the last sample without finding a flagged one.
     */
    public int getIndexOfLaterOrEqualSyncSample(long timeUs) {
        long[] times = this.timesUs;
        for (int i = ByteUtil.binarySearchCeil(times, timeUs, true, false); i < times.length; i++) {
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }
}

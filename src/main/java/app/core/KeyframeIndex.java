/*
 * Holds per-sample tables for one MediaTrack as parallel arrays (offset, size, time, flags),
 * indexed by sample number, and answers sync-sample lookups on them. The constructor checks that
 * all four arrays have the same length and marks the last sample in the flags array. The two
 * search methods start from a binary-search position in timesUs. From there they scan the flags
 * for bit 1 until they find a sync sample.
 */
package app.core;

public final class KeyframeIndex {
    public final MediaTrack track;
    public final long[] offsets;
    public final int[] sizes;
    public final int chunkIndex;
    public final long[] timesUs;
    public final int[] flags;
    public final long durationUs;
    public final int sampleCount;

    /**
     * All arrays must match timesUs in length or ArgChecks rejects them. The flags array passed in
     * is stored, not copied, so the bit set below changes the caller's array too.
     */
    public KeyframeIndex(MediaTrack track, long[] offsets, int[] sizes, int chunkIndex, long[] timesUs, int[] flags, long durationUs) {
        ArgChecks.checkArgument(sizes.length == timesUs.length);
        ArgChecks.checkArgument(offsets.length == timesUs.length);
        ArgChecks.checkArgument(flags.length == timesUs.length);
        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.chunkIndex = chunkIndex;
        this.timesUs = timesUs;
        this.flags = flags;
        this.durationUs = durationUs;
        this.sampleCount = offsets.length;
        // An empty table has no last sample, so it is skipped.
        if (flags.length > 0) {
            // flag the last sample
            int lastIndex = flags.length - 1;
            flags[lastIndex] |= 536870912;
        }

    }

    public int findPreviousSync(long timeUs) {
        // Walks backward from the floor index BundleUtils returns for timeUs to index 0. It
        // returns -1 if no earlier sample has bit 1 set or the start index is negative.
        for(int index = BundleUtils.binarySearchFloor(this.timesUs, timeUs, true, false); index >= 0; --index) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }

        return -1;
    }

    public int findNextSync(long timeUs) {
        // Walks forward from the ceiling index to the end. With flags {1,0,0,1} and a start index
        // of 2, index 2 fails the bit test, so 3 is returned. If no sample qualifies, the result
        // is -1.
        for(int index = BundleUtils.binarySearchCeil(this.timesUs, timeUs, true, false); index < this.timesUs.length; ++index) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }

        return -1;
    }
}

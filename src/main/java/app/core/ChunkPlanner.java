/*
 * Plans how to read runs of equal-sized frames in pieces of at most 8192 bytes. plan takes ranges,
 * each a starting byte offset and a frame count, and cuts each into chunks of as many whole frames
 * as fit. For each chunk it records the byte offset, byte size, start time and a count of 1 in
 * parallel arrays on a ChunkPlan. Times come from one frame index that runs across all ranges and
 * is multiplied by the per-frame duration, so the ranges are laid end to end in time.
 */
package app.core;

/**
 * Splits ranges of fixed-size frames into chunks of at most 8192 bytes each.
 */
final class ChunkPlanner {

    /**
     * Parallel arrays indexed by chunk number; maxSize is the largest entry of sizes, and
     * totalLength is the frame total times the frame duration.
     */
    public static final class ChunkPlan {
        public final long[] offsets;
        public final int[] sizes;
        public final int maxSize;
        public final long[] positions;
        public final int[] counts;
        public final long totalLength;

        private ChunkPlan(long[] offsets, int[] sizes, int maxSize,
                          long[] positions, int[] counts, long totalLength) {
            this.offsets = offsets;
            this.sizes = sizes;
            this.maxSize = maxSize;
            this.positions = positions;
            this.counts = counts;
            this.totalLength = totalLength;
        }
    }

    /**
     * Splits the given frame ranges into chunks of at most 8192 bytes each.
     */
    public static ChunkPlan plan(int frameSize, long[] rangeStarts, int[] rangeCounts,
                                  long frameDurationUs) {
        final int MAX_BYTES = 8 * 1024;
        // Whole frames only: with a frameSize of 1000, 8 frames (8000 bytes) fit, and the
        // remaining 192 bytes are left unused.
        int framesPerChunk = MAX_BYTES / frameSize;

        // ByteUtil.ceilDivide for each range gives the array length, and the fill loop below
        // writes one entry per chunk, so the two counts must agree.
        int totalChunks = 0;
        for (int rangeCount : rangeCounts) {
            totalChunks += ByteUtil.ceilDivide(rangeCount, framesPerChunk);
        }

        long[] chunkOffsets = new long[totalChunks];
        int[] chunkSizes = new int[totalChunks];
        long[] chunkPositions = new long[totalChunks];
        int[] chunkCounts = new int[totalChunks];

        int chunkIdx = 0;
        int currentFrame = 0;
        int maxSize = 0;

        for (int i = 0; i < rangeCounts.length; i++) {
            int framesInRange = rangeCounts[i];
            long byteOffset = rangeStarts[i];

            // A 20-frame range with 8 frames per chunk gives chunks of 8, 8 and 4 frames, and a
            // range of 0 frames gives none.
            while (framesInRange > 0) {
                int framesThisChunk = Math.min(framesPerChunk, framesInRange);

                chunkOffsets[chunkIdx] = byteOffset;
                chunkSizes[chunkIdx] = framesThisChunk * frameSize;
                maxSize = Math.max(maxSize, chunkSizes[chunkIdx]);

                // currentFrame is not reset between ranges, so the start time keeps running across
                // them.
                chunkPositions[chunkIdx] = currentFrame * frameDurationUs;
                chunkCounts[chunkIdx] = 1;

                // Chunks within a range are contiguous, each starting where the previous one
                // ended.
                byteOffset += chunkSizes[chunkIdx];
                currentFrame += framesThisChunk;
                framesInRange -= framesThisChunk;
                chunkIdx++;
            }
        }

        // The frame total times the duration, for example 20 frames of 1000 us each gives 20000.
        long totalLength = currentFrame * frameDurationUs;
        return new ChunkPlan(chunkOffsets, chunkSizes, maxSize,
                             chunkPositions, chunkCounts, totalLength);
    }
}

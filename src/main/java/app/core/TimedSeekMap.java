/*
 * Seek map that also reports duration, start position, time for a position and frame count;
 * UnseekableSeekMap returns fixed constants for each.
 */
package app.core;

interface TimedSeekMap extends MediaSeekMap {
    long getDurationUs();

    long getStartPositionUs();

    long getTimeUs(long position);

    int getFrameCount();

    /**
     * Reports duration -1, start 0, time 0 for every position and a fixed negative frame count.
     */
    class UnseekableSeekMap extends MediaSeekMap.Unseekable implements TimedSeekMap {
        public UnseekableSeekMap() {
            super(-9223372036854775807L);
        }

        @Override
        public long getDurationUs() {
            return -1;
        }

        @Override
        public long getStartPositionUs() {
            return 0;
        }

        @Override
        public long getTimeUs(long position) {
            return 0;
        }

        @Override
        public int getFrameCount() {
            return -2147483647;
        }
    }
}

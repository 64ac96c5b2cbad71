/*
 * Estimates a steady interval between timestamps in nanoseconds and reports it once a window of
 * samples agrees within 1 ms. Each sample goes into the current window. While that window is not
 * stable, a second window fills in parallel and is swapped in once it becomes stable, so the
 * estimate can move to a new rate. The getters return TIME_UNSET or -1 until current is stable.
 */
package app.core;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

final class RateEstimator {

    /**
     * Marker for no value, returned by the getters before the estimate is ready and held in
     * lastTime before the first sample.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * current supplies the estimate; next collects a candidate to replace it.
     */
    private SampleWindow current, next;
    private boolean switching, flag;
    private long lastTime;
    /**
     * Counts samples added since current was last stable; it is reset to 0 whenever current is
     * stable.
     */
    private int count;

    public RateEstimator() {
        current = new SampleWindow();
        next = new SampleWindow();
        lastTime = TIME_UNSET;
    }

    public long getInterval() {
        return isReady() ? current.getAverage() : TIME_UNSET;
    }

    public float getFrequency() {
        // The average is in nanoseconds, so an average of 16,666,667 ns gives about 60.
        return isReady() ? (float) (1e9 / current.getAverage()) : -1;
    }

    public int getCount() {
        return count;
    }

    public long getElapsed() {
        return isReady() ? current.getSum() : TIME_UNSET;
    }

    public boolean isReady() {
        return current.isStable();
    }

    public void addSample(long skipped) {
        current.addSample(skipped);

        if (current.isStable() && !flag) {
            switching = false;
        } else if (lastTime != TIME_UNSET) {
            // The candidate restarts when no switch is underway or its newest sample was an
            // outlier. It is seeded with the previous timestamp so that its first interval is a
            // real one.
            if (!switching || next.isFull()) {
                next.clear();
                next.addSample(lastTime);
            }

            switching = true;
            next.addSample(skipped);
        }

        // After promotion, the old window becomes the spare candidate.
        if (switching && next.isStable()) {
            SampleWindow tmp = current;
            current = next;
            next = tmp;

            switching = false;
            flag = false;
        }

        lastTime = skipped;
        count = current.isStable() ? 0 : count + 1;
    }

    public void reset() {
        current.clear();
        next.clear();

        switching = false;
        lastTime = TIME_UNSET;
        count = 0;
    }

    private static final class SampleWindow {

        /**
         * Outlier flags are kept for the latest 15 slots, and a window is stable only after more
         * than 15 samples with no slot flagged.
         */
        private static final int INLIER_WINDOW = 15;
        /**
         * Intervals within 1,000,000 ns of the baseline count as inliers.
         */
        private static final long MS_TOLERANCE = TimeUnit.MILLISECONDS.toNanos(1);

        private final boolean[] outliers = new boolean[INLIER_WINDOW];
        private long firstTimestamp, baselineInterval;
        private long count, sum, sampleCount;

        private int outlierCount;
        private long previousTimestamp;

        public SampleWindow() {
        }

        private static int indexOf(long idx) {
            return (int) (idx % INLIER_WINDOW);
        }

        public long getAverage() {
            return count == 0 ? 0 : sum / count;
        }

        public long getSum() {
            return sum;
        }

        public boolean isFull() {
            // True when the slot of the newest sample holds an outlier flag.
            return sampleCount != 0 && outliers[indexOf(sampleCount - 1)];
        }

        public boolean isStable() {
            return sampleCount > INLIER_WINDOW && outlierCount == 0;
        }

        public void addSample(long now) {
            if (sampleCount == 0) {
                firstTimestamp = now;
            } else if (sampleCount == 1) {
                // The first interval sets the baseline that every later interval is checked
                // against, and it also starts the sum.
                sum = baselineInterval = now - firstTimestamp;
                count = 1;
            } else {
                long since = now - previousTimestamp;
                int idx = indexOf(sampleCount);

                // Example: with a baseline of 16,666,667 ns, an interval of 17,200,000 differs by
                // 533,333 and is an inlier, while 18,000,000 differs by 1,333,333 and is flagged.
                // Outliers stay out of sum and count but still become previousTimestamp.
                if (Math.abs(since - baselineInterval) <= MS_TOLERANCE) {
                    count++;
                    sum += since;

                    // An inlier landing on a flagged slot clears the flag, so the window becomes
                    // stable again once inliers have revisited every flagged slot.
                    if (outliers[idx]) {
                        outliers[idx] = false;
                        outlierCount--;
                    }
                } else if (!outliers[idx]) {
                    outliers[idx] = true;
                    outlierCount++;
                }
            }

            sampleCount++;
            previousTimestamp = now;
        }

        /**
         * firstTimestamp, baselineInterval and previousTimestamp need no reset, because with
         * sampleCount at 0 the next two samples overwrite them.
         */
        public void clear() {
            count = 0;
            sum = 0;
            sampleCount = 0;
            outlierCount = 0;
            Arrays.fill(outliers, false);
        }
    }
}

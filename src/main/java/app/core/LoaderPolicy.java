/*
 * Defines a retry policy that judges a failed load, given as RetryInfo, and returns a Result
 * saying whether to retry, after what delay, and whether to stop without counting the load as
 * failed. NONE always stops, while DEFAULT and DEFAULT_BACKOFF are timeout policies built with the
 * default timeout. BackoffState turns a policy into a variant carrying a delay that starts at the
 * policy's minimum.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LoaderPolicy {

    final class Result {

        @NonNull
        public static final Result STOP = new Result(false, 0);
        @NonNull
        public static final Result SUCCESS = new Result(true);
        @NonNull
        public static final Result SUCCESS_DELAYED = new Result(true, 100);
        /**
         * This result stops the load, but it is marked as finishing without failure.
         */
        @NonNull
        public static Result STOP_WITHOUT_RETRY =
                new Result(false, 0, true);
        private final boolean shouldRetry;
        private final long delay;
        private final boolean completeWithoutFailure;

        private Result(boolean shouldRetry) {
            // A result built with only the retry flag gets the default delay of 500.
            this(shouldRetry, getDefaultDelay());
        }

        private Result(boolean shouldRetry, long delay) {
            this(shouldRetry, delay, false);
        }

        private Result(boolean shouldRetry, long delay, boolean completeWithoutFailure) {
            this.shouldRetry = shouldRetry;
            this.delay = delay;
            // Completing without failure is only allowed together with no retry, so a combination
            // such as retry plus complete fails the argument check.
            if (completeWithoutFailure) {
                ConditionChecks.checkArgument(!shouldRetry, "shouldRetry must be false when completeWithoutFailure is set to true");
            }
            this.completeWithoutFailure = completeWithoutFailure;
        }

        public static long getDefaultDelay() {
            return 500;
        }

        public long getDelay() {
            return delay;
        }

        public boolean isCompleteWithoutFailure() {
            return completeWithoutFailure;
        }

        public boolean shouldRetry() {
            return shouldRetry;
        }
    }

    interface RetryInfo {

        @Nullable
        Throwable getThrowable();

        long getDelayMillis();

        int getStatus();
    }

    @NonNull
    Result evaluate(@NonNull RetryInfo info);

    public static final @NonNull LoaderPolicy NONE = info -> {
        return Result.STOP;
    };

    public static final @NonNull LoaderPolicy DEFAULT_BACKOFF = new TimeoutRetryPolicy.Backoff(getDefaultTimeout());

    public static final @NonNull LoaderPolicy DEFAULT = new TimeoutRetryPolicy(getDefaultTimeout());

    static long getDefaultTimeout() {
        // Both DEFAULT and DEFAULT_BACKOFF are built with this value of 6000.
        return 6000;
    }

    default long getMinDelay() {
        return 0;
    }

    final class BackoffState {

        private final LoaderPolicy policy;
        private long delay;

        public BackoffState(@NonNull LoaderPolicy policy) {
            this.policy = policy;
            // The delay starts at the policy's minimum, which is 0 unless the policy overrides
            // getMinDelay.
            delay = policy.getMinDelay();
        }

        @NonNull
        public LoaderPolicy nextPolicy() {
            // A policy that is also a PositionedSource builds its own variant at the delay. Any
            // other policy is wrapped in a DelayedPolicy.
            if (policy instanceof PositionedSource) {
                return ((PositionedSource) policy).at(delay);
            }
            return new DelayedPolicy(delay, policy);
        }
    }
}

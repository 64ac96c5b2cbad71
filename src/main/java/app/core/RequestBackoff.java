/*
 * Tracks consecutive request failures and decides whether a new request may be sent. Callers check
 * shouldRequest before sending and report each response code to recordStatus. A 2xx, 401 or 404
 * clears the count; any other code increments it and sets a deadline from the current clock. All
 * state changes are synchronized.
 */
package app.core;

import java.util.concurrent.TimeUnit;

/**
 * Helper class which manages exponential backoff
 */
class RequestBackoff {

    private static final long ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    private static final long MAX_JITTER_MILLIS = TimeUnit.MINUTES.toMillis(30);

    private long backoffEndTime;
    private int failureCount;
    private final com.google.firebase.installations.Utils installationsClient;

    RequestBackoff() {
        installationsClient = com.google.firebase.installations.Utils.getInstance();
    }

    private synchronized long nextBackoffDelay(int responseStatus) {
        if (!isRetryableStatus(responseStatus)) {
            return ONE_DAY_MILLIS;
        }

        // Retryable codes (429 and 5xx) wait 2^failureCount ms plus the client's random delay,
        // capped at 30 minutes; the third failure gives 8 ms plus the random part. Every other
        // non-terminal code waits a full day.
        return (long) Math.min(Math.pow(2, failureCount) + installationsClient.getRandomDelayForSyncPrevention(),
                MAX_JITTER_MILLIS);
    }

    private static boolean isRetryableStatus(int status) {
        return status == 429 || (status >= 500 && status < 600);
    }

    private static boolean isTerminalStatus(int status) {
        return (status >= 200 && status < 300) || status == 401 || status == 404;
    }

    private synchronized void reset() {
        failureCount = 0;
    }

    public synchronized boolean shouldRequest() {
        // With no recorded failures, requests always proceed. reset only zeroes the count, so the
        // old deadline is ignored afterwards.
        return failureCount == 0 || installationsClient.currentTimeInMillis() > backoffEndTime;
    }

    public synchronized void recordStatus(int responseStatus) {
        if (isTerminalStatus(responseStatus)) {
            this.reset();
            return;
        }
        this.failureCount++;
        long delay = nextBackoffDelay(responseStatus);
        this.backoffEndTime = installationsClient.currentTimeInMillis() + delay;
    }

}

package app.core;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * requests holds requests weakly, so one no longer referenced elsewhere drops out. pendingRequests
 * holds strong references to requests delayed by a pause.
 */
public class RequestTracker {
    private final Set<Request> requests = Collections.newSetFromMap(
            new WeakHashMap<>());
    private final List<Request> pendingRequests = new ArrayList<>();
    private boolean isPaused;

    /**
     * Stops tracking the given request and clears it if it was tracked.
     *
     * @return true if the request was tracked or is null.
     */
    public boolean removeRequest(@Nullable Request request) {
        if (request == null) {
            return true;
        }
        boolean isOwnedByUs = requests.remove(request);
        // Avoid short circuiting.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        // clear runs only for a request this tracker held in either collection.
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    // Public API.

    /**
     * Clears and removes all requests.
     */
    public void clearRequests() {
        // Iterates over a snapshot because removeRequest changes the set during the loop.
        for (Request request : BitmapUtils.getSnapshot(requests)) {
            removeRequest(request);
        }

        pendingRequests.clear();
    }

    /**
     * Pauses the tracker and clears running or cancelled requests, keeping them as pending.
     */
    // Public API.
    public void pauseAndClearRequests() {
        isPaused = true;

        for (Request request : BitmapUtils.getSnapshot(requests)) {
            // Requests that are neither running nor cancelled are left untouched and are not
            // queued.
            if (request.isRunning() || request.isCancelled()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Stops any in progress requests.
     */
    // Public API.
    public void pauseRequests() {
        isPaused = true;

        for (Request request : BitmapUtils.getSnapshot(requests)) {
            // Only running requests are paused. Others stay in the set and are not added to
            // pending.
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Clears and restarts requests that are neither cancelled nor started; while paused they are
     * kept as pending instead.
     */
    // Public API.
    public void restartRequests() {
        for (Request request : BitmapUtils.getSnapshot(requests)) {
            // Started or cancelled requests are skipped.
            if (!request.isCancelled() && !request.isStarted()) {
                request.clear();
                if (!isPaused) {
                    request.resume();
                } else {
                    pendingRequests.add(request);
                }
            }
        }
    }

    /**
     * Restarts any loads that have not yet completed.
     */
    // Public API.
    public void resumeRequests() {
        isPaused = false;

        for (Request request : BitmapUtils.getSnapshot(requests)) {
            // Resumes every request that is not cancelled and not running, including ones never
            // added to pending.
            if (!request.isCancelled() && !request.isRunning()) {
                request.resume();
            }
        }
        // Once resumed, the tracker no longer holds strong references; the weak set alone keeps
        // tracking.
        pendingRequests.clear();
    }

    /**
     * Starts tracking the given request and runs it, or delays it while paused.
     *
     * @param request The request to run.
     */
    // Public API.
    public void runRequest(@NonNull Request request) {
        // Added to the weak set first, so it is tracked in both branches. The pending list keeps
        // it reachable while paused.
        requests.add(request);
        if (!isPaused) {
            request.resume();
        } else {
            // Ensure the request will be restarted in onResume.
            request.clear();
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Paused, delaying request");
            }
            pendingRequests.add(request);
        }
    }

    @Override
    public String toString() {
        // The count covers only requests still reachable through the weak set.
        return super.toString() + "{" + "numRequests=" + requests.size() + ", isPaused=" + isPaused
                + "}";
    }

    private static final String TAG = "RequestTracker";
}

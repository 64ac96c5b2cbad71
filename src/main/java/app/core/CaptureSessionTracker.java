/*
 * Keeps bookkeeping of capture sessions in three insertion-ordered sets guarded by one lock:
 * sessions added as active, sessions that reached the configured state, and sessions marked as
 * closing. Callers register sessions through addActiveSession and onSessionConfigured, and
 * configuring or removing a session calls finish on every tracked session listed ahead of it. The
 * camera device callback handles disconnect, close and error the same way. It snapshots the active
 * and configured sessions and posts close notifications, plus error ones on error, to the
 * executor. It then clears all three sets and finishes the snapshot outside the lock.
 */
package app.core;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

class CaptureSessionTracker {

    /**
     * Runs the close and error notifications posted from the device callback, while finish calls
     * happen on the callback's own thread.
     */
    @NonNull
    final Executor executor;

    /**
     * Guards every read and write of the three sets; callers get copies taken under it, so
     * iteration and callbacks run without holding it.
     */
    final Object lock = new Object();

    final Set<TrackedCaptureSession> configuredSessions = new LinkedHashSet<>();

    final Set<TrackedCaptureSession> closingSessions = new LinkedHashSet<>();

    final Set<TrackedCaptureSession> activeSessions = new LinkedHashSet<>();

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {

        private void finishAllSessions() {
            final List<TrackedCaptureSession> allSessions;
            synchronized (lock) {
                // The snapshot holds configured then active sessions, so closing sessions are
                // cleared here without finish being called on them.
                allSessions = getAllSessions();
                activeSessions.clear();
                configuredSessions.clear();
                closingSessions.clear();
            }
            for (TrackedCaptureSession session : allSessions) {
                session.finish();
            }
        }

        private void notifyError(int error) {
            // A LinkedHashSet, so a session present in both sets gets onError once, with active
            // sessions first.
            final Set<TrackedCaptureSession> allSessions = new LinkedHashSet<>();
            synchronized (lock) {
                allSessions.addAll(activeSessions);
                allSessions.addAll(configuredSessions);
            }

            executor.execute(() -> {
                for (TrackedCaptureSession session : allSessions) {
                    session.onError(error);
                }
            });
        }

        private void notifyClosed() {
            final Set<TrackedCaptureSession> allSessions = new LinkedHashSet<>();
            synchronized (lock) {
                allSessions.addAll(activeSessions);
                allSessions.addAll(configuredSessions);
            }

            executor.execute(() -> notifySessionsClosed(allSessions));
        }

        @Override
        public void onOpened(@NonNull CameraDevice camera) {

        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // The notifications must come first because they read the sets that finishAllSessions
            // then clears; in the other order no session would be notified.
            notifyClosed();
            finishAllSessions();
        }

        @Override
        public void onClosed(@NonNull CameraDevice camera) {
            notifyClosed();
            finishAllSessions();
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            // Close is posted before the error, so on an executor that runs tasks in order each
            // session's owner sees onSessionClosed before the session gets onError.
            notifyClosed();
            notifyError(error);
            finishAllSessions();
        }
    };


    CaptureSessionTracker(@NonNull Executor executor) {
        this.executor = executor;
    }

    @NonNull
    CameraDevice.StateCallback getStateCallback() {
        return stateCallback;
    }

    @NonNull
    List<TrackedCaptureSession> getConfiguredSessions() {
        synchronized (lock) {
            return new ArrayList<>(configuredSessions);
        }
    }

    @NonNull
    List<TrackedCaptureSession> getActiveSessions() {
        synchronized (lock) {
            return new ArrayList<>(activeSessions);
        }
    }

    @NonNull
    List<TrackedCaptureSession> getAllSessions() {
        // Taking the lock again inside getConfiguredSessions and getActiveSessions works because
        // Java monitors are reentrant.
        synchronized (lock) {
            final List<TrackedCaptureSession> allSessions = new ArrayList<>();
            // The order matters to finishSessionsBefore: configured sessions in the order they
            // were configured, then active ones in the order they were added.
            allSessions.addAll(getConfiguredSessions());
            allSessions.addAll(getActiveSessions());
            return allSessions;
        }
    }

    void removeSession(@NonNull TrackedCaptureSession session) {
        synchronized (lock) {
            // Leaves the active set untouched; that set is handled by removeActiveSession.
            configuredSessions.remove(session);
            closingSessions.remove(session);
        }
    }

    void addClosingSession(@NonNull TrackedCaptureSession session) {
        synchronized (lock) {
            closingSessions.add(session);
        }
    }

    void removeActiveSession(@NonNull TrackedCaptureSession session) {
        // Runs before the removal and outside the lock; if the session is in neither configured
        // nor active, every tracked session is finished.
        finishSessionsBefore(session);
        synchronized (lock) {
            activeSessions.remove(session);
        }
    }

    void onSessionConfigured(@NonNull TrackedCaptureSession session) {
        synchronized (lock) {
            configuredSessions.add(session);
            // Example: with configured {A, B} and active {C}, configuring C gives configured {A,
            // B, C} and an empty active set, and then A and B are finished.
            activeSessions.remove(session);
        }
        finishSessionsBefore(session);
    }

    void addActiveSession(@NonNull TrackedCaptureSession session) {
        synchronized (lock) {
            activeSessions.add(session);
        }
    }

    private void finishSessionsBefore(@NonNull TrackedCaptureSession session) {
        // Walks a copy so finish runs without the lock; the match is by identity, and a session
        // not found means every listed session is finished.
        for (TrackedCaptureSession existingSession : getAllSessions()) {
            if (existingSession == session) {
                break;
            }
            existingSession.finish();
        }
    }

    static void notifySessionsClosed(@NonNull Set<TrackedCaptureSession> sessions) {
        for (TrackedCaptureSession session : sessions) {
            session.getOwner().onSessionClosed(session);
        }
    }
}

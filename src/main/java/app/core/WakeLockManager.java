package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

import androidx.annotation.Nullable;

/**
 * Manages a partial {@link PowerManager.WakeLock}.
 *
 * <p>The wake lock is held only while it is enabled with {@link #setEnabled} and
 * {@link #setStayAwake} has been set to {@code true}.
 */
final class WakeLockManager {

    @Nullable
    private final PowerManager powerManager;

    @Nullable
    private PowerManager.WakeLock wakeLock;
    private boolean enabled;
    private boolean stayAwake;

    /**
     * Creates a WakeLockManager that uses the {@link Context} to fetch the {@link PowerManager}
     *
     * @param context The context
     */
    public WakeLockManager(Context context) {
        powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
    }

    /**
     * Enables or disables use of the wake lock.
     *
     * @param enabled True if the wake lock should be used, false otherwise.
     */
    public void setEnabled(boolean enabled) {
        // The lock is created on the first enable and kept afterwards; disabling only releases it.
        if (enabled && wakeLock == null) {
            if (powerManager == null) {
                PlayerLog.warn("WakeLockManager",
                        "PowerManager is null, therefore not creating the WakeLock.");
                // With no PowerManager, enabled keeps its old value and nothing is ever held.
                return;
            }
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "ExoPlayer:WakeLockManager");
            // Not reference counted, so one release undoes any number of acquire calls made by
            // repeated updates.
            wakeLock.setReferenceCounted(false);
        }
        this.enabled = enabled;
        updateWakeLock();
    }

    /**
     * Sets whether the WakeLock should stay on while enabled is true.
     *
     * @param stayAwake Whether the WakeLock should be held.
     */
    public void setStayAwake(boolean stayAwake) {
        this.stayAwake = stayAwake;
        updateWakeLock();
    }

    /**
     * The lock is acquired without a timeout and is released only when enabled or stayAwake
     * becomes false.
     */
    @SuppressLint("WakelockTimeout")
    private void updateWakeLock() {
        if (wakeLock == null) {
            return;
        }
        if (enabled && stayAwake) {
            wakeLock.acquire();
        } else {
            wakeLock.release();
        }
    }
}

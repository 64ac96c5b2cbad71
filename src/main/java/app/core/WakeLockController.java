/*
 * Holds a wake lock only while playing and stayAwake are both true. The setters record the flags
 * on the calling thread and post the combined state to a handler on the given looper. On that
 * thread the nested manager creates the lock on the first playing update, then acquires or
 * releases it. Each post captures the flag values at post time, so the handler applies states in
 * the order they were posted.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.PowerManager;

import androidx.annotation.Nullable;

final class WakeLockController {
   private final HandlerWrapper handler;
   private boolean playing;
   private boolean stayAwake;
   private final WakeLockController.WakeLockManager wakeLockManager;

   public WakeLockController(Context context, Looper looper, Clock3 clock) {
      // The application context is used so that the manager does not hold on to the context that
      // was passed in.
      this.wakeLockManager = new WakeLockController.WakeLockManager(context.getApplicationContext());
      this.handler = clock.createHandler(looper, null);
   }

   public void setPlaying(boolean playing) {
      if (this.playing != playing) {
         this.playing = playing;
         // Copying the field lets the lambda see the value at post time rather than a later
         // change.
         boolean stayAwake = this.stayAwake;
         this.handler.post(() -> this.wakeLockManager.update(playing, stayAwake));
      }

   }

   public void setStayAwake(boolean stayAwake) {
      if (this.stayAwake != stayAwake) {
         this.stayAwake = stayAwake;
         // While not playing, nothing is posted; the next setPlaying post carries the new
         // stayAwake value.
         if (this.playing) {
            this.handler.post(() -> this.wakeLockManager.update(true, stayAwake));
         }
      }

   }

   private static final class WakeLockManager {
      private final Context context;
      @Nullable
      private PowerManager.WakeLock wakeLock;

      public WakeLockManager(Context context) {
         this.context = context;
      }

      @SuppressLint({"WakelockTimeout"})
      public void update(boolean playing, boolean stayAwake) {
         // The lock is created only on the first update with playing true. Until then, updates
         // return at the null check below.
         if (playing && this.wakeLock == null) {
            PowerManager powerManager = (PowerManager)this.context.getSystemService("power");
            // Without a PowerManager, the lock stays null and a later playing update tries again.
            if (powerManager == null) {
               AppLogger.logWarning("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
               return;
            }

            this.wakeLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
            // Without reference counting, one release undoes any number of acquires, so repeated
            // updates with both flags true don't stack.
            this.wakeLock.setReferenceCounted(false);
         }

         PowerManager.WakeLock wakeLock = this.wakeLock;
         if (wakeLock == null) {
            return;
         }

         if (playing && stayAwake) {
            // acquire is called without a timeout, which is why the lint check is suppressed on
            // this method.
            wakeLock.acquire();
         } else {
            wakeLock.release();
         }

      }
   }
}

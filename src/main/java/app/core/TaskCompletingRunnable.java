/*
 * Runnable whose run calls execute and passes any thrown Exception to the optional
 * TaskCompletionSource as a failure; when there is no source, the exception is dropped.
 */
package app.core;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskCompletingRunnable implements Runnable {

   @Nullable
   private final TaskCompletionSource taskSource;

   @Nullable
   final TaskCompletionSource getTaskSource() { return this.taskSource; }

   protected abstract void execute();

   public final void setException(Exception ex) {
      if (this.taskSource != null) {
         // trySetException leaves a task that is already complete unchanged instead of throwing.
         this.taskSource.trySetException(ex);
      }

   }

   public final void run() {
      try {
         this.execute();
      } catch (Exception e) {
         this.setException(e);
      }

   }

   TaskCompletingRunnable() { this.taskSource = null; }

   public TaskCompletingRunnable(@Nullable TaskCompletionSource setter) { this.taskSource = setter; }

}

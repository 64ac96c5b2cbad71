/*
 * Implements ReviewManager: requestReviewFlow delegates to ReviewManagerBase. launchReviewFlow
 * starts PlayCoreDialogWrapperActivity with the ReviewInfo's pending intent and returns a Task
 * that a TaskResultReceiver completes. The receiver posts through a Handler on the main looper.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

@SuppressLint("RestrictedApi")
public final class ReviewManagerImpl implements ReviewManager {

  private final ReviewManagerBase manager;
  private final Handler handler = new Handler(Looper.getMainLooper());

  ReviewManagerImpl(ReviewManagerBase manager) {
    this.manager = manager;
  }

  @NonNull
  @Override
  public final Task<ReviewInfo> requestReviewFlow() {
    return manager.getReviewInfo();
  }

  @NonNull
  @Override
  public final Task<Void> launchReviewFlow(@NonNull Activity activity, @NonNull ReviewInfo reviewInfo) {
    // A no-op ReviewInfo gives an already completed task, and no activity is started.
    if (reviewInfo.isNoOp()) {
      return Tasks.forResult(null);
    }
    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
    intent.putExtra("confirmation_intent", reviewInfo.getPendingIntent());
    // Passes the caller's current system UI visibility flags to the wrapper activity.
    intent.putExtra(
        "window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
    TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
    // The returned task stays pending until this receiver is called back with a result.
    intent.putExtra("result_receiver", new TaskResultReceiver(this, handler, completionSource));
    activity.startActivity(intent);
    return completionSource.getTask();
  }
}

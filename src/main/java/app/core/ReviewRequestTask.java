/*
 * Runnable that asks the bound InAppReviewService to launch the review flow for this package.
 * ReviewCallback completes taskSource2 with the outcome, while taskSource1 goes to the base
 * runnable. A RemoteException is logged and fails taskSource2, so its waiter still gets a result.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

final class ReviewRequestTask extends TaskCompletingRunnable {
  final ReviewManagerBase manager;
  final TaskCompletionSource taskSource2;

  ReviewRequestTask(ReviewManagerBase manager, TaskCompletionSource taskSource1, TaskCompletionSource taskSource2) {
    super(taskSource1);
    this.manager = manager;
    this.taskSource2 = taskSource2;
  }

  @Override
  protected final void execute() {
    try {
      ((InAppReviewService) manager.serviceHolder.getService())
          .launchReviewFlow(
              ReviewManagerBase.getPackageName(manager),
              ReviewBundleFactory.createBundle(),
              new ReviewCallback(manager, taskSource2, ReviewManagerBase.getPackageName(manager)));
    } catch (RemoteException e) {
      ReviewManagerBase.getLogger()
          .error(
              e,
              "error requesting in-app review for %s",
              ReviewManagerBase.getPackageName(manager));
      // The RemoteException is wrapped in a RuntimeException, and trySetException does not throw
      // if the task already finished.
      taskSource2.trySetException(new RuntimeException(e));
    }
  }
}

/*
 * Handles a bundle callback by detaching its task source from the owner's connection manager, then
 * logging an info line; it neither reads the bundle nor completes the task source itself.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

class ReviewFlowCallback extends ReviewCallbackStub {
    final ReviewService owner;
    final ReviewLogger manager;
    final TaskCompletionSource taskSource;

    ReviewFlowCallback(ReviewService owner, ReviewLogger manager, TaskCompletionSource taskSource) {
        this.owner = owner;
        this.manager = manager;
        this.taskSource = taskSource;
    }

    @Override
    public void onBundleReceived(Bundle bundle) throws RemoteException {
        ServiceConnector reviewManager;

        reviewManager = this.owner.connectionManager;
        // The owner's connection manager can be null, in which case only the log line runs.
        if (reviewManager != null) {
            reviewManager.removeTask(this.taskSource);
        }
        this.manager.info("onGetLaunchReviewFlowInfo");
    }
}

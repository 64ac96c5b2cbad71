/*
 * ResultReceiver that completes the given task source with a null result on any callback, ignoring
 * the result code and data. trySetResult leaves an already completed task unchanged, and the p4f
 * argument is not stored.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

final class TaskResultReceiver extends ResultReceiver {
    final TaskCompletionSource completionSource;

    TaskResultReceiver(p4f reviewManager, Handler handler, TaskCompletionSource completionSource) {
        super(handler);
        this.completionSource = completionSource;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        this.completionSource.trySetResult(null);
    }
}

/*
 * Abstract runnable task with public start time and retry count, plus a completion callback.
 */
package app.core;

public abstract class ScheduledTask extends BaseTask {

	public long startTime;
	public int retryCount;

	public interface Callback2<S extends ScheduledTask> {

		void onComplete(S task);

	}

	abstract public void run();
}

/*
 * A Runnable that computes a value and completes its future with the result, or with whatever was
 * thrown. forWorkId builds a task that looks up the status of one work id in the database and
 * yields null when no record exists.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.UUID;

public abstract class WorkRequestTask<T> implements Runnable {
	private final SettableResultFuture<T> future = SettableResultFuture.create();

	@NonNull
	public ResultFuture<T> getFuture() {
		return this.future;
	}

	@Override
	public void run() {
		try {
			T result = this.compute();
			this.future.set(result);
		} catch (Throwable e) {
			this.future.setException(e);
		}

	}

	@NonNull
	public static WorkRequestTask<WorkStatus> forWorkId(@NonNull WorkEngine workDatabase, @NonNull UUID workId) {
		return new WorkRequestTask<WorkStatus>() {
			@Override
			WorkStatus compute() {
				WorkRecord.StatusEntry runnableInfo = workDatabase.getDatabase().workRecordDao().getStatusById(workId.toString());
				// No stored record for the id gives a null status instead of an error.
				return runnableInfo != null ? runnableInfo.toStatus() : null;
			}
		};
	}

	abstract T compute();
}

package app.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;

import java.util.UUID;

/**
 * Use ProgressUpdater to update the progress of the Worker
 */
public interface ProgressUpdater {
    /**
     * Updates the progress of the Worker with the given ID.
     *
     * @param appContext The application {@link Context}
     * @param id         The ID of the Worker to update
     * @param data       The latest progress of the Worker
     * @return A future that represents the progress update operation
     */
    @NonNull
    ResultFuture<Void> updateProgress(
            @NonNull Context appContext,
            @NonNull UUID id,
            @NonNull Data data);
}

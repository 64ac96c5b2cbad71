/*
 * Contract for a source that loads one kind of data at a given priority and reports either the
 * data or a failure through DataCallback, with cancel and cleanup hooks.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DataFetcher<T> {
    void loadData(@NonNull LoadPriority priority, @NonNull DataCallback<? super T> callback);
    void cleanup();
    void cancel();
    @NonNull
    Class<T> getDataClass();
    @NonNull
    RequestOptions getDataSource();

    public interface DataCallback<T> {
        void onLoadFailed(@NonNull Exception e);
        void onDataReady(@Nullable T data);

    }
}

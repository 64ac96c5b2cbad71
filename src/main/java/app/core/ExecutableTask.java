/*
 * Abstract task that turns an input S into a result T, may throw StatusException, and passes its
 * ApiContext up to SdkResource.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public abstract class ExecutableTask<T, S extends TaskInput> extends SdkResource {
    @KeepForSdk
    protected ExecutableTask(@NonNull ApiContext googleApi) {
        super(googleApi);
    }

    @NonNull
    @KeepForSdk
    public abstract T execute(@NonNull S apiWrapper) throws StatusException;
}

package app.core;

import androidx.annotation.NonNull;

public abstract class ApiCall<Result, Endpoint> {
    /**
     * Subclasses override getRetryPolicy to change it; the default is the app-wide RetryPolicy.
     */
    public abstract ApiCall2<Result> execute(Endpoint endpoint);

    @NonNull
    public RetryPolicy getRetryPolicy() {
        return RetryPolicy.INSTANCE;
    }
}

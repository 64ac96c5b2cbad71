package app.core;

import androidx.annotation.NonNull;

public abstract class ApiCall<Result, Endpoint> {
    /**
     * Subclasses override getRetryPolicy to change it; the default builds a new DefaultRetryPolicy
     * per call.
     */
    public abstract ApiCall2<Result> execute(Endpoint endpoint);

    @NonNull
    public RetryPolicy getRetryPolicy() {
        return new DefaultRetryPolicy();
    }
}

package app.core;

import retrofit2.Call;

import androidx.annotation.NonNull;

public abstract class ApiCall<Result, Endpoint> {
    /**
     * Subclasses override getRetryPolicy to change it; the default is the app-wide RetryPolicy.
     */
    public abstract Call<Result> execute(Endpoint endpoint);

    @NonNull
    public RetryPolicy getRetryPolicy() {
        return RetryPolicy.INSTANCE;
    }
}

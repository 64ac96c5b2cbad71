package app.core;

import java.io.IOException;
import java.util.concurrent.Executor;

import retrofit2.Call;

/**
 * Gives a Retrofit call the project's call type; enqueue's callbacks run on the given executor.
 */
final class CallBridge<T> implements tl0<T> {

    private final Call<T> call;

    private final Executor callbackExecutor;

    CallBridge(Call<T> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public Response<T> execute() throws IOException {
        return new Response<>(call.execute());
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        call.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(Call<T> c, retrofit2.Response<T> response) {
                callbackExecutor.execute(() -> callback.onResponse(CallBridge.this, new Response<>(response)));
            }

            @Override
            public void onFailure(Call<T> c, Throwable error) {
                callbackExecutor.execute(() -> callback.onFailure(CallBridge.this, error));
            }
        });
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public tl0<T> clone() {
        return new CallBridge<>(call.clone(), callbackExecutor);
    }
}

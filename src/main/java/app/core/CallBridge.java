package app.core;

import java.io.IOException;

import retrofit2.Call;

/**
 * Gives a Retrofit call the project's call type.
 */
final class CallBridge<T> implements tl0<T> {

    private final Call<T> call;

    CallBridge(Call<T> call) {
        this.call = call;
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
                callback.onResponse(CallBridge.this, new Response<>(response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable error) {
                callback.onFailure(CallBridge.this, error);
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
        return new CallBridge<>(call.clone());
    }
}

package app.core;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one request of a repository and answers its callback once: onSuccess with the parsed body
 * of a successful response, otherwise onError (a non-2xx response or an empty body becomes a
 * GameError).
 */
final class RepositoryCalls {

    private RepositoryCalls() {
    }

    static <T> void enqueue(Call<T> call, final SuccessErrorCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(GameError.create(ErrorCode.HTTP_ERROR,
                            "HTTP " + response.code() + " " + response.message()));
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable error) {
                callback.onError(error);
            }
        });
    }
}

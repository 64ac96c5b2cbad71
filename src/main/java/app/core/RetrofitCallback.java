package app.core;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Completion callbacks for a Call: a received response goes to onResponse, a thrown error to
 * onFailure.
 */
public interface RetrofitCallback<T> {
    public void onResponse(Call<T> call, Response<T> response);

    public void onFailure(Call<T> call, Throwable e);
}

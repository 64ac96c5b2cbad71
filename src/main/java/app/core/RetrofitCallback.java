package app.core;

/**
 * Completion callbacks for an ApiCall2: a received response goes to onResponse, a thrown error to
 * onFailure.
 */
public interface RetrofitCallback<T> {
    public void onResponse(ApiCall2<T> call, Response<T> response);

    public void onFailure(ApiCall2<T> call, Throwable e);
}

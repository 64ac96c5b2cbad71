package app.core;

import okhttp3.ResponseBody;

/**
 * An HTTP response of an API call: the status, and the body converted to T when the call
 * succeeded, or the raw error body otherwise.
 */
public final class Response<T> {

    private final retrofit2.Response<T> response;

    public Response(retrofit2.Response<T> response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public T body() {
        return response.body();
    }

    public ResponseBody errorBody() {
        return response.errorBody();
    }

    /**
     * The response as Retrofit returned it.
     */
    public retrofit2.Response<T> delegate() {
        return response;
    }
}

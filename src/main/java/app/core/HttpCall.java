package app.core;

import java.io.IOException;

/**
 * One HTTP request of an API interface. It runs once, by execute or enqueue; clone gives a fresh
 * call for the same request.
 */
public interface HttpCall<T> extends Cloneable {

    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);

    void cancel();

    boolean isCanceled();

    HttpCall<T> clone();

    interface Callback<T> {
        void onResponse(HttpCall<T> call, Response<T> response);

        void onFailure(HttpCall<T> call, Throwable error);
    }
}

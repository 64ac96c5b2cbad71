package app.core;

import java.lang.reflect.Type;

import retrofit2.Call;

/**
 * Turns the HTTP call of an API interface method into the type the method returns. Retrofit
 * hands over its own call, which reaches adapt as the project's ApiCall2.
 */
public interface ResponseCallAdapter<R, T> extends retrofit2.CallAdapter<R, T> {

    Type getResponseType();

    T adapt(ApiCall2<R> call);

    @Override
    default Type responseType() {
        return getResponseType();
    }

    // The streams run the call on the subscribing thread: their callbacks stay there too.
    @Override
    default T adapt(Call<R> call) {
        return adapt(new CallBridge<>(call, Runnable::run));
    }
}

/*
 * Wraps a Retrofit call as an Observable that emits its Response once and then completes. Each
 * subscription clones the call and gives the observer a disposable that cancels that clone. The
 * clone is enqueued only if the observer has not already disposed it inside onSubscribe. An error
 * thrown after completion goes to ErrorHooks, not to the observer.
 */
package app.core;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Like CallObservable, but the call runs on the HTTP client's own threads (enqueue) and the
 * response arrives from there.
 */
final class AsyncCallObservable<T> extends Observable<Response<T>> {
    private final Call<T> originalCall;

    AsyncCallObservable(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        // A call runs once, so each observer gets its own clone.
        Call<T> call = originalCall.clone();
        CallbackDisposable<T> callback = new CallbackDisposable<>(call, observer);
        observer.onSubscribe(callback);
        if (!callback.disposed) {
            call.enqueue(callback);
        }
    }

    private static final class CallbackDisposable<T> implements Disposable, Callback<T> {
        private final Call<?> call;
        private final Observer<? super Response<T>> observer;
        /**
         * Volatile because the HTTP client's callback thread reads it while dispose may run on
         * another thread.
         */
        volatile boolean disposed;
        boolean terminated;

        CallbackDisposable(Call<?> call, Observer<? super Response<T>> observer) {
            this.call = call;
            this.observer = observer;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A response that arrives after dispose is dropped and never reaches the observer.
            if (disposed) {
                return;
            }
            try {
                observer.onNext(response);
                // onNext may have disposed the stream; in that case onComplete is not sent.
                if (!disposed) {
                    terminated = true;
                    observer.onComplete();
                }
            } catch (Throwable t) {
                FatalErrors.throwIfFatal(t);
                // terminated means onComplete has already run, so a throw from it is reported to
                // ErrorHooks rather than sent as a second terminal event.
                if (terminated) {
                    ErrorHooks.onError(t);
                } else if (!disposed) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        FatalErrors.throwIfFatal(inner);
                        // Both the original error and the observer's own failure are kept together
                        // in one CompositeException.
                        ErrorHooks.onError(new CompositeException(t, inner));
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable error) {
            // A failure caused by dispose's cancel is swallowed, so a disposed observer gets no
            // onError.
            if (call.isCanceled()) {
                return;
            }
            try {
                observer.onError(error);
            } catch (Throwable inner) {
                FatalErrors.throwIfFatal(inner);
                ErrorHooks.onError(new CompositeException(error, inner));
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }
    }
}

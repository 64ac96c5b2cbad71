/*
 * Wraps a Retrofit Call as an observable that emits one Response and then completes. Each
 * subscription clones the stored call and executes the clone synchronously on the subscribing
 * thread. The observer gets a disposable that cancels that clone. Errors before completion go to
 * the observer. Errors after completion, or errors thrown by onError itself, go to the global
 * error hook.
 */
package app.core;

import retrofit2.Call;
import retrofit2.Response;

final class CallObservable<T> extends Observable<Response<T>> {
    private final Call<T> call;

    CallObservable(Call<T> originalCall) {
        this.call = originalCall;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        // Since Call is a one-shot type, clone it for each new observer.
        Call<T> call = this.call.clone();
        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);
        // The observer may dispose from inside onSubscribe, and in that case the call is never
        // executed.
        if (disposable.isDisposed()) {
            return;
        }

        boolean terminated = false;
        try {
            Response<T> response = call.execute();
            if (!disposable.isDisposed()) {
                observer.onNext(response);
            }
            if (!disposable.isDisposed()) {
                // Set before onComplete so that a throw from onComplete goes to the error hook
                // rather than to onError.
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            FatalErrors.throwIfFatal(t);
            if (terminated) {
                ErrorHooks.onError(t);
            } else if (!disposable.isDisposed()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    FatalErrors.throwIfFatal(inner);
                    ErrorHooks.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    private static final class CallDisposable implements Disposable {
        private final Call<?> call;
        private volatile boolean disposed;

        CallDisposable(Call<?> call) {
            this.call = call;
        }

        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }
    }
}

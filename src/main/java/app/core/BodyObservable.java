/*
 * Wraps an Observable of Retrofit responses. Subscribing attaches a BodyObserver to the upstream,
 * which passes on each successful response's body and turns the first unsuccessful response into
 * an HttpException error. The terminated flag, set on that error, makes the observer drop the
 * later completion and send any later error to the error hooks instead of downstream.
 */
package app.core;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Emits the body of each successful response; any other response ends the stream with an
 * HttpException that carries it.
 */
final class BodyObservable<T> extends Observable<T> {
    private final Observable<Response<T>> upstream;

    BodyObservable(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(new BodyObserver<>(observer));
    }

    private static final class BodyObserver<R> implements Observer<Response<R>> {
        private final Observer<? super R> observer;
        /**
         * Set once the HttpException has been sent, so the downstream has already had its terminal
         * event.
         */
        private boolean terminated;

        BodyObserver(Observer<? super R> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            observer.onSubscribe(d);
        }

        @Override
        public void onNext(Response<R> response) {
            if (response.isSuccessful()) {
                observer.onNext(response.body());
            } else {
                terminated = true;
                Throwable t = new HttpException(response);
                try {
                    // If the downstream's onError itself throws, fatal errors are rethrown, and
                    // the rest goes to the global hooks together with the HttpException as a
                    // CompositeException.
                    observer.onError(t);
                } catch (Throwable inner) {
                    FatalErrors.throwIfFatal(inner);
                    ErrorHooks.onError(new CompositeException(t, inner));
                }
            }
        }

        @Override
        public void onComplete() {
            if (!terminated) {
                observer.onComplete();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (!terminated) {
                observer.onError(throwable);
            } else {
                // Only an error after the HttpException above can get here.
                ErrorHooks.onError(new AssertionError("This should never happen! Report as a bug with the full stacktrace.", throwable));
            }
        }
    }
}

/*
 * Adapts a stream of Retrofit responses so that downstream sees only Result items: each response
 * is wrapped with Result.success, and an upstream error becomes a single Result.error item
 * followed by completion. onSubscribe hands the upstream disposable straight down, so disposing
 * downstream disposes upstream.
 */
package app.core;

import retrofit2.Response;

/**
 * Emits each response, or the failure, as a Result, and then completes.
 */
final class ResultObservable<T> extends Observable<Result<T>> {
    private final Observable<Response<T>> upstream;

    ResultObservable(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(Observer<? super Result<T>> observer) {
        upstream.subscribe(new ResultObserver<>(observer));
    }

    private static final class ResultObserver<R> implements Observer<Response<R>> {
        private final Observer<? super Result<R>> observer;

        ResultObserver(Observer<? super Result<R>> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            observer.onSubscribe(d);
        }

        @Override
        public void onNext(Response<R> response) {
            observer.onNext(Result.success(response));
        }

        @Override
        public void onError(Throwable throwable) {
            try {
                // If delivering the error item throws, that throwable goes to downstream onError
                // and onComplete is skipped.
                observer.onNext(Result.error(throwable));
            } catch (Throwable t) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    // Fatal errors are rethrown; otherwise both throwables are combined and sent
                    // to the global hook, since downstream could take neither.
                    FatalErrors.throwIfFatal(inner);
                    ErrorHooks.onError(new CompositeException(t, inner));
                }
                return;
            }
            observer.onComplete();
        }

        @Override
        public void onComplete() {
            observer.onComplete();
        }
    }
}

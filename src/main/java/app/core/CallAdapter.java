/*
 * Turns a Retrofit Call into a reactive value whose shape the constructor flags decide. The call
 * is wrapped as a sync or async source, then optionally narrowed by a body or result wrapper. It
 * is optionally subscribed on a scheduler, then converted by the first output flag that is set.
 */
package app.core;

import retrofit2.Call;

import java.lang.reflect.Type;

final class CallAdapter<R> implements retrofit2.CallAdapter<R, Object> {
    private final Type responseType;
    private final Scheduler scheduler;
    private final boolean isAsync;
    private final boolean isBody;
    private final boolean isFlowable;
    private final boolean isSingle;
    private final boolean isLatest;
    private final boolean isCompletable;
    private final boolean isResult;

    CallAdapter(Type responseType, Scheduler scheduler, boolean isAsync, boolean isBody,
                boolean isResult, boolean isLatest, boolean isSingle, boolean isCompletable, boolean isFlowable) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isBody = isBody;
        this.isResult = isResult;
        this.isLatest = isLatest;
        this.isSingle = isSingle;
        this.isCompletable = isCompletable;
        this.isFlowable = isFlowable;
    }

    @Override public Type responseType() {
        return responseType;
    }

    @Override public Object adapt(Call<R> call) {
        // isAsync picks AsyncCallObservable over CallObservable, and the body or result wrapping
        // below applies to whichever one is chosen.
        Observable observable = isAsync
                ? new AsyncCallObservable<>(call)
                : new CallObservable<>(call);

        Observable<?> result;
        // isBody is checked before isResult, so if both are set the body wrapper wins.
        if (isBody) {
            result = new BodyObservable<>(observable);
        } else if (isResult) {
            result = new ResultObservable<>(observable);
        } else {
            result = observable;
        }

        if (scheduler != null) {
            result = result.subscribeOn(scheduler);
        }

        // Output flags are tried in order isLatest, isSingle, isCompletable, isFlowable, and only
        // the first one set applies; isFlowable yields singleElement().
        if (isLatest) {
            return result.toFlowable(BackpressureStrategy.LATEST);
        }

        if (isSingle) {
            return result.singleOrError();
        }

        if (isCompletable) {
            return result.ignoreElements();
        }

        if (isFlowable) {
            return result.singleElement();
        }

        // Only this fallback, taken when no output flag is set, goes through
        // ObservableHooks.onAssembly.
        return ObservableHooks.onAssembly(result);
    }
}

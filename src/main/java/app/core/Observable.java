/*
 * Builds a small reactive stream: each operator method wraps the current Observable in a new one
 * that holds it as its source. subscribe then walks the chain back to the source, wrapping the
 * observer at each step in a Relay that forwards signals downstream. SubscribeOn moves that
 * subscription onto a scheduler worker, ObserveOn queues signals and drains them on another
 * worker, and the other operators change values or terminal signals in place. Disposing the
 * outermost observer climbs the chain through each relay's upstream reference; fatal throwables
 * are rethrown and other stray errors go to ErrorHooks.
 */
package app.core;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A stream of values delivered to an Observer: onSubscribe first, then onNext for each value, then
 * onError or onComplete. Nothing runs until subscribe.
 */
public abstract class Observable<T> implements ObservableSource<T> {

    /**
     * Each subclass connects the observer to its source here; it is reached only through
     * subscribe, which handles what it throws.
     */
    protected abstract void subscribeActual(Observer<? super T> observer);

    /**
     * Subscribes the observer and returns it, so the caller can keep it to dispose later.
     */
    public final <E extends Observer<? super T>> E subscribe(E observer) {
        Objects.requireNonNull(observer, "observer is null");
        // A NullPointerException is rethrown as it is; any other throwable is first checked for
        // fatal errors and otherwise handed to ErrorHooks, not to the observer.
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            ErrorHooks.onError(e);
        }
        return observer;
    }

    public final <E extends Observer<? super T>> E subscribeWith(E observer) {
        // Same as subscribe; the presenters cast the returned observer to Disposable and keep it
        // in their disposables.
        return subscribe(observer);
    }

    /**
     * Subscribing (and so the work of the source, such as a network call) happens on the
     * scheduler.
     */
    public final Observable<T> subscribeOn(Scheduler scheduler) {
        return new SubscribeOn<>(this, scheduler);
    }

    /**
     * Values and the terminal signal reach the observer on the scheduler, in order.
     */
    public final Observable<T> observeOn(Scheduler scheduler) {
        return new ObserveOn<>(this, scheduler);
    }

    /**
     * map: each value is replaced by mapper's result.
     */
    public final <R> Observable<R> map(ThrowingFunction<? super T, ? extends R> mapper) {
        return new MapValues<>(this, mapper);
    }

    /**
     * flatMap: each value is turned into a source whose values are all emitted; completes when this
     * stream and every inner source have completed.
     */
    public final <R> Observable<R> flatMap(ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return new FlatMap<>(this, mapper);
    }

    /**
     * onErrorReturn: an error is replaced by the value the function gives for it, followed by
     * completion.
     */
    public final Observable<T> onErrorReturn(ThrowingFunction<? super Throwable, ? extends T> valueSupplier) {
        return new ErrorReturn<>(this, valueSupplier);
    }

    /**
     * Runs the action once, after the stream terminates or the observer disposes.
     */
    public final Observable<T> doFinally(Runnable onFinally) {
        return new DoFinally<>(this, onFinally);
    }

    /**
     * A single-response stream has nothing to buffer, so the backpressure strategy leaves it as it
     * is.
     */
    public final Observable<T> toFlowable(BackpressureStrategy strategy) {
        // The strategy is only checked for null, and the same Observable comes back unchanged.
        Objects.requireNonNull(strategy, "strategy is null");
        return this;
    }

    /**
     * singleOrError: the only value, or NoSuchElementException when empty, or
     * IllegalArgumentException when there are more.
     */
    public final Observable<T> singleOrError() {
        // true makes an empty stream fail with NoSuchElementException, while singleElement passes
        // false so an empty stream just completes.
        return new SingleOrError<>(this, true);
    }

    /**
     * singleElement: the only value or nothing, then completion.
     */
    public final Observable<T> singleElement() {
        return new SingleOrError<>(this, false);
    }

    /**
     * ignoreElements: only completion or the error.
     */
    public final Observable<T> ignoreElements() {
        return new IgnoreElements<>(this);
    }

    public static <T> Observable<T> just(T value) {
        // Null is refused here because SingleOrError uses null to mean that no value has been seen
        // yet.
        Objects.requireNonNull(value, "value is null");
        return new JustSingle<>(value);
    }

    /**
     * Base of the observers that sit between an operator's upstream and its downstream; disposing
     * it disposes the upstream.
     */
    abstract static class Relay<T, R> implements Observer<T>, Disposable {
        final Observer<? super R> downstream;
        final AtomicReference<Disposable> upstream = new AtomicReference<>();

        Relay(Observer<? super R> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only when setOnce reports success does the downstream get this relay as its
            // Disposable, so a dispose from below reaches the upstream through it.
            if (EndConsumerHelper.setOnce(upstream, d, getClass())) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(upstream);
        }

        boolean isDisposed() {
            // The upstream reference holds DisposableHelper.DISPOSED once dispose has run.
            return upstream.get() == DisposableHelper.DISPOSED;
        }
    }

    static final class SubscribeOn<T> extends Observable<T> {
        final Observable<T> source;
        final Scheduler scheduler;

        SubscribeOn(Observable<T> source, Scheduler scheduler) {
            this.source = source;
            this.scheduler = Objects.requireNonNull(scheduler, "scheduler is null");
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            final SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer);
            // The downstream gets its Disposable before anything is scheduled, so it can dispose
            // before the source is even subscribed.
            observer.onSubscribe(parent);
            Scheduler.Worker worker = scheduler.createWorker();
            // The worker is stored before schedule, so onError, onComplete or dispose coming from
            // the scheduled task can find the worker to release it.
            parent.worker = worker;
            // With zero delay the source's subscribeActual, and any work it starts such as a
            // network call, runs on the worker instead of the caller's thread.
            worker.schedule(() -> source.subscribe(parent), 0L, TimeUnit.NANOSECONDS);
        }
    }

    static final class SubscribeOnObserver<T> implements Observer<T>, Disposable {
        final Observer<? super T> downstream;
        final AtomicReference<Disposable> upstream = new AtomicReference<>();
        volatile Scheduler.Worker worker;

        SubscribeOnObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream is only stored: the downstream already got onSubscribe in
            // SubscribeOn.subscribeActual, so it is not forwarded again.
            EndConsumerHelper.setOnce(upstream, d, getClass());
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
            // The worker is released only after the terminal signal has been passed on.
            disposeWorker();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            disposeWorker();
        }

        @Override
        public void dispose() {
            // Both the upstream and the worker are disposed.
            DisposableHelper.dispose(upstream);
            disposeWorker();
        }

        private void disposeWorker() {
            Scheduler.Worker w = worker;
            if (w != null) {
                w.dispose();
            }
        }
    }

    static final class ObserveOn<T> extends Observable<T> {
        final Observable<T> source;
        final Scheduler scheduler;

        ObserveOn(Observable<T> source, Scheduler scheduler) {
            this.source = source;
            this.scheduler = Objects.requireNonNull(scheduler, "scheduler is null");
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            // A fresh worker for each subscription keeps that observer's signals in order on one
            // worker.
            source.subscribe(new ObserveOnObserver<>(observer, scheduler.createWorker()));
        }
    }

    /**
     * Values are queued from any thread and drained on the worker. wip counts drain requests so
     * that only one drain runs at a time, and done together with error carries the terminal signal
     * to it.
     */
    static final class ObserveOnObserver<T> extends Relay<T, T> implements Runnable {
        final Scheduler.Worker worker;
        final Queue<T> queue = new ConcurrentLinkedQueue<>();
        final AtomicInteger wip = new AtomicInteger();
        volatile boolean done;
        volatile boolean cancelled;
        Throwable error;

        ObserveOnObserver(Observer<? super T> downstream, Scheduler.Worker worker) {
            super(downstream);
            this.worker = worker;
        }

        @Override
        public void onNext(T t) {
            // Values arriving after a terminal signal are dropped.
            if (done) {
                return;
            }
            queue.offer(t);
            drainLater();
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // A second error cannot reach the downstream, so it goes to ErrorHooks.
                ErrorHooks.onError(e);
                return;
            }
            // error is written before the volatile done, so a drain that reads done as true also
            // sees the error.
            error = e;
            done = true;
            drainLater();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            drainLater();
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;
                super.dispose();
                worker.dispose();
                // If no drain was running (wip was 0), the queue is emptied here; otherwise the
                // running drain sees cancelled and empties it. The increment is never undone, so
                // later drainLater calls schedule nothing.
                if (wip.getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        private void drainLater() {
            // Only the call that moves wip up from 0 schedules a drain; the others just raise the
            // count so the running drain makes another pass.
            if (wip.getAndIncrement() == 0) {
                worker.schedule(this, 0L, TimeUnit.NANOSECONDS);
            }
        }

        @Override
        public void run() {
            // missed is the number of requests this pass accounts for. For example, the drain
            // starts with wip 1 and two onNext calls arrive during it, making wip 3: subtracting 1
            // leaves 2, so another pass runs with missed 2, and then 3 - 1 - 2 gives 0 and the
            // drain ends.
            int missed = 1;
            for (;;) {
                for (;;) {
                    if (cancelled) {
                        queue.clear();
                        return;
                    }
                    // done is read before polling. A value offered before done was set is
                    // therefore still in the queue and is polled first, and completion is sent
                    // only once the queue is found empty.
                    boolean d = done;
                    if (d && error != null) {
                        // An error is delivered at once; values still queued are dropped.
                        cancelled = true;
                        queue.clear();
                        downstream.onError(error);
                        worker.dispose();
                        return;
                    }
                    T v = queue.poll();
                    if (v == null) {
                        if (d) {
                            // Setting cancelled makes a later dispose do nothing.
                            cancelled = true;
                            downstream.onComplete();
                            worker.dispose();
                            return;
                        }
                        break;
                    }
                    downstream.onNext(v);
                }
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }
    }

    static final class MapValues<T, R> extends Observable<R> {
        final Observable<T> source;
        final ThrowingFunction<? super T, ? extends R> mapper;

        MapValues(Observable<T> source, ThrowingFunction<? super T, ? extends R> mapper) {
            this.source = source;
            this.mapper = Objects.requireNonNull(mapper, "mapper is null");
        }

        @Override
        protected void subscribeActual(Observer<? super R> observer) {
            source.subscribe(new Relay<T, R>(observer) {
                boolean done;

                @Override
                public void onNext(T t) {
                    if (done) {
                        return;
                    }
                    R v;
                    try {
                        // A null result counts as a mapper failure: requireNonNull throws and the
                        // catch below handles it.
                        v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
                    } catch (Throwable ex) {
                        FatalErrors.throwIfFatal(ex);
                        // The upstream is disposed before the error goes down, and onError sets
                        // done so any value or completion still arriving from upstream is dropped.
                        dispose();
                        onError(ex);
                        return;
                    }
                    downstream.onNext(v);
                }

                @Override
                public void onError(Throwable e) {
                    if (done) {
                        ErrorHooks.onError(e);
                        return;
                    }
                    done = true;
                    downstream.onError(e);
                }

                @Override
                public void onComplete() {
                    if (!done) {
                        done = true;
                        downstream.onComplete();
                    }
                }
            });
        }
    }

    static final class ErrorReturn<T> extends Observable<T> {
        final Observable<T> source;
        final ThrowingFunction<? super Throwable, ? extends T> valueSupplier;

        ErrorReturn(Observable<T> source, ThrowingFunction<? super Throwable, ? extends T> valueSupplier) {
            this.source = source;
            this.valueSupplier = Objects.requireNonNull(valueSupplier, "valueSupplier is null");
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            source.subscribe(new Relay<T, T>(observer) {
                @Override
                public void onNext(T t) {
                    downstream.onNext(t);
                }

                @Override
                public void onError(Throwable e) {
                    T v;
                    try {
                        // When valueSupplier fails, the original error and its own failure go
                        // downstream together in a CompositeException; otherwise the supplied
                        // value and a completion take the place of the error.
                        v = Objects.requireNonNull(valueSupplier.apply(e), "The valueSupplier returned a null value");
                    } catch (Throwable ex) {
                        FatalErrors.throwIfFatal(ex);
                        downstream.onError(new CompositeException(e, ex));
                        return;
                    }
                    downstream.onNext(v);
                    downstream.onComplete();
                }
            });
        }
    }

    static final class FlatMap<T, R> extends Observable<R> {
        final Observable<T> source;
        final ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper;

        FlatMap(Observable<T> source, ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper) {
            this.source = source;
            this.mapper = Objects.requireNonNull(mapper, "mapper is null");
        }

        @Override
        protected void subscribeActual(Observer<? super R> observer) {
            source.subscribe(new MergeObserver<>(observer, mapper));
        }
    }

    /**
     * Emissions from the outer and inner sources are serialized on this object's lock. The first
     * error ends the stream and disposes everything still running.
     */
    static final class MergeObserver<T, R> extends Relay<T, R> {
        final ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper;
        final SubscriptionBag inners = new SubscriptionBag();
        /**
         * active starts at 1 for the outer source; each inner adds 1 and each completion, outer or
         * inner, takes 1 away. For example, two outer values take it from 1 to 3, the outer
         * completion brings it to 2, and the two inner completions bring it to 0, which completes
         * the downstream.
         */
        final AtomicInteger active = new AtomicInteger(1);
        boolean terminated;

        MergeObserver(Observer<? super R> downstream, ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper) {
            super(downstream);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            ObservableSource<? extends R> inner;
            try {
                inner = Objects.requireNonNull(mapper.apply(t), "The mapper returned a null source");
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                dispose();
                onError(ex);
                return;
            }
            // The count is raised before subscribing, so an inner that completes at once cannot
            // bring it to 0 while the outer is still running.
            active.incrementAndGet();
            inner.subscribe(new Observer<R>() {
                final AtomicReference<Disposable> self = new AtomicReference<>();

                @Override
                public void onSubscribe(Disposable d) {
                    if (EndConsumerHelper.setOnce(self, d, getClass())) {
                        // Inner disposables are kept in inners so that dispose stops them along
                        // with the outer upstream.
                        inners.add(d);
                    }
                }

                @Override
                public void onNext(R r) {
                    // Inner values may arrive on different threads; the lock keeps
                    // downstream.onNext calls from overlapping and drops values once the stream
                    // has terminated.
                    synchronized (MergeObserver.this) {
                        if (!terminated) {
                            downstream.onNext(r);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    MergeObserver.this.onError(e);
                }

                @Override
                public void onComplete() {
                    innerDone();
                }
            });
        }

        @Override
        public void onError(Throwable e) {
            // terminated is set under the lock so only the first error, from the outer source or
            // any inner, goes downstream; later errors go to ErrorHooks. Disposal and delivery
            // then happen outside the lock.
            synchronized (this) {
                if (terminated) {
                    ErrorHooks.onError(e);
                    return;
                }
                terminated = true;
            }
            dispose();
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            innerDone();
        }

        private void innerDone() {
            if (active.decrementAndGet() == 0) {
                // The lock is taken only when the count reaches 0, to check that an error has not
                // already terminated the stream.
                synchronized (this) {
                    if (terminated) {
                        return;
                    }
                    terminated = true;
                }
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            // Disposing stops both the outer upstream and every inner recorded so far.
            super.dispose();
            inners.dispose();
        }
    }

    static final class DoFinally<T> extends Observable<T> {
        final Observable<T> source;
        final Runnable onFinally;

        DoFinally(Observable<T> source, Runnable onFinally) {
            this.source = source;
            this.onFinally = Objects.requireNonNull(onFinally, "onFinally is null");
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            // ran is shared by both terminal paths and dispose, so the action runs at most once
            // even when a terminal signal and a dispose both happen.
            final AtomicBoolean ran = new AtomicBoolean();
            source.subscribe(new Relay<T, T>(observer) {
                @Override
                public void onNext(T t) {
                    downstream.onNext(t);
                }

                @Override
                public void onError(Throwable e) {
                    // The downstream gets the signal before the action runs.
                    downstream.onError(e);
                    runFinally();
                }

                @Override
                public void onComplete() {
                    downstream.onComplete();
                    runFinally();
                }

                @Override
                public void dispose() {
                    super.dispose();
                    runFinally();
                }

                private void runFinally() {
                    if (ran.compareAndSet(false, true)) {
                        try {
                            onFinally.run();
                        } catch (Throwable ex) {
                            FatalErrors.throwIfFatal(ex);
                            // A failing action is reported to ErrorHooks, because the downstream
                            // has already terminated or disposed.
                            ErrorHooks.onError(ex);
                        }
                    }
                }
            });
        }
    }

    static final class SingleOrError<T> extends Observable<T> {
        final Observable<T> source;
        final boolean errorWhenEmpty;

        SingleOrError(Observable<T> source, boolean errorWhenEmpty) {
            this.source = source;
            this.errorWhenEmpty = errorWhenEmpty;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            source.subscribe(new Relay<T, T>(observer) {
                T value;
                boolean done;

                @Override
                public void onNext(T t) {
                    if (done) {
                        return;
                    }
                    // A second value sets done, disposes the upstream and fails with
                    // IllegalArgumentException; null in value means that none has been seen yet.
                    if (value != null) {
                        done = true;
                        dispose();
                        downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                        return;
                    }
                    value = t;
                }

                @Override
                public void onError(Throwable e) {
                    if (done) {
                        ErrorHooks.onError(e);
                        return;
                    }
                    done = true;
                    downstream.onError(e);
                }

                @Override
                public void onComplete() {
                    if (done) {
                        return;
                    }
                    // Values A then completion give A and completion; no values give
                    // NoSuchElementException when errorWhenEmpty is true, or just completion when
                    // it is false.
                    done = true;
                    T v = value;
                    // value is cleared before emitting, so the relay no longer holds the value.
                    value = null;
                    if (v != null) {
                        downstream.onNext(v);
                        downstream.onComplete();
                    } else if (errorWhenEmpty) {
                        downstream.onError(new NoSuchElementException());
                    } else {
                        downstream.onComplete();
                    }
                }
            });
        }
    }

    static final class IgnoreElements<T> extends Observable<T> {
        final Observable<T> source;

        IgnoreElements(Observable<T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            // onError and onComplete come from Relay and pass straight down.
            source.subscribe(new Relay<T, T>(observer) {
                @Override
                public void onNext(T t) {
                    // Values are dropped; only the terminal signal passes.
                }
            });
        }
    }
}

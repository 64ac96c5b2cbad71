/*
 * Applies a function to each upstream value before passing it downstream. subscribeActual wraps
 * the downstream observer in a MapSubscriber, which maps in onNext or, when fusion is on, in poll.
 * Both paths treat a null mapped value as an error.
 */
package app.core;

import java.util.Objects;

public final class MapOperator<T, U> extends UpstreamOperator<T, U> {

    final ThrowingFunction<? super T, ? extends U> mapper;

    public MapOperator(ValueSource<T> source, ThrowingFunction<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(ValueObserver<? super U> s) {
        source.subscribe(new MapSubscriber<>(s, mapper));
    }

    static final class MapSubscriber<T, U> extends FuseableObserver<T, U> {

        final ThrowingFunction<? super T, ? extends U> mapper;

        MapSubscriber(ValueObserver<? super U> actual, ThrowingFunction<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            // Values arriving after a terminal signal are ignored.
            if (done) {
                return;
            }

            // When fusion is on, mapping is left to poll and downstream gets only a null signal.
            if (fusionMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                // A throwing mapper or a null result goes to fail and nothing is emitted.
                fail(ex);
                return;
            }
            downstream.onNext(v);
        }

        @Override
        public int requestFusion(int mode) {
            return requestUpstreamFusion(mode);
        }

        @Override
        public U poll() throws Throwable {
            // An empty queue returns null without calling the mapper.
            T t = queue.poll();
            return t != null ? Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }
}

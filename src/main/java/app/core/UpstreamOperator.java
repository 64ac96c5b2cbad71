package app.core;

import java.util.Objects;

/**
 * An Operator with a single upstream source.
 *
 * @param <T> the source value type
 * @param <R> the result value type
 */
abstract class UpstreamOperator<T, R> extends DataStream<R> {


    /**
     * the upstream source
     */
    protected final DataStream<T> source;

    /**
     * Constructor with the upstream source.
     *
     * @param source the upstream source
     */
    UpstreamOperator(DataStream<T> source) {
        // A null source fails here, so subclasses can use source without their own null checks.
        this.source = Objects.requireNonNull(source, "source is null");
    }

}

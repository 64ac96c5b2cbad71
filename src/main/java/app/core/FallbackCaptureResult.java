/*
 * Capture result that answers each state query from a wrapped delegate when one is present, and
 * otherwise returns UNKNOWN for every state. The tag bundle is always held locally and never read
 * from the delegate. One public constructor stores a delegate with timestamp -1; the other stores
 * no delegate and a caller-given timestamp.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.lq0;
import app.core.mq0;
import app.core.nq0;
import app.core.oq0;
import app.core.pq0;
import app.core.qq0;
import app.core.rq0;
import app.core.tq0;

/**
 * Capture result that forwards to an optional delegate. Without a delegate, every state is
 * UNKNOWN and the timestamp is the fallback one.
 */
public class FallbackCaptureResult implements tq0 {

    @Nullable
    private final tq0 delegate;
    @NonNull
    private final ParamsMap tagBundle;
    /**
     * -1 means no fallback timestamp was given; this value is only read when the delegate is null.
     */
    private final long fallbackTimestamp;

    public FallbackCaptureResult(
            @NonNull ParamsMap tagBundle, @Nullable tq0 delegate) {
        // Timestamps are expected from the delegate here, so if the delegate is null as well,
        // getTimestamp throws.
        this(delegate, tagBundle, -1);
    }

    public FallbackCaptureResult(@NonNull ParamsMap tagBundle, long timestamp) {
        // Passing -1 here cannot be told apart from passing no timestamp, and makes getTimestamp
        // throw.
        this(null, tagBundle, timestamp);
    }

    private FallbackCaptureResult(@Nullable tq0 delegate,
            @NonNull ParamsMap tagBundle, long fallbackTimestamp) {
        this.delegate = delegate;
        this.tagBundle = tagBundle;
        this.fallbackTimestamp = fallbackTimestamp;
    }

    @NonNull
    @Override
    public ParamsMap b() {
        return tagBundle;
    }

    @NonNull
    @Override
    public rq0 c() {
        return delegate != null ? delegate.c() : rq0.UNKNOWN;
    }

    @NonNull
    @Override
    public pq0 d() {
        return delegate != null ? delegate.d() : pq0.UNKNOWN;
    }

    @NonNull
    @Override
    public lq0 f() {
        return delegate != null ? delegate.f() : lq0.UNKNOWN;
    }

    @NonNull
    @Override
    public oq0 g() {
        return delegate != null ? delegate.g() : oq0.UNKNOWN;
    }

    @NonNull
    @Override
    public qq0 h() {
        return delegate != null ? delegate.h() : qq0.UNKNOWN;
    }

    @NonNull
    @Override
    public nq0 i() {
        return delegate != null ? delegate.i() : nq0.UNKNOWN;
    }

    @NonNull
    @Override
    public mq0 j() {
        return delegate != null ? delegate.j() : mq0.UNKNOWN;
    }

    @Override
    public long getTimestamp() {
        // The delegate's timestamp takes precedence over the fallback. The exception is reached
        // only when there is no delegate and the timestamp is -1.
        if (delegate != null) {
            return delegate.getTimestamp();
        } else if (fallbackTimestamp != -1) {
            return fallbackTimestamp;
        } else {
            throw new IllegalStateException("No timestamp is available.");
        }
    }
}

/*
 * Base for a source that many listeners can attach to. It tracks all attached listeners in a, the
 * enabled subset in b, and the looper, timeline and player info they share. The first d call fixes
 * the looper and calls w to prepare; later listeners receive the cached timeline at once.
 * Subclasses publish timelines through x, while t and s fire when the enabled set goes from empty
 * to non-empty and back; when the last listener leaves through e, all state resets and y runs.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class q50 implements wt7 {
    /**
     * All attached listeners in attach order; a listener added twice appears twice.
     */
    private final ArrayList<wt7.c> a = new ArrayList<>(1);
    /**
     * Enabled listeners; v() reports whether any exist.
     */
    private final HashSet<wt7.c> b = new HashSet<>(1);
    private final ku7.a c = new ku7.a();
    private final ee3.a d = new ee3.a();
    @Nullable
    private Looper e;
    @Nullable
    private cfd f;
    @Nullable
    private hh9 g;

    @Override
    public final void d(wt7.c listener, @Nullable kod mediaTransferListener, hh9 playerInfo) {
        Looper myLooper = Looper.myLooper();
        Looper playerLooper = this.e;
        // Every attach must happen on the looper of the first one.
        ks.a(playerLooper == null || playerLooper == myLooper);
        this.g = playerInfo;
        cfd timeline = this.f;
        this.a.add(listener);
        // First attach: the listener is enabled directly, without calling t, and then w prepares
        // the source.
        if (this.e == null) {
            this.e = myLooper;
            this.b.add(listener);
            this.w(mediaTransferListener);
        } else if (timeline != null) {
            this.i(listener);
            listener.a(this, timeline);
        }

    }

    @Override
    public final void e(wt7.c listener) {
        this.a.remove(listener);
        // ArrayList.remove drops one occurrence, so a listener added twice stays attached after
        // one removal.
        if (this.a.isEmpty()) {
            this.e = null;
            this.f = null;
            this.g = null;
            this.b.clear();
            this.y();
        } else {
            // Otherwise the listener is only disabled, which fires s if it was the last enabled
            // one.
            this.n(listener);
        }
    }

    @Override
    public final void f(ku7 eventListener) {
        this.c.r(eventListener);
    }

    @Override
    public final void g(Handler handler, ee3 drmEventListener) {
        ks.e(handler);
        ks.e(drmEventListener);
        this.d.g(handler, drmEventListener);
    }

    @Override
    public final void h(ee3 drmEventListener) {
        this.d.n(drmEventListener);
    }

    protected abstract void w(@Nullable kod mediaTransferListener);

    protected void t() {
    }

    protected void s() {
    }

    protected abstract void y();

    protected final void x(cfd timeline) {
        this.f = timeline;
        ArrayList<wt7.c> listeners = this.a;
        int size = listeners.size();
        int i = 0;
        // The size is read once, so a listener added during dispatch is not notified in this pass.
        while (i < size) {
            wt7.c listener = listeners.get(i);
            i++;
            listener.a(this, timeline);
        }

    }

    protected final hh9 u() {
        return ks.i(this.g);
    }

    protected final boolean v() {
        return !this.b.isEmpty();
    }

    @Override
    public final void i(wt7.c caller) {
        // Expects the looper set by the first attach; it is null before the first d and after the
        // last e.
        ks.e(this.e);
        boolean wasDisabled = this.b.isEmpty();
        this.b.add(caller);
        if (wasDisabled) {
            this.t();
        }

    }

    @Override
    public final void n(wt7.c caller) {
        boolean wasDisabled = this.b.isEmpty();
        this.b.remove(caller);
        // s fires only on the change to empty; removing a caller from an already empty set does
        // nothing.
        if (!wasDisabled && this.b.isEmpty()) {
            this.s();
        }

    }

    @Override
    public final void j(Handler handler, ku7 eventListener) {
        ks.e(handler);
        ks.e(eventListener);
        this.c.f(handler, eventListener);
    }

    protected final ku7.a q(int windowIndex, @Nullable wt7.b mediaPeriodId, long mediaTimeOffsetMs) {
        return this.c.s(windowIndex, mediaPeriodId, mediaTimeOffsetMs);
    }

    /**
     * These shorthand forms use window index 0 and, where it applies, a time offset of 0.
     */
    protected final ku7.a r(@Nullable wt7.b mediaPeriodId) {
        return this.c.s(0, mediaPeriodId, 0L);
    }

    protected final ee3.a o(int windowIndex, @Nullable wt7.b mediaPeriodId) {
        return this.d.o(windowIndex, mediaPeriodId);
    }

    protected final ee3.a p(@Nullable wt7.b mediaPeriodId) {
        return this.d.o(0, mediaPeriodId);
    }
}

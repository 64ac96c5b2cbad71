/*
 * Base media source that keeps a list of callers that prepared it and a set of callers that are
 * enabled, and passes each refreshed timeline to them. The first prepareSource binds the calling
 * thread's looper and starts the subclass; later callers on that looper get the cached timeline at
 * once. When the last caller releases, all state resets and the subclass is released. onEnabled
 * and onDisabled fire when the enabled set turns non-empty or empty, and the shared event and DRM
 * dispatchers are handed to subclasses bound to an item index and period id.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class BaseMediaSource2 implements MediaSource {
    /**
     * One entry per prepareSource call, duplicates included; a caller prepared twice needs two
     * releases before teardown.
     */
    private final ArrayList<MediaSource.SourceInfoListener> enabledCallbacks = new ArrayList<>(1);
    /**
     * Callers that are enabled; its change between empty and non-empty drives onEnabled and
     * onDisabled.
     */
    private final HashSet<MediaSource.SourceInfoListener> enabledCallbackSet = new HashSet<>(1);
    private final MediaEventListener.EventDispatcher eventDispatcher = new MediaEventListener.EventDispatcher();
    private final DrmEventListener.EventDispatcher drmEventDispatcher = new DrmEventListener.EventDispatcher();

    /**
     * Null means the source is not prepared; set by the first prepareSource and cleared by the
     * last release.
     */
    @Nullable
    private Looper playbackLooper;
    @Nullable
    private Timeline2 timeline;
    @Nullable
    private LogSessionWrapper playerId;

    protected abstract void prepareSourceInternal(@Nullable PlayerActionListener2 mediaTransferListener);

    protected abstract void releaseSourceInternal();

    @Override
    public final void prepareSource(
            MediaSource.SourceInfoListener caller, @Nullable PlayerActionListener2 mediaTransferListener, LogSessionWrapper playerId) {
        Looper looper = Looper.myLooper();
        Looper looper2 = this.playbackLooper;
        // Later prepares must come from the same looper as the first, or the argument check fails.
        Assertions.checkArgument(looper2 == null || looper2 == looper);
        this.playerId = playerId;
        Timeline2 timeline = this.timeline;
        this.enabledCallbacks.add(caller);
        // The first caller joins the enabled set directly, without onEnabled, and
        // prepareSourceInternal starts the subclass.
        if (this.playbackLooper == null) {
            this.playbackLooper = looper;
            this.enabledCallbackSet.add(caller);
            prepareSourceInternal(mediaTransferListener);
        } else if (timeline != null) {
            enableSource(caller);
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public final void addDrmEventListener(Handler handler, DrmEventListener drmEventListener) {
        Assertions.checkNotNull(handler);
        Assertions.checkNotNull(drmEventListener);
        this.drmEventDispatcher.addEventListener(handler, drmEventListener);
    }

    @Override
    public final void releaseSource(MediaSource.SourceInfoListener caller) {
        this.enabledCallbacks.remove(caller);
        // Removing the last entry resets looper, timeline, player id and the enabled set before
        // releaseSourceInternal, so a later prepare starts fresh.
        if (this.enabledCallbacks.isEmpty()) {
            this.playbackLooper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledCallbackSet.clear();
            releaseSourceInternal();
            return;
        }
        // With callers left, only this caller is disabled.
        disableSource(caller);
    }

    @Override
    public final void enableSource(MediaSource.SourceInfoListener caller) {
        Assertions.checkNotNull(this.playbackLooper);
        // True when the set was empty before the add, so onEnabled fires only on the change from
        // none to some.
        boolean isEnabled = this.enabledCallbackSet.isEmpty();
        this.enabledCallbackSet.add(caller);
        if (isEnabled) {
            onEnabled();
        }
    }

    @Override
    public final void removeDrmEventListener(DrmEventListener drmEventListener) {
        this.drmEventDispatcher.removeEventListener(drmEventListener);
    }

    @Override
    public final void disableSource(MediaSource.SourceInfoListener caller) {
        // onDisabled fires only when the set goes from non-empty to empty; removing from an
        // already empty set does nothing.
        boolean isDisabled = this.enabledCallbackSet.isEmpty();
        this.enabledCallbackSet.remove(caller);
        if (!isDisabled && this.enabledCallbackSet.isEmpty()) {
            onDisabled();
        }
    }

    @Override
    public final void addEventListener(Handler handler, MediaEventListener mediaEventListener) {
        Assertions.checkNotNull(handler);
        Assertions.checkNotNull(mediaEventListener);
        this.eventDispatcher.addEventListener(handler, mediaEventListener);
    }

    @Override
    public final void removeEventListener(MediaEventListener mediaEventListener) {
        this.eventDispatcher.removeEventListener(mediaEventListener);
    }

    /**
     * Item index comes from the caller; createDrmEventDispatcher below uses index 0.
     */
    protected final DrmEventListener.EventDispatcher createDrmEventDispatcherAt(int itemIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
        return this.drmEventDispatcher.withParameters(itemIndex, mediaPeriodId);
    }

    protected final DrmEventListener.EventDispatcher createDrmEventDispatcher(@Nullable MediaSource.MediaPeriodId mediaPeriodId) {
        return this.drmEventDispatcher.withParameters(0, mediaPeriodId);
    }

    /**
     * Same binding for media events; createEventDispatcher below uses index 0.
     */
    protected final MediaEventListener.EventDispatcher createEventDispatcherAt(int itemIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
        return this.eventDispatcher.withParameters(itemIndex, mediaPeriodId);
    }

    protected final MediaEventListener.EventDispatcher createEventDispatcher(@Nullable MediaSource.MediaPeriodId mediaPeriodId) {
        return this.eventDispatcher.withParameters(0, mediaPeriodId);
    }

    protected void onEnabled() {
    }

    protected void onDisabled() {
    }

    /**
     * Passes the stored id through Assertions.checkStateNotNull; the id is null before the first
     * prepare and after the last release.
     */
    protected final LogSessionWrapper getPlayerId() {
        return Assertions.checkStateNotNull(this.playerId);
    }

    protected final boolean hasEnabledCallbacks() {
        return !this.enabledCallbackSet.isEmpty();
    }

    /**
     * Caches the timeline for callers that prepare later, then notifies every prepared caller in
     * list order, not only enabled ones. The size is read once, so callers added during the loop
     * are not notified in this pass.
     */
    protected final void refreshSourceInfo(Timeline2 timeline2) {
        this.timeline = timeline2;
        ArrayList<MediaSource.SourceInfoListener> callbacks = this.enabledCallbacks;
        int size = callbacks.size();
        int i = 0;
        while (i < size) {
            MediaSource.SourceInfoListener caller = callbacks.get(i);
            i++;
            caller.onSourceInfoRefreshed(this, timeline2);
        }
    }
}

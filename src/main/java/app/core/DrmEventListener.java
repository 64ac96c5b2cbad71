package app.core;

import android.os.Handler;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

/** A listener for DRM events. */
public interface DrmEventListener {

  /** Called each time keys are removed. */
  default void onDrmKeysRemoved(int windowIndex, @Nullable MediaPeriodSource.PeriodId mediaPeriodId) {}

  /** Called each time offline keys are loaded. */
  default void onDrmKeysLoaded(int windowIndex, @Nullable MediaPeriodSource.PeriodId mediaPeriodId) {}

  /** Called each time offline keys are restored. */
  default void onDrmKeysRestored(int windowIndex, @Nullable MediaPeriodSource.PeriodId mediaPeriodId) {}

  /** Called each time a drm session is released. */
  @Deprecated
  default void onDrmSessionReleased(int windowIndex, @Nullable MediaPeriodSource.PeriodId mediaPeriodId) {}

  /** Called each time a drm session is acquired. */
  default void onDrmSessionAcquired(int windowIndex, @Nullable MediaPeriodSource.PeriodId mediaPeriodId) {}

  /** Called each time a drm session is acquired. */
  default void onDrmSessionAcquiredWithCount(
      int windowIndex, @Nullable MediaPeriodSource.PeriodId mediaPeriodId, int state) {}

  /** Called when a drm error occurs. */
  default void onDrmSessionManagerError(
      int windowIndex, @Nullable MediaPeriodSource.PeriodId mediaPeriodId, Exception error) {}

  /** Event dispatcher which allows listener registration. */
  class EventDispatcher {
    /**
     * Copy-on-write iteration works on a snapshot, so listeners can be added or removed while a
     * dispatch loop is running. Views made by withMediaPeriod share this same list.
     */
    private final CopyOnWriteArrayList<HandlerListenerPair> listeners;
    /** The window index in the timeline this media period belongs to. */
    public final int windowIndex;
    /** The {@link MediaPeriodSource.PeriodId} of the media period this drm event belongs to. */
    @Nullable public final MediaPeriodSource.PeriodId mediaPeriodId;

    /** Creates an event dispatcher. */
    public EventDispatcher() {
      // A dispatcher built this way reports window index 0 and no media period until
      // withMediaPeriod gives it a new one.
      this(/* listeners= */ new CopyOnWriteArrayList<>(),
          0, /* mediaPeriodId= */ null);
    }

    /** Creates an event dispatcher sharing the given listeners. */
    private EventDispatcher(
        CopyOnWriteArrayList<HandlerListenerPair> listeners,
        int windowIndex,
        @Nullable MediaPeriodSource.PeriodId mediaPeriodId) {
      this.listeners = listeners;
      this.windowIndex = windowIndex;
      this.mediaPeriodId = mediaPeriodId;
    }

    /**
     * Adds a listener to the event dispatcher.
     *
     * @param handler A handler for the events.
     * @param eventListener The listener.
     */
    public void addListener(Handler handler, DrmEventListener eventListener) {
      Assertions.e(handler);
      Assertions.e(eventListener);
      // Registering the same listener twice adds two pairs, so that listener receives every event
      // twice.
      listeners.add(new HandlerListenerPair(handler, eventListener));
    }

    /** Dispatches onDrmSessionAcquired and onDrmSessionAcquiredWithCount. */
    public void dispatchDrmSessionAcquired(int state) {
      for (HandlerListenerPair listenerAndHandler : listeners) {
        DrmEventListener listener = listenerAndHandler.listener;
        // The listener is copied to a local variable so the lambda captures only the listener and
        // not the whole pair.
        ArrayUtils.B0(
            listenerAndHandler.handler,
            () -> {
              // Both callbacks run inside one task and in this order, so a listener sees the
              // acquire and then the count with the same state.
              listener.onDrmSessionAcquired(windowIndex, mediaPeriodId);
              listener.onDrmSessionAcquiredWithCount(windowIndex, mediaPeriodId, state);
            });
      }
    }

    /** Dispatches onDrmKeysRestored($params). */
    public void dispatchDrmKeysRestored() {
      for (HandlerListenerPair listenerAndHandler : listeners) {
        DrmEventListener listener = listenerAndHandler.listener;
        ArrayUtils.B0(
            listenerAndHandler.handler,
            () -> listener.onDrmKeysRestored(windowIndex, mediaPeriodId));
      }
    }

    /** Dispatches onDrmKeysLoaded($params). */
    public void dispatchDrmKeysLoaded() {
      for (HandlerListenerPair listenerAndHandler : listeners) {
        DrmEventListener listener = listenerAndHandler.listener;
        ArrayUtils.B0(
            listenerAndHandler.handler, () -> listener.onDrmKeysLoaded(windowIndex, mediaPeriodId));
      }
    }

    /** Dispatches onDrmSessionReleased($params). */
    public void dispatchDrmSessionReleased() {
      for (HandlerListenerPair listenerAndHandler : listeners) {
        DrmEventListener listener = listenerAndHandler.listener;
        ArrayUtils.B0(
            listenerAndHandler.handler,
            () -> listener.onDrmSessionReleased(windowIndex, mediaPeriodId));
      }
    }

    /** Dispatches onDrmSessionManagerError($params). */
    public void dispatchDrmSessionManagerError(Exception error) {
      for (HandlerListenerPair listenerAndHandler : listeners) {
        DrmEventListener listener = listenerAndHandler.listener;
        ArrayUtils.B0(
            listenerAndHandler.handler,
            () -> listener.onDrmSessionManagerError(windowIndex, mediaPeriodId, error));
      }
    }

    /** Dispatches onDrmKeysRemoved($params). */
    public void dispatchDrmKeysRemoved() {
      for (HandlerListenerPair listenerAndHandler : listeners) {
        DrmEventListener listener = listenerAndHandler.listener;
        ArrayUtils.B0(
            listenerAndHandler.handler, () -> listener.onDrmKeysRemoved(windowIndex, mediaPeriodId));
      }
    }

    /** Removes a listener, which can be registered multiple times, from the event dispatcher. */
    public void removeListener(DrmEventListener eventListener) {
      // Removing inside the loop is allowed because the loop walks a snapshot. Matching uses
      // identity (==), not equals, and removes every registration of the listener.
      for (HandlerListenerPair listenerAndHandler : listeners) {
        if (listenerAndHandler.listener == eventListener) {
          listeners.remove(listenerAndHandler);
        }
      }
    }

    /**
     * Returns a view of this event dispatcher with its media period id set to the specified values.
     *
     * @param windowIndex The window index of the new event dispatcher.
     * @param mediaPeriodId The media period id of the new event dispatcher.
     * @return The new event dispatcher.
     */
    @CheckResult
    public EventDispatcher withMediaPeriod(int windowIndex, @Nullable MediaPeriodSource.PeriodId mediaPeriodId) {
      // The listener list is shared rather than copied, so an add or remove through either
      // dispatcher is seen by both.
      return new EventDispatcher(listeners, windowIndex, mediaPeriodId);
    }

    /**
     * Holds one registration: a listener together with the handler that was passed with it at add
     * time.
     */
    private static final class HandlerListenerPair {
      public Handler handler;
      public DrmEventListener listener;

      public HandlerListenerPair(Handler handler, DrmEventListener eventListener) {
        this.handler = handler;
        this.listener = eventListener;
      }
    }
  }
}

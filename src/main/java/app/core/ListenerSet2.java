/*
 * Delivers events to a set of listeners in order and gathers per-listener flags between rounds.
 * queueEvent wraps an event and a snapshot of the listeners into a runnable. flushEvents moves
 * pending runnables onto a running queue and runs them, so events sent from inside a listener
 * callback are appended and run after the current one instead of nesting. Each ListenerHolder
 * records the flags it saw, and dispatchEvents or a release reports them to the
 * IterationFinishedEvent. Copies share the listener set but have their own queues, handler and
 * callback.
 */
package app.core;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import app.core.ba1;
import app.core.cn4;
import app.core.ks;
import app.core.us5;

public final class ListenerSet2<T> {

    private final ba1 clock;
    /**
     * Shared by reference with every copy made through copy or copyWithLooper, so listeners added
     * to one are seen by all of them.
     */
    private final CopyOnWriteArraySet<ListenerHolder<T>> listeners;
    private final ArrayDeque<Runnable> flushingEvents;
    /**
     * The head runnable is removed only after it finishes, so a flushEvents call made from inside
     * it finds this queue non-empty.
     */
    private final ArrayDeque<Runnable> queuedEvents;
    private final us5 handler;
    private final ListenerSet2.IterationFinishedEvent<T> iterationEvent;
    /**
     * Once set, add ignores new listeners; nothing resets it.
     */
    private boolean released;

    public ListenerSet2(Looper looper, ba1 clock, ListenerSet2.IterationFinishedEvent<T> event) {
        this(new CopyOnWriteArraySet(), looper, clock, event);
    }

    private ListenerSet2(CopyOnWriteArraySet<ListenerHolder<T>> listeners, Looper looper, ba1 clock, ListenerSet2.IterationFinishedEvent<T> event) {
        this.clock = clock;
        this.listeners = listeners;
        this.iterationEvent = event;
        this.queuedEvents = new ArrayDeque();
        this.flushingEvents = new ArrayDeque();
        // dispatchEvents is the callback passed to clock.createHandler for this looper.
        this.handler = clock.createHandler(looper, (msg) -> {
            return this.dispatchEvents(msg);
        });
    }

    @CheckResult
    public ListenerSet2<T> copy(Looper looper, ba1 clock, ListenerSet2.IterationFinishedEvent<T> event) {
        // The copy gets the same listener set but its own queues, handler and iteration callback.
        return new ListenerSet2(this.listeners, looper, clock, event);
    }

    @CheckResult
    public ListenerSet2<T> copyWithLooper(Looper looper, ListenerSet2.IterationFinishedEvent<T> iterationFinishedEvent) {
        return this.copy(looper, this.clock, iterationFinishedEvent);
    }

    public void add(T listener) {
        if (!this.released) {
            ks.e(listener);
            this.listeners.add(new ListenerSet2.ListenerHolder(listener));
        }

    }

    public void remove(T listener) {
        // Every holder whose listener equals the argument is released, which reports its pending
        // flags, and then leaves the set; removing during iteration is allowed because a
        // CopyOnWriteArraySet iterator walks a snapshot.
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            ListenerHolder<T> listenerHolder = (ListenerHolder)iterator.next();
            if (listenerHolder.listener.equals(listener)) {
                listenerHolder.release(this.iterationEvent);
                this.listeners.remove(listenerHolder);
            }
        }

    }

    public void flushEvents() {
        if (!this.flushingEvents.isEmpty()) {
            if (!this.handler.a(0)) {
                this.handler.b(this.handler.obtainMessage(0));
            }

            // A non-empty running queue means this call came from inside an event that is still
            // running, so the new events are only appended and that outer loop runs them in order.
            boolean recursionInProgress = !this.queuedEvents.isEmpty();
            this.queuedEvents.addAll(this.flushingEvents);
            this.flushingEvents.clear();
            if (!recursionInProgress) {
                while(!this.queuedEvents.isEmpty()) {
                    ((Runnable)this.queuedEvents.peekFirst()).run();
                    this.queuedEvents.removeFirst();
                }
            }
        }

    }

    public void sendEvent(int eventFlag, ListenerSet2.Event<T> event) {
        this.queueEvent(eventFlag, event);
        this.flushEvents();
    }

    public void queueEvent(int eventFlag, ListenerSet2.Event<T> event) {
        // The listeners are captured now: one added after queueEvent misses this event, and one
        // removed before it runs is still visited, but its released holder skips it.
        CopyOnWriteArraySet<ListenerSet2.ListenerHolder<T>> listenerSnapshot = new CopyOnWriteArraySet(this.listeners);
        this.flushingEvents.add(() -> {
            Iterator iterator = listenerSnapshot.iterator();

            while(iterator.hasNext()) {
                ListenerSet2.ListenerHolder<T> holder = (ListenerSet2.ListenerHolder)iterator.next();
                holder.invokeEvent(eventFlag, event);
            }

        });
    }

    /**
     * Each holder is released first so its pending flags are reported once. Because the set is
     * shared, clearing it also empties it for every copy.
     */
    public void release() {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            ListenerSet2.ListenerHolder<T> listenerHolder = (ListenerSet2.ListenerHolder)iterator.next();
            listenerHolder.release(this.iterationEvent);
        }

        this.listeners.clear();
        this.released = true;
    }

    /**
     * Walks the live listener set and asks each holder to report its gathered flags; the loop
     * stops early once handler.a(0) returns true.
     */
    private boolean dispatchEvents(Message message) {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            ListenerSet2.ListenerHolder<T> holder = (ListenerSet2.ListenerHolder)iterator.next();
            holder.flushEvents(this.iterationEvent);
            if (this.handler.a(0)) {
                break;
            }
        }

        return true;
    }

    /**
     * Equality and hash come only from the wrapped listener, so the set keeps one holder per equal
     * listener and adding an equal listener again has no effect.
     */
    private static final class ListenerHolder<T> {
        public final T listener;
        private cn4.b flagsBuilder;
        private boolean released;
        private boolean pending;

        public ListenerHolder(T listener) {
            this.listener = listener;
            this.flagsBuilder = new cn4.b();
        }

        public void invokeEvent(int eventFlag, ListenerSet2.Event<T> event) {
            if (!this.released) {
                // A flag of -1 still marks the listener pending but records no flag.
                if (eventFlag != -1) {
                    this.flagsBuilder.a(eventFlag);
                }

                this.pending = true;
                event.invoke(this.listener);
            }

        }

        public void flushEvents(ListenerSet2.IterationFinishedEvent<T> event) {
            if (!this.released && this.pending) {
                cn4 flags = this.flagsBuilder.e();
                // A fresh builder is swapped in so the next report covers only events after this
                // one.
                this.flagsBuilder = new cn4.b();
                this.pending = false;
                event.onIterationFinished(this.listener, flags);
            }

        }

        public void release(ListenerSet2.IterationFinishedEvent<T> event) {
            // Marked released before reporting, so invokeEvent and flushEvents ignore this holder
            // from now on, while any pending flags are reported one last time.
            this.released = true;
            if (this.pending) {
                this.pending = false;
                event.onIterationFinished(this.listener, this.flagsBuilder.e());
            }

        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (other != null && ListenerSet2.ListenerHolder.class == other.getClass()) {
                ListenerSet2.ListenerHolder<?> that = (ListenerSet2.ListenerHolder)other;
                return this.listener.equals(that.listener);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return this.listener.hashCode();
        }
    }

    public interface IterationFinishedEvent<T> {
        void onIterationFinished(T listener, cn4 flags);
    }

    public interface Event<T> {
        void invoke(T listener);
    }
}

/*
 * Delivers events to a set of listeners on one looper thread and batches each listener's event
 * flags. queueEvent snapshots the current listeners into a pending runnable. flushEvents moves
 * pending runnables into flushQueue and runs them in order; a nested flush only appends, which
 * keeps delivery ordered. Each delivery records its flag in the holder, and a front-of-queue
 * handler message later calls handleMessage, which passes every pending holder its collected
 * FlagSet through the Event callback. Copies share the listener set but not the queues.
 */
package app.core;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet<T> {

    private final Clock3 clock;
    /**
     * Shared with every copy made through copy or copyWithClock, so adding or removing in one is
     * seen by all.
     */
    private final CopyOnWriteArraySet<ListenerHolder<T>> listeners;
    /**
     * Non-empty only while the outermost flushEvents is running its loop.
     */
    private final ArrayDeque<Runnable> flushQueue;
    private final ArrayDeque<Runnable> pendingQueue;
    private final HandlerWrapper handler;
    private final Event<T> event;
    /**
     * Guards released, because add skips verifyThread and may race with release.
     */
    private final Object lock;
    private boolean released;
    /**
     * True from the public constructor, and copies inherit it.
     */
    private boolean checkThread;

    public interface Event<T> {

        void invoke(T t, FlagSet flags);
    }

    private static final class ListenerHolder<T> {

        public final T listener;
        private FlagSet.FlagSetBuilder flagSetBuilder;
        private boolean released;
        private boolean pending;

        public ListenerHolder(T listener) {
            this.listener = listener;
            flagSetBuilder = new FlagSet.FlagSetBuilder();
        }

        public void invokeEvent(int eventFlag, Invoker<T> invoker) {
            if(!released) {
                // -1 means the event carries no flag
                if(eventFlag != -1)
                    flagSetBuilder.add(eventFlag);
                // Marks the holder so the next flush or release delivers its flags.
                pending = true;
                invoker.invoke(listener);
            }
        }

        public void flush(Event<T> event) {
            if(!released && pending) {
                // The builder is replaced before the callback, so flags recorded during the
                // callback go into the next batch.
                FlagSet flagSet = flagSetBuilder.build();
                flagSetBuilder = new FlagSet.FlagSetBuilder();
                pending = false;
                event.invoke(listener, flagSet);
            }
        }

        public void release(Event<T> event) {
            // After this, invokeEvent and flush do nothing for this holder.
            released = true;
            if(pending) {
                pending = false;
                event.invoke(listener, flagSetBuilder.build());
            }
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if(this == obj)
                return true;
            if(obj == null || getClass() != obj.getClass())
                return false;
            @SuppressWarnings("unchecked")
            ListenerHolder<T> that = (ListenerHolder<T>) obj;
            // Equality by wrapped listener means adding an already present listener leaves the
            // existing holder in the set.
            return listener.equals(that.listener);
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }

    public ListenerSet(Looper looper, Clock3 clock, Event<T> event) {
        this(new CopyOnWriteArraySet<ListenerHolder<T>>(), looper, clock, event, true);
    }

    private ListenerSet(CopyOnWriteArraySet<ListenerHolder<T>> listeners,
                        Looper looper, Clock3 clock, Event<T> event, boolean checkThread) {
        this.clock = clock;
        this.listeners = listeners;
        this.event = event;
        lock = new Object();
        flushQueue = new ArrayDeque<>();
        pendingQueue = new ArrayDeque<>();
        handler = clock.createHandler(looper, message -> ListenerSet.this.handleMessage(message));
        this.checkThread = checkThread;
    }

    public void add(T listener) {
        Assertions.checkNotNull(listener);
        synchronized (lock) {
            if(released)
                return;
            listeners.add(new ListenerHolder<>(listener));
        }
    }

    @CheckResult
    public ListenerSet<T> copyWithClock(Looper looper, Clock3 clock, Event<T> event) {
        // Same set object, new queues and handler, so each copy flushes independently.
        return new ListenerSet<>(listeners, looper, clock, event, checkThread);
    }

    @CheckResult
    public ListenerSet<T> copy(Looper looper, Event<T> event) {
        return copyWithClock(looper, clock, event);
    }

    public void flushEvents() {
        verifyThread();
        if(pendingQueue.isEmpty()) {
            return;
        }
        // At most one flush message (what 1) is outstanding; putting it at the front lets it run
        // before other queued messages.
        if(!handler.hasMessages(1)) {
            HandlerWrapper handler = this.handler;
            handler.sendMessageAtFrontOfQueue(handler.obtainMessage(1));
        }
        // A non-empty flushQueue means this call came from inside a running event. Its events are
        // appended for the outer loop to run after the current ones.
        boolean recursiveFlush = !flushQueue.isEmpty();
        flushQueue.addAll(pendingQueue);
        pendingQueue.clear();
        if(recursiveFlush) {
            return;
        }
        while(!flushQueue.isEmpty()) {
            // The entry is removed only after it runs, so flushQueue stays non-empty during the
            // run and nested calls detect the recursion.
            flushQueue.peekFirst().run();
            flushQueue.removeFirst();
        }
    }

    public void queueEvent(
            int eventFlag, Invoker<T> invoker) {
        verifyThread();
        // Listeners added after queueing miss this event; removed ones are released, so
        // invokeEvent skips them.
        CopyOnWriteArraySet<ListenerHolder<T>> listenerSnapShot = new CopyOnWriteArraySet<>(listeners);
        pendingQueue.add(
                () -> {
                    for(ListenerHolder<T> holder : listenerSnapShot) {
                        holder.invokeEvent(eventFlag, invoker);
                    }
                }
        );
    }

    public void release() {
        verifyThread();
        synchronized (lock) {
            released = true;
        }
        // Pending flags are delivered one last time before the holders are dropped.
        for(ListenerHolder<T> listener : listeners) {
            listener.release(event);
        }
        listeners.clear();
    }

    public void remove(T listener) {
        verifyThread();
        for(ListenerHolder<T> holder : listeners) {
            // The iterator walks a snapshot, so removing inside the loop does not disturb it.
            if(holder.listener.equals(listener)) {
                holder.release(event);
                listeners.remove(holder);
            }
        }
    }

    public void sendEvent(int eventFlag, Invoker<T> invoker) {
        queueEvent(eventFlag, invoker);
        flushEvents();
    }

    private void verifyThread() {
        if(!checkThread) {
            return;
        }
        // Throws when called off the looper's thread.
        Assertions.checkState(Thread.currentThread() == handler.getLooper().getThread());
    }

    private boolean handleMessage(Message msg) {
        for(ListenerHolder<T> holder : listeners) {
            holder.flush(event);
            // A callback that queued a new flush message ends this pass early; that message
            // resumes the flushing.
            if(handler.hasMessages(1)) {
                break;
            }
        }
        return true;
    }

    public interface Invoker<T> {

        void invoke(T listener);
    }
}

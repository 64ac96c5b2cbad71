/*
 * Keeps a weakly held set of lifecycle listeners and broadcasts start, stop and destroy to them.
 * The latest state is remembered, so a listener added later receives it at once.
 */
package app.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

class LifecycleDispatcher implements e97 {
    /**
     * Backed by a WeakHashMap, so a listener that is no longer referenced elsewhere drops out
     * without b() being called.
     */
    private final Set<LifecycleListener> listeners =  Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    private boolean started;
    private boolean destroyed;

    @Override
    public void a(@NonNull LifecycleListener listener) {
        listeners.add(listener);
        // A new listener receives the current state, and destroyed outranks started. Before any
        // start it receives onStop.
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void b(@NonNull LifecycleListener listener) {
        listeners.remove(listener);
    }

    void notifyDestroy() {
        destroyed = true;
        for (LifecycleListener LifecycleListener : d6e.i(listeners)) {
            LifecycleListener.onDestroy();
        }
    }

    void notifyStart() {
        started = true;
        for (LifecycleListener LifecycleListener : d6e.i(listeners)) {
            LifecycleListener.onStart();
        }
    }

    void notifyStop() {
        // Only started is cleared; once destroyed is set it is never reset, so later listeners
        // still receive onDestroy.
        started = false;
        for (LifecycleListener LifecycleListener : d6e.i(listeners)) {
            LifecycleListener.onStop();
        }
    }
}

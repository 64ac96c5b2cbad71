/*
 * Keeps one process-wide registry, created on first use by double-checked locking on the class,
 * and exposes its KeyValue listener set read-only.
 */
package app.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {
    /**
     * volatile, so a thread that sees a non-null instance also sees it fully constructed.
     */
    private static volatile ListenerRegistry instance;
    private final Set<KeyValue> listeners = new HashSet<>();

    ListenerRegistry() {
    }

    public static ListenerRegistry getInstance() {
        ListenerRegistry result = instance;
        if (result == null) {
            synchronized (ListenerRegistry.class) {
                result = instance;
                if (result == null) {
                    instance = result = new ListenerRegistry();
                }
            }
        }
        return result;
    }

    Set<KeyValue> getListeners() {
        synchronized (listeners) {
            // The returned view is backed by the set itself, so it reflects later changes rather
            // than a snapshot.
            return Collections.unmodifiableSet(listeners);
        }
    }
}

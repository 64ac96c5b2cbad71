/*
 * Keeps an ordered list of (class, listener) pairs and looks listeners up by class. Both methods
 * lock on the registry, so registering and looking up from different threads do not interleave.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry2 {
    private final List<TypedEntry<?>> entries = new ArrayList();

    /**
     * Duplicates are kept in order; nothing is replaced or removed.
     */
    public synchronized <T> void register(@NonNull Class<T> listenerClass, @NonNull TypedListener<T> listener) {
        this.entries.add(new TypedEntry(listenerClass, listener));
    }

    @Nullable
    public synchronized <T> TypedListener<T> getListener(@NonNull Class<T> listenerClass) {
        // The first registered entry whose type is the requested class or one of its supertypes
        // wins. Later matches are never returned, and the result is null when nothing matches.
        for (TypedEntry<?> entry : this.entries) {
            if (entry.matches(listenerClass)) {
                return (TypedListener<T>) entry.listener;
            }
        }

        return null;
    }

    private static final class TypedEntry<T> {
        private final Class<T> type;
        final TypedListener<T> listener;

        TypedEntry(@NonNull Class<T> type, @NonNull TypedListener<T> listener) {
            this.type = type;
            this.listener = listener;
        }

        boolean matches(@NonNull Class<?> listenerClass) {
            return this.type.isAssignableFrom(listenerClass);
        }
    }
}

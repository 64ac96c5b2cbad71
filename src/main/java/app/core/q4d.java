/*
 * Keeps a weakly held set of j4d items and forwards the start, stop and destroy callbacks to each
 * item. k adds an item, l removes one and i clears them all. Each callback walks the list that
 * d6e.i returns for the set, not the set itself.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class q4d implements i97 {
    /**
     * Backed by a WeakHashMap, so an item no longer referenced elsewhere can drop out without l
     * being called.
     */
    private final Set<j4d<?>> a = Collections.newSetFromMap(new WeakHashMap<>());

    public void i() {
        this.a.clear();
    }

    @NonNull
    public List<j4d<?>> j() {
        return d6e.i(this.a);
    }

    public void k(@NonNull j4d<?> item) {
        this.a.add(item);
    }

    public void l(@NonNull j4d<?> item) {
        this.a.remove(item);
    }

    @Override
    public void onDestroy() {
        Iterator iterator = d6e.i(this.a).iterator();

        while(iterator.hasNext()) {
            j4d<?> item = (j4d)iterator.next();
            item.onDestroy();
        }

    }

    @Override
    public void onStart() {
        Iterator iterator = d6e.i(this.a).iterator();

        while(iterator.hasNext()) {
            j4d<?> item = (j4d)iterator.next();
            item.onStart();
        }

    }

    @Override
    public void onStop() {
        Iterator iterator = d6e.i(this.a).iterator();

        while(iterator.hasNext()) {
            j4d<?> item = (j4d)iterator.next();
            item.onStop();
        }

    }
}

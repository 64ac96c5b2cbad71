/*
 * Keeps an ordered list of zv7 menu providers and passes menu creation, preparation, item
 * selection and close callbacks to each of them in the order they were added. Every add and remove
 * runs the invalidate callback so the host rebuilds its menu. A provider may be tied to a k97
 * owner's Lifecycle: a LifecycleContainer per provider holds the registered observer, and
 * registering the same provider again first detaches the old observer. In the state-bound variant,
 * the provider joins the list only when the lifecycle rises to the given state and leaves it when
 * the lifecycle falls back, and ON_DESTROY removes it entirely.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the registered menu providers and forwards menu callbacks to them.
 */
public class MenuHostHelper {

    /**
     * Copy-on-write, so the forwarding loops iterate over a snapshot and a provider can add or
     * remove providers from inside a callback without a ConcurrentModificationException. Adding
     * the same provider twice lists it twice, and a single remove drops only the first copy.
     */
    private final CopyOnWriteArrayList<zv7> menuProviders = new CopyOnWriteArrayList<>();
    /**
     * Holds at most one lifecycle binding per provider; each entry must be detached before it is
     * replaced or dropped, or its observer stays registered.
     */
    private final Map<zv7, LifecycleContainer> providerLifecycles = new HashMap<>();
    /**
     * Runs after every change to the provider list so the host can rebuild the menu.
     */
    private final Runnable invalidateCallback;

    public MenuHostHelper(Runnable invalidateCallback) {
        this.invalidateCallback = invalidateCallback;
    }

    public void addMenuProvider(zv7 menuProvider) {
        menuProviders.add(menuProvider);
        invalidateCallback.run();
    }

    /**
     * The provider is added at once, and its observer only removes it again on ON_DESTROY.
     */
    public void addMenuProvider(zv7 provider, k97 owner) {
        addMenuProvider(provider);
        Lifecycle lifecycle = owner.getLifecycle();

        // Detaches any earlier binding for this provider, so an owner's lifecycle never keeps a
        // stale observer for it.
        LifecycleContainer prev = providerLifecycles.remove(provider);
        if (prev != null) {
            prev.removeObserver();
        }

        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeMenuProvider(provider);
            }
        };
        providerLifecycles.put(provider, new LifecycleContainer(lifecycle, observer));
    }

    /**
     * Unlike the two-argument form, this does not add the provider now. With state STARTED,
     * ON_START (upTo) adds it, ON_STOP (downFrom) takes it off the list and ON_DESTROY removes it
     * and its observer. AndroidX Lifecycle replays the events up to the current state when an
     * observer is added, so an owner that is already started adds the provider straight away.
     */
    @SuppressLint("LambdaLast")
    public void addMenuProvider(
            zv7 provider, k97 owner, Lifecycle.State state) {
        Lifecycle lifecycle = owner.getLifecycle();

        LifecycleContainer prev = providerLifecycles.remove(provider);
        if (prev != null) {
            prev.removeObserver();
        }

        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.upTo(state)) {
                addMenuProvider(provider);
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                removeMenuProvider(provider);
            } else if (event == Lifecycle.Event.downFrom(state)) {
                // Only the list entry goes, and the observer stays registered so the next upTo
                // event can add the provider again.
                menuProviders.remove(provider);
                invalidateCallback.run();
            }
        };
        providerLifecycles.put(provider, new LifecycleContainer(lifecycle, observer));
    }

    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        for (zv7 menuProvider : menuProviders) {
            menuProvider.d(menu, menuInflater);
        }
    }

    public void onPrepareMenu(Menu menu) {
        for (zv7 menuProvider : menuProviders) {
            menuProvider.a(menu);
        }
    }

    /**
     * Stops at the first provider that returns true, so later providers never see the item.
     * Returns false when none handles it or the list is empty.
     */
    public boolean onMenuItemSelected(MenuItem menuItem) {
        for (zv7 menuProvider : menuProviders) {
            if (menuProvider.c(menuItem)) {
                return true;
            }
        }
        return false;
    }

    public void onMenuClosed(Menu menu) {
        for (zv7 menuProvider : menuProviders) {
            menuProvider.b(menu);
        }
    }

    /**
     * For a provider that was never added, both removals do nothing, but the invalidate callback
     * still runs.
     */
    public void removeMenuProvider(zv7 menuProvider) {
        menuProviders.remove(menuProvider);
        LifecycleContainer remove = providerLifecycles.remove(menuProvider);
        if (remove != null) {
            remove.removeObserver();
        }
        invalidateCallback.run();
    }

    /**
     * Pairs a lifecycle with the observer registered on it so that removeMenuProvider and
     * re-registration can detach it later.
     */
    private static class LifecycleContainer {

        final Lifecycle lifecycle;
        private LifecycleEventObserver observer;

        LifecycleContainer(
                Lifecycle lifecycle,
                LifecycleEventObserver observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
            // Building the container registers the observer, so creating one and putting it in the
            // map must go together.
            lifecycle.addObserver(observer);
        }

        void removeObserver() {
            lifecycle.removeObserver(observer);
            // Drops the reference once detached; the container is not used again after this.
            observer = null;
        }
    }
}

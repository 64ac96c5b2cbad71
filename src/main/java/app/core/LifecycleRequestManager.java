/*
 * Tracks one BannerSlot per container ViewGroup in a single process-wide instance, creating the
 * slot on the first request and destroying it when its screen, activity or container goes away.
 * Slots are stored in a map keyed by container. A hierarchy listener destroys a slot when its
 * frame leaves the container. Screen names and two weakly held container sets record state that is
 * copied into a slot only when it is created, so markPending, markDeferred and resumeScreen must
 * run before request to affect a new slot. Bulk calls act only on slots that are not null and not
 * destroyed.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleRequestManager {
    private static LifecycleRequestManager instance;
    /**
     * Backed by a WeakHashMap, so marking a container does not keep it alive; the class itself
     * never removes entries, and they go only when the container is garbage-collected.
     */
    private final Set<ViewGroup> deferredContainers;
    private final Set<ViewGroup> pendingContainers;
    /**
     * Holds strong references to containers; entries are removed by the destroy paths, by clearAll
     * or by the hierarchy listener.
     */
    private final Map<ViewGroup, BannerSlot> requests;
    /**
     * Screen names added by resumeScreen and removed by pauseScreen and destroyScreen; a new slot
     * receives whether its screen name is in this set.
     */
    private final Set<String> screenNames;

    private LifecycleRequestManager() {
        this.requests = new HashMap<>();
        this.screenNames = new HashSet<>();
        this.pendingContainers = Collections.newSetFromMap(new WeakHashMap<>());
        this.deferredContainers = Collections.newSetFromMap(new WeakHashMap<>());
    }

    /**
     * Unwraps the ContextWrapper chain until it finds an Activity; for example, a
     * ContextThemeWrapper around an Activity yields that Activity, while a chain ending in a
     * non-wrapper context such as the application's base context yields null.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Creates the instance on the first call. The method's lock and the inner block both lock the
     * class object, so the inner block simply re-enters the lock it already holds.
     */
    public static synchronized LifecycleRequestManager getInstance() {
        LifecycleRequestManager manager;
        synchronized (LifecycleRequestManager.class) {
            if (instance == null) {
                instance = new LifecycleRequestManager();
            }
            manager = instance;
        }
        return manager;
    }

    /**
     * Returns a new list rather than a view of the map, so callers can remove entries from
     * requests while looping over the result; a null screenName matches every live slot.
     */
    private List<BannerSlot> findRequests(String screenName) {
        List<BannerSlot> result = new ArrayList<>();
        for (BannerSlot request : this.requests.values()) {
            if (request != null && !request.isDestroyed() && (screenName == null || screenName.equals(request.slotName))) {
                result.add(request);
            }
        }
        return result;
    }

    /**
     * Replaces any hierarchy listener already set on the container, since a ViewGroup keeps only
     * one. When the slot's own frame is removed and the slot is not already destroying, the
     * mapping is dropped and the slot destroyed.
     */
    private void watchContainer(ViewGroup container) {
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                BannerSlot request = requests.get(container);
                if (request != null && !request.isDestroying()) {
                    if (child == request.getContainerFrame()) {
                        requests.remove(container);
                        request.destroy("container cleared");
                    }
                }
            }
        });
    }

    /**
     * Destroys only the live slots, then clears the map, which also drops already-destroyed
     * entries, and forgets all screen names.
     */
    public void clearAll(String reason) {
        for (BannerSlot request : findRequests(null)) {
            request.destroy(reason);
        }
        this.requests.clear();
        this.screenNames.clear();
    }

    /**
     * Matches slots by the Activity found through their container's context; a null activity
     * leaves everything untouched.
     */
    public void stopForActivity(Activity activity, String reason) {
        if (activity == null) {
            return;
        }
        for (BannerSlot request : findRequests(null)) {
            if (getActivity(request.container.getContext()) == activity) {
                this.requests.remove(request.container);
                request.destroy(reason);
            }
        }
    }

    public boolean hasRequest(ViewGroup container) {
        BannerSlot request = null;
        if (container != null) {
            request = this.requests.get(container);
        }
        // Only a live slot counts, so a container whose slot is destroyed reports false.
        return (request == null || request.isDestroyed()) ? false : true;
    }

    /**
     * Null arguments are ignored. With no slot or only a destroyed one, a new slot is built with
     * its screen-active, pending and deferred flags read at this moment, stored, watched and
     * started; an existing live slot is only told its container was shown again.
     */
    public void request(ViewGroup container, String screenName) {
        if (container == null || screenName == null) {
            return;
        }
        BannerSlot request = this.requests.get(container);
        if (request == null || request.isDestroyed()) {
            BannerSlot request2 = new BannerSlot(container, screenName, this.screenNames.contains(screenName), this.pendingContainers.contains(container), this.deferredContainers.contains(container));
            this.requests.put(container, request2);
            watchContainer(container);
            request2.startRefresh("first request");
            return;
        }
        request.onContainerShown();
    }

    public void startAll() {
        for (BannerSlot request : findRequests(null)) {
            request.onBackgrounded();
        }
    }

    public void stopAll() {
        for (BannerSlot request : findRequests(null)) {
            request.onAppResumed();
        }
    }

    /**
     * Does the same as the existing-slot branch of request but never creates a slot.
     */
    public void refresh(ViewGroup container) {
        BannerSlot request = null;
        if (container != null) {
            request = this.requests.get(container);
        }
        if (request != null && !request.isDestroyed()) {
            request.onContainerShown();
        }
    }

    /**
     * Removes the screen name first, then drops and destroys every live slot whose slotName equals
     * it.
     */
    public void destroyScreen(String screenName) {
        if (screenName == null) {
            return;
        }
        this.screenNames.remove(screenName);
        for (BannerSlot request : findRequests(screenName)) {
            this.requests.remove(request.container);
            request.destroy("screen destroyed");
        }
    }

    public void resumeScreen(String screenName) {
        if (screenName == null) {
            return;
        }
        this.screenNames.add(screenName);
        for (BannerSlot request : findRequests(screenName)) {
            request.onScreenPaused();
        }
    }

    public void pauseScreen(String screenName) {
        if (screenName == null) {
            return;
        }
        this.screenNames.remove(screenName);
        for (BannerSlot request : findRequests(screenName)) {
            request.onScreenResumed();
        }
    }

    public void pauseAll() {
        for (BannerSlot request : findRequests(null)) {
            request.pauseGamAd();
        }
    }

    public void resumeAll() {
        for (BannerSlot request : findRequests(null)) {
            request.reload();
        }
    }

    /**
     * Removes the mapping whatever the slot's state and calls destroy on the removed slot, even
     * one already destroyed.
     */
    public void removeRequest(ViewGroup container, String reason) {
        BannerSlot request = null;
        if (container != null) {
            request = this.requests.remove(container);
        }
        if (request != null) {
            request.destroy(reason);
        }
    }

    public void markDeferred(ViewGroup container) {
        if (container != null) {
            this.deferredContainers.add(container);
        }
    }

    public void markPending(ViewGroup container) {
        if (container != null) {
            this.pendingContainers.add(container);
        }
    }
}

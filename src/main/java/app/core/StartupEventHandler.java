/*
 * Event-bus subscriber for startup. A Marker3 event resets the counter, drops persistent bitmap
 * cache entries and registers the startup requests in order. A home fragment request is registered
 * first, plus a choose-platform request when analytics is enabled. Then refresh, empty-state and
 * analytics-toggle events follow. A ListLoadedEvent, delivered on an async thread, marks loading
 * done only when no pending items remain.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.choose_platform.ChoosePlatformFragment;
import com.renvevan.mvp.home.HomeFragmentNew;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class StartupEventHandler extends BaseEventHandler {

    private int eventCount = 0;
    private boolean isLoaded = false;
    private List<String> pendingItems;

    @Subscribe
    public void onEvent(PlaceholderItem event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(ListLoadedEvent event) {
        // A non-empty pending list keeps isLoaded unchanged; a null or empty list sets it.
        if (pendingItems != null && pendingItems.size() > 0) {
            return;
        }
        isLoaded = true;
    }

    @Subscribe
    public void onEvent(Marker3 event) {
        eventCount = 0;
        // The persistent bitmap entries are removed before any screen request is registered.
        BitmapCache.getInstance().removePersistent();
        registerStartupEvents();
    }

    private void navigateToHome() {
        // Navigation is skipped only when the activity exists and already shows
        // ChoosePlatformFragment; a missing activity still registers the requests.
        if (GlobalActivity.getInstance() == null || !(GlobalActivity.getInstance().getCurrentFragment() instanceof ChoosePlatformFragment)) {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.get(FbApplication.getInstance());
            AppServices.register(new FragmentRequest(HomeFragmentNew.class));
            // The choose-platform request is registered after the home request, and only when the
            // tracker reports enabled.
            if (analyticsTracker.isEnabled()) {
                AppServices.register(new FragmentRequest(ChoosePlatformFragment.class));
            }
        }
    }

    private void registerStartupEvents() {
        // The fragment requests are registered before the refresh, empty-state and toggle events.
        navigateToHome();
        AppServices.register(new RefreshEvent());
        AppServices.register(new EmptyState());
        AppServices.register(new AnalyticsToggleEvent());
    }
}

package app.core;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvevan.FbApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sends the app's tracking events (TrackCommonEvent) to Firebase Analytics. It listens from start
 * on; while analytics is not set up (no consent yet) events are dropped.
 */
public final class AnalyticsManager {
    private static AnalyticsManager instance;

    private AnalyticsManager() {
    }

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    /** Registers once; later calls do nothing. */
    public void start() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEvent(TrackCommonEvent event) {
        FbApplication app = FbApplication.getInstance();
        FirebaseAnalytics analytics = app != null ? app.getFirebaseAnalytics() : null;
        if (analytics != null && event.getEventName() != null) {
            analytics.logEvent(event.getEventName(), new Bundle());
        }
    }
}

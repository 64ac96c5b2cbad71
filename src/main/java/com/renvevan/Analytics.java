package com.renvevan;

import app.core.AnalyticsEvent;
import app.core.AppServices;
import app.core.TrackUserActionEvent;

/**
 * The older filter rows' poster: events go on the app's bus, and an analytics action is tracked as
 * the app tracks user actions.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void post(Object event) {
        if (event instanceof AnalyticsEvent) {
            logEvent((AnalyticsEvent) event);
        } else {
            AppServices.register(event);
        }
    }

    public static void logEvent(AnalyticsEvent event) {
        AppServices.register(new TrackUserActionEvent(event.getCategory(), event.getAction()));
    }
}

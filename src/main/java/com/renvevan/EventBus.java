package com.renvevan;

import android.os.Handler;
import android.os.Looper;

/**
 * Static way onto the app's default event bus for screens that only send: an event posted here
 * reaches the subscribers registered at that moment (it is not kept as sticky).
 */
public final class EventBus {

    private EventBus() {
    }

    public static void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /**
     * Sends the event like post; the screens that announce themselves call it by this name.
     */
    public static void register(Object event) {
        post(event);
    }

    public static void postDelayed(Object event, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> post(event), delayMillis);
    }
}

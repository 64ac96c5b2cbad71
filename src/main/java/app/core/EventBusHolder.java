package app.core;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus, as the presenters reach it directly (the same bus AppServices posts on).
 */
public final class EventBusHolder {

    private EventBusHolder() {
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postDelayed(final Object event, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> EventBus.getDefault().post(event), delayMillis);
    }
}

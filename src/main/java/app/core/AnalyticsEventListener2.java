/*
 * Forwards named analytics events to the owning crash listener's event sink, each packed as a
 * bundle with its name, timestamp and original parameters.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

final class AnalyticsEventListener2 implements AppMeasurementSdk.OnEventListener {
    final CrashListener owner;

    public AnalyticsEventListener2(CrashListener crashListener) {
        this.owner = crashListener;
    }

    @Override
    public final void onEvent(String publicEvent, String eventName, Bundle params, long timestamp) {
        // Events are dropped when the origin is null, when it is exactly "crash", or when
        // EventValidator rejects the name; nothing is sent in those cases.
        if (publicEvent != null && !publicEvent.equals("crash") && EventValidator.isValidEventName(eventName)) {
            Bundle analyticsEventBundle = new Bundle();
            analyticsEventBundle.putString("name", eventName);
            analyticsEventBundle.putLong("timestampInMillis", timestamp);
            analyticsEventBundle.putBundle("params", params);
            // The sink is fetched from the owner at each event, and every bundle goes out under
            // the fixed code 3.
            CrashListener.getEventSink(this.owner).send(3, analyticsEventBundle);
        }
    }
}

/*
 * Keeps one process-wide AnalyticsBridge that wraps an AppMeasurementSdk and forwards event
 * logging, user properties and listener registration to it. initialize builds the instance once,
 * using double-checked locking on the class monitor. Later calls return that first instance
 * whatever config, context or bus they pass. logEvent and setUserProperty run AnalyticsUtils
 * checks first and silently drop input that fails them. registerListener keeps at most one
 * listener adapter per origin in the listeners map.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsImpl implements AnalyticsBridge {

    /**
     * Volatile so that the unlocked null check in initialize sees a fully constructed instance
     * once another thread has assigned it.
     */
    private static volatile AnalyticsBridge instance;

    @VisibleForTesting final AppMeasurementSdk measurementSdk;

    /**
     * Keyed by origin string; registerListener consults it through isRegistered so each origin
     * gets at most one adapter.
     */
    @VisibleForTesting final Map listeners;

    AnalyticsImpl(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.checkNotNull(appMeasurementSdk);
        this.measurementSdk = appMeasurementSdk;
        this.listeners = new ConcurrentHashMap<>();
    }

    @NonNull
    @KeepForSdk
    public static AnalyticsBridge initialize(
            @NonNull SdkConfig sdkConfig,
            @NonNull Context context,
            @NonNull EventBus eventBus) {
        Preconditions.checkNotNull(sdkConfig);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(eventBus);
        // Fails fast when the context returns no application context, before anything is built.
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AnalyticsImpl.class) {
                if (instance == null) {
                    // Sized for the single flag below; for a non-default app it reaches zzee.zzg
                    // empty.
                    Bundle bundle = new Bundle(1);
                    // Only the default app follows data-collection changes on the bus and passes
                    // its default collection setting.
                    if (sdkConfig.isDefaultApp()) {
                        eventBus.subscribe(
                                DataCollectionEvent.class,
                                Runnable::run,
                                dataCollectionEvent -> {
                                    // The Runnable::run executor runs this on the posting thread.
                                    // Locking the class monitor makes a handler firing from
                                    // another thread during initialization wait until instance is
                                    // assigned.
                                    boolean empowered = dataCollectionEvent.getPayload().enabled;
                                    synchronized (AnalyticsImpl.class) {
                                        ((AnalyticsImpl)
                                                        Preconditions.checkNotNull(instance))
                                                .measurementSdk
                                                .zza(empowered);
                                    }
                                });
                        bundle.putBoolean(
                                "dataCollectionDefaultEnabled", sdkConfig.isDataCollectionDefaultEnabled());
                    }
                    AppMeasurementSdk appMeasurementSdk = zzee.zzg(
                                    context,
                                    null,
                                    null,
                                    null,
                                    bundle)
                            .zzd();
                    // Assigned only after the SDK exists, so the volatile write publishes a
                    // complete object.
                    instance = new AnalyticsImpl(appMeasurementSdk);
                }
            }
        }
        return instance;
    }

    private final boolean isRegistered(@NonNull String str) {
        return !str.isEmpty()
                && this.listeners.containsKey(str)
                && this.listeners.get(str) != null;
    }

    @Override
    @KeepForSdk
    public void logEvent(
            @NonNull String origin,
            @NonNull String event,
            @NonNull Bundle params) {
        // A null bundle is replaced with an empty one so the validators and the SDK always receive
        // a bundle.
        if (params == null) {
            params = new Bundle();
        }
        // Any one failed check drops the event without logging or error.
        if (!AnalyticsUtils.isValidOrigin(origin)
                || !AnalyticsUtils.isValidEvent(event, params)
                || !AnalyticsUtils.isEventAllowedForOrigin(origin, event, params)) {
            return;
        }
        AnalyticsUtils.prepareParams(origin, event, params);
        this.measurementSdk.logEvent(origin, event, params);
    }

    @Override
    @NonNull
    @KeepForSdk
    public Session registerListener(
            @NonNull String origin, @NonNull EventListener listener) {
        // A null listener throws even when the origin is invalid and null would otherwise be
        // returned.
        Preconditions.checkNotNull(listener);
        if (!AnalyticsUtils.isValidOrigin(origin)) {
            return null;
        }
        // An origin that already has an adapter returns null and keeps the existing one.
        if (!isRegistered(origin)) {
            AppMeasurementSdk appMeasurementSdk = this.measurementSdk;
            Object obj;
            // Only "fiam", "crash" and "clx" get an adapter; "crash" and "clx" share
            // CrashListener. Any other valid origin stores nothing and returns null.
            if ("fiam".equals(origin)) {
                obj = new InAppMessagingListener(appMeasurementSdk, listener);
            } else if ("crash".equals(origin)
                    || "clx".equals(origin)) {
                obj = new CrashListener(appMeasurementSdk, listener);
            } else {
                obj = null;
            }
            if (obj != null) {
                this.listeners.put(origin, obj);
                return new Session() {};
            }
        }
        return null;
    }

    @Override
    @KeepForSdk
    public void setUserProperty(
            @NonNull String origin,
            @NonNull String userProperty,
            @NonNull Object value) {
        // Both checks must pass, otherwise the property is ignored.
        if (AnalyticsUtils.isValidOrigin(origin) && AnalyticsUtils.isValidUserProperty(origin, userProperty)) {
            this.measurementSdk.setUserProperty(origin, userProperty, value);
        }
    }
}

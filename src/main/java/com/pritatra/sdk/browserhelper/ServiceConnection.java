package com.pritatra.sdk.browserhelper;

import android.content.ComponentName;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public class ServiceConnection extends CustomTabsServiceConnection {

    /**
     * Held weakly so the binding does not keep the callback's owner alive; once the owner is
     * collected, connect and disconnect events are dropped silently.
     */
    private WeakReference<ServiceConnectionCallback> mConnectionCallback;

    public ServiceConnection(ServiceConnectionCallback connectionCallback) {
        mConnectionCallback = new WeakReference<>(connectionCallback);
    }

    /**
     * Called when the service is connected.
     * @param name     The concrete component name of the service that has
     *                 been connected.
     * @param client The {@link CustomTabsClient} to communicate with the
     *                 service.
     */
    @Override
    public void onCustomTabsServiceConnected(@NonNull ComponentName name,
                                             @NonNull CustomTabsClient client) {
        // The referent may already be collected, so the callback is skipped rather than called on
        // null.
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if(connectionCallback != null)
            connectionCallback.onServiceConnected(client);
    }

    /**
     * Called when the service has been disconnected.
     *
     * @param name     The concrete component name of the service that has
     *                 been disconnected.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The same rule applies here: no disconnect notice is sent if the callback was collected.
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if(connectionCallback != null)
            connectionCallback.onServiceDisconnected();
    }
}

package com.pritatra.sdk.browserhelper;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * This callback will be called once the Custom Tabs connection has been established or
 * dropped.
 *
 */
public interface ServiceConnectionCallback {

    /**
     * Called when the service connected.
     * @param customTabsSession A {@link CustomTabsClient} to interact with the
     *                          service.
     */
    void onServiceConnected(CustomTabsClient customTabsSession);

    /**
     * Called when the service disconnected.
     */
    void onServiceDisconnected();
}

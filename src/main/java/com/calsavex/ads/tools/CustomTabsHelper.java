package com.calsavex.ads.tools;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Custom Tabs support check.
 */
public final class CustomTabsHelper {

    private CustomTabsHelper() {
    }

    /** Whether a browser that supports Custom Tabs is installed. */
    public static boolean isCustomTabsSupported(Context context) {
        if (context == null) {
            return false;
        }
        return CustomTabsClient.getPackageName(context, null) != null;
    }
}

/*
 * Resolves the app's display name through a chain of fallbacks, and turns the light status bar
 * flag on or off for a view; the two static helpers share no state.
 */
package com.github.javiersantos.piracychecker.activities;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;

import core.StringChecks;

public final class ActivityUtilsKt {
    /**
     * Tries the package manager label first, then the string resource named by labelRes, then
     * nonLocalizedLabel, and returns an empty string when all fail; exceptions from the label
     * lookups are swallowed so they only move on to the next fallback.
     */
    public static final String getAppName(Context context) {
        CharSequence charSequence;
        String str = "";
        String label = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null || (charSequence = packageManager.getApplicationLabel(context.getApplicationInfo())) == null) {
                charSequence = "";
            }
            label = charSequence.toString();
        } catch (Exception ignored) {
        }
        if (!StringChecks.isBlank(label) && label.length() > 0) {
            return label;
        }
        ApplicationInfo info = context.getApplicationInfo();
        // A labelRes of 0 means there is no resource id, so the raw nonLocalizedLabel is used
        // instead.
        int labelRes = info != null ? info.labelRes : 0;
        if (labelRes == 0) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return str;
            }
            CharSequence nonLocalizedLabel = applicationInfo.nonLocalizedLabel;
            if (nonLocalizedLabel == null) {
                return str;
            }
            String labelText = nonLocalizedLabel.toString();
            return labelText != null ? labelText : str;
        }
        try {
            return context.getString(labelRes);
        } catch (Exception ignored) {
            return str;
        }
    }

    public static final void setupLightStatusBar(View view, boolean new_state) {
        int flags = view.getSystemUiVisibility();
        // Only the light status bar bit changes: OR sets it and AND with its complement clears it,
        // leaving every other visibility flag as it was.
        view.setSystemUiVisibility(new_state
                ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}

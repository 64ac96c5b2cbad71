package com.renvevan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.renvevan.FbApplication;

import app.core.PreferencesManager;

/**
 * Small settings kept in the app's default preferences: free-form values by key, and the state
 * of the rewarded ads-free period (time left, start time, warning shown).
 */
public final class PrefsHelper {

    private static final String KEY_WARNING_SHOWN = "preferences.rewarded.ads.free.warning.shown";

    private PrefsHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The value saved under the key; null when none. */
    public static String load(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Milliseconds left of the ads-free period; 0 when none. */
    public static long getAdsFreeTimeLeft() {
        return PreferencesManager.getSubscriptionRemainingRewardedAdsFree();
    }

    /** Stored no lower than 0. */
    public static void setAdsFreeTimeLeft(long millis) {
        PreferencesManager.setSubscriptionRemainingRewardedAdsFree(millis);
    }

    /** When the period started, on the elapsed-realtime clock; 0 when none. */
    public static long getAdsFreeStartTime() {
        return PreferencesManager.getRewardedAdsFreeInitialTimestamp();
    }

    public static void setAdsFreeStartTime(long elapsedRealtime) {
        PreferencesManager.setRewardedAdsFreeInitialTimestamp(elapsedRealtime);
    }

    public static boolean isAdsFreeWarningShown() {
        return prefs(FbApplication.getInstance()).getBoolean(KEY_WARNING_SHOWN, false);
    }

    public static void setAdsFreeWarningShown(boolean shown) {
        prefs(FbApplication.getInstance()).edit().putBoolean(KEY_WARNING_SHOWN, shown).apply();
    }
}

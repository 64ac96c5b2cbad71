package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SquadType;

/**
 * Keeps the signed-in user, the stored platform and the saved squad names in the default
 * preferences, and reports menu use to analytics. One instance per process.
 */
public class AnalyticsTracker {
    private static final String KEY_USER = "preferences.tracker.user";
    private static final String KEY_PLATFORM = "preferences.tracker.platform";
    private static final String KEY_PLATFORM_PENDING = "preferences.tracker.platform.pending";
    private static final String KEY_PENDING = "preferences.tracker.pending";
    private static final String KEY_SQUAD = "preferences.tracker.squad";
    private static final String KEY_SQUAD_NAME = "preferences.tracker.squad.name.";

    private static AnalyticsTracker instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    private User currentUser;

    private AnalyticsTracker(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String json = preferences.getString(KEY_USER, null);
        if (json != null) {
            try {
                currentUser = gson.fromJson(json, User.class);
            } catch (JsonParseException e) {
                currentUser = null;
            }
        }
    }

    public static synchronized AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker(context);
        }
        return instance;
    }

    public static AnalyticsTracker create(Context context) {
        return getInstance(context);
    }

    public static AnalyticsTracker get(Context context) {
        return getInstance(context);
    }

    /**
     * True until a platform has been chosen on this install: the start then opens the platform
     * chooser over home.
     */
    public Boolean isEnabled() {
        return preferences.getBoolean(KEY_PLATFORM_PENDING, true);
    }

    public void setEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_PLATFORM_PENDING, enabled).apply();
    }

    public boolean isPending() {
        return preferences.getBoolean(KEY_PENDING, false);
    }

    public void setPending(boolean pending) {
        preferences.edit().putBoolean(KEY_PENDING, pending).apply();
    }

    /**
     * The platform stored for versions before the per-year platform setting; null when none.
     */
    public String getStoredPlatform() {
        return preferences.getString(KEY_PLATFORM, null);
    }

    public void setKey(String platform) {
        preferences.edit().putString(KEY_PLATFORM, platform).putBoolean(KEY_PLATFORM_PENDING, false).apply();
    }

    public User getCurrentUser() {
        return currentUser;
    }

    /**
     * A null user signs out: the stored user is removed.
     */
    public void saveUser(User user) {
        currentUser = user;
        if (user == null) {
            preferences.edit().remove(KEY_USER).apply();
        } else {
            preferences.edit().putString(KEY_USER, gson.toJson(user)).apply();
        }
    }

    public void changeSquad(SquadType type) {
        preferences.edit().putString(KEY_SQUAD, type == null ? null : type.name()).apply();
    }

    public void saveSquad(String name, SquadType type) {
        preferences.edit().putString(KEY_SQUAD_NAME + type.name(), name).putString(KEY_SQUAD, type.name()).apply();
    }

    public String getSquadName(SquadType type) {
        return preferences.getString(KEY_SQUAD_NAME + type.name(), null);
    }

    /**
     * Forgets the current squad and every saved squad name.
     */
    public void reset() {
        SharedPreferences.Editor editor = preferences.edit().remove(KEY_SQUAD);
        for (SquadType type : SquadType.values()) {
            editor.remove(KEY_SQUAD_NAME + type.name());
        }
        editor.apply();
    }

    /**
     * The squad saved under the squad type whose index is the key; null when none was saved.
     */
    public SquadInfo getSquadInfo(String key) {
        SquadType type = SquadType.fromIndex(key);
        String name = type == null ? null : getSquadName(type);
        if (name == null) {
            return null;
        }
        SquadInfo info = new SquadInfo();
        info.setName(name);
        info.setSquadType(key);
        return info;
    }

    public void trackMenuItem(String name) {
        FbApplication app = FbApplication.getInstance();
        FirebaseAnalytics analytics = app == null ? null : app.getFirebaseAnalytics();
        if (analytics == null || name == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        analytics.logEvent("menu_item", params);
    }
}

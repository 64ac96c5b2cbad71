package common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renvevan.FbApplication;

import app.core.PreferencesManager;

/**
 * The objectives screens' switches (hide completed, compact rows, favourites only) and favourite
 * objectives, kept with the app's other preferences.
 */
public class FavoritesManager extends PreferencesManager {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
    }

    public static boolean isHideCompleted() {
        return prefs().getBoolean("preferences.objectives.hide.completed.key", false);
    }

    public static void setHideCompleted(boolean hide) {
        prefs().edit().putBoolean("preferences.objectives.hide.completed.key", hide).apply();
    }

    /** The same setting as isObjectivesCompactMode. */
    public static boolean isCompactMode() {
        return isObjectivesCompactMode();
    }

    public static void setCompactMode(boolean compact) {
        prefs().edit().putBoolean("preferences.objectives.compact.mode.key", compact).apply();
    }

    public static boolean isFavoritesOnly() {
        return prefs().getBoolean("preferences.objectives.favorites.only.key", false);
    }

    public static void setFavoritesOnly(boolean favoritesOnly) {
        prefs().edit().putBoolean("preferences.objectives.favorites.only.key", favoritesOnly).apply();
    }

    public static boolean isShowCompletedOnly() {
        return prefs().getBoolean("preferences.objectives.completed.only.key", false);
    }

    /** A tab switch refreshes the forced bottom ad, as on the other tab screens. */
    public static boolean isTabChangeNotificationEnabled() {
        return isBottomAdForce();
    }

    public static void addFavoriteObjective(String id) {
        addSeasonObjectiveFavorite(id);
    }

    public static void removeFavoriteObjective(String id) {
        removeSeasonObjectiveFavorite(id);
    }
}

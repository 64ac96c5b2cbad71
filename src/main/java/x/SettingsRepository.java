package x;

import android.content.SharedPreferences;

/**
 * The app's stored settings (the default shared preferences) for a screen that reads them.
 */
public class SettingsRepository {

    private final SharedPreferences preferences;

    public SettingsRepository(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}

package x;

import android.content.Context;
import androidx.preference.PreferenceManager;

/**
 * Opens the app's stored settings for a screen.
 */
public final class SettingsRepositoryFactory {

    private SettingsRepositoryFactory() {
    }

    public static SettingsRepository create(Context context) {
        return new SettingsRepository(PreferenceManager.getDefaultSharedPreferences(context));
    }
}

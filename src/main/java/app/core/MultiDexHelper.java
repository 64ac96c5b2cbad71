package app.core;

import android.content.Context;

/**
 * Multidex set-up. The app runs on Android 6 (API 23) and later, where the runtime loads every
 * dex file of the app itself, so there is nothing to install.
 */
public final class MultiDexHelper {

    private MultiDexHelper() {
    }

    public static void install(Context context) {
        // Native multidex (API 21+): no secondary dex files to extract.
    }
}

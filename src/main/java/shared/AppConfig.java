package shared;

import app.core.AppUtils;

/**
 * Settings of the player graphs.
 */
public class AppConfig {

    /** Graph lines are filled below where the system draws the fill drawable (Android 8 and later). */
    public static boolean isGraphFillEnabled() {
        return AppUtils.isOreoOrLater();
    }
}

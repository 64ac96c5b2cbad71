package core;

import java.util.Arrays;
import java.util.List;

import app.core.PreferencesManager;

/**
 * Settings of the older home screen.
 */
public class AppPreferences {

    /** Changing a home tab refreshes the ads where ads are allowed. */
    public static boolean isTabChangeRefreshEnabled() {
        return PreferencesManager.isAdAllowed();
    }

    /** The home's tabs, in order. */
    public static List<Integer> getHomeTabs() {
        return Arrays.asList(HomePagerAdapter.TAB_HOME, HomePagerAdapter.TAB_PSA, HomePagerAdapter.TAB_CHEAPEST);
    }
}

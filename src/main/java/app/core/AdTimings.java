/*
 * Reads the bottom-banner and MREC timing settings from PreferencesManager, clamps negative values
 * to 0 and converts seconds to milliseconds. Each delay is the larger of the reload interval and
 * the minimum view time, so an ad is not replaced before its minimum view time has passed.
 * remainingMillis measures any such window against a last-shown time, and logSettings writes all
 * derived values on one line.
 */
package app.core;

public class AdTimings {

    public static int getBottomReloadSeconds() {
        return Math.max(0, PreferencesManager.getBottomBannerReloadSec());
    }

    public static long getBottomDelayMillis() {
        // A reload of 30 s with a minimum view of 45 s gives 45 * 1000 = 45000 ms. The
        // multiplication by a long literal keeps the result from overflowing int.
        return Math.max(getBottomReloadSeconds(), getBottomMinViewSeconds()) * 1000L;
    }

    public static int getBottomMinViewSeconds() {
        return Math.max(0, PreferencesManager.getBottomAdMinViewTime());
    }

    public static long getBottomMinViewMillis() {
        return getBottomMinViewSeconds() * 1000L;
    }

    public static int getMrecReloadSeconds() {
        return Math.max(0, PreferencesManager.getMiddleBannerReloadSec());
    }

    public static long getMrecDelayMillis() {
        return Math.max(getMrecReloadSeconds(), getMrecMinViewSeconds()) * 1000L;
    }

    public static int getMrecMinViewSeconds() {
        return Math.max(0, PreferencesManager.getMiddleAdMinViewTime());
    }

    public static long getMrecMinViewMillis() {
        return getMrecMinViewSeconds() * 1000L;
    }

    public static long remainingMillis(long lastShownAtMillis, long windowMillis) {
        // A last-shown time of 0 or less means the ad was never shown, so no wait is owed.
        // Example: a window of 30000 ms with the ad shown 10000 ms ago leaves 20000 ms, and once
        // the window has passed the result stays at 0.
        if (lastShownAtMillis <= 0) return 0;
        return Math.max(0, windowMillis - (System.currentTimeMillis() - lastShownAtMillis));
    }

    public static boolean isBottomEnabled() {
        // Only the reload interval decides whether the slot is enabled, so a reload of 0 disables
        // it whatever the minimum view time is.
        return getBottomReloadSeconds() > 0;
    }

    public static boolean isMrecEnabled() {
        return getMrecReloadSeconds() > 0;
    }

    public static void logSettings() {
        AdSlotLogger.log("SETTINGS", "bottom: reload=" + getBottomReloadSeconds() + "s, minView=" + getBottomMinViewSeconds() + "s, delay=" + getBottomDelayMillis() / 1000L + "s, enabled=" + isBottomEnabled() + " | mrec: reload=" + getMrecReloadSeconds() + "s, minView=" + getMrecMinViewSeconds() + "s, delay=" + getMrecDelayMillis() / 1000L + "s, enabled=" + isMrecEnabled() + " | gamTestIds=" + AdTestConfig.getGamTestIds() + ", forceGamFailEveryN=" + AdTestConfig.getForceGamFailEveryN());
    }
}

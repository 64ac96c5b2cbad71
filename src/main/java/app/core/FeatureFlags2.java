package app.core;

import java.util.Set;

/**
 * Process-wide values the app's features read: delays after a refresh event, the gap between
 * interstitials, and the server's avatar and socket-timeout settings as last received.
 */
public class FeatureFlags2 {
    /** The positions of each line of a squad, upper case: defence, midfield and attack (the keeper is in none). */
    public static final Set<String> DEFENCE_POSITIONS = SlotIndexes.defPositions;
    public static final Set<String> MIDDLE_POSITIONS = SlotIndexes.midPositions;
    public static final Set<String> ATTACK_POSITIONS = SlotIndexes.attackPositions;
    /** Delays after RefreshEvent2 before a screen reloads, so the event's other handlers run first. */
    public static long refreshDelay = 500L;
    public static final long NEWS_REFRESH_DELAY = 500L;
    public static long adDelay = 500L;
    /** Minimum time between two interstitials: 3 minutes. */
    private static final long INTERSTITIAL_GAP_MILLIS = 180000L;

    /** Null until the server's settings arrive; the stored preference answers until then. */
    private static Boolean avatarEnabled;
    private static long socketTimeoutMillis;

    public static long getInterstitialGap() {
        return INTERSTITIAL_GAP_MILLIS;
    }

    public static void setAvatarEnabled(Boolean enabled) {
        avatarEnabled = enabled;
    }

    public static boolean isAvatarEnabled() {
        if (avatarEnabled == null) {
            return PreferencesManager.isAvatarEnabled();
        }
        return avatarEnabled;
    }

    public static void setSocketTimeoutMillis(long millis) {
        socketTimeoutMillis = millis;
    }
}

package x;

import app.core.PremiumUtils;

/**
 * The ad and premium switches the older screens read: ads and trials are off for premium users,
 * and ads come from the AdMob slot (485).
 */
public class AdConfig {

    private static final int PROVIDER_ADMOB = 485;

    public static boolean isPremium() {
        return PremiumUtils.isPremium();
    }

    public static boolean isAdFree() {
        return PremiumUtils.areAdsDisabled();
    }

    public static boolean isAdsDisabled() {
        return PremiumUtils.areAdsDisabled();
    }

    public static boolean isAdsHidden() {
        return PremiumUtils.areAdsDisabled();
    }

    /** The ad-gated features are open: to premium users, and to others through ads (not after a no-ads purchase alone). */
    public static boolean isEnabled() {
        return PremiumUtils.isPremium() || !PremiumUtils.areAdsDisabled();
    }

    public static boolean isLinked() {
        return PremiumUtils.isPremium();
    }

    public static boolean isTrialDisabled() {
        return PremiumUtils.isPremium();
    }

    public static boolean isFreeTrialDisabled() {
        return PremiumUtils.isPremium();
    }

    public static int getAdProvider() {
        return PROVIDER_ADMOB;
    }

    public static int getMiddleAdProvider() {
        return PROVIDER_ADMOB;
    }

    public static int getCurrentId() {
        return PremiumUtils.getPremiumLevel();
    }
}

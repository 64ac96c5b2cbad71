package com.renvevan.utils;

import app.core.PreferencesManager;
import app.core.PremiumUtils;

/**
 * Which ad network the screens show and whether ads show at all: no ads once anything is bought.
 */
public class AdsConfig {

    /** The AddApptr container. */
    public static final int AD_TYPE_APPTR = 714;
    /** The AdMob banner. */
    public static final int AD_TYPE_ADMOB = 485;

    /** The network chosen by the settings: "admob" gives the AdMob banner, anything else AddApptr. */
    public static int getAdType() {
        return "admob".equalsIgnoreCase(PreferencesManager.getAdsType()) ? AD_TYPE_ADMOB : AD_TYPE_APPTR;
    }

    public static boolean isAdsRemoved() {
        return PremiumUtils.isAdsDisabled();
    }

    public static boolean isAdsDisabled() {
        return PremiumUtils.isAdsDisabled();
    }

    public static boolean isAdFree() {
        return PremiumUtils.isAdFree();
    }

    /** Ads show to this user. */
    public static boolean isActive() {
        return !PremiumUtils.isAdsDisabled();
    }

    /** Without ads the ad container gives its space back; with ads it keeps it while loading. */
    public static boolean shouldCollapseAdContainer() {
        return PremiumUtils.isAdsDisabled();
    }
}

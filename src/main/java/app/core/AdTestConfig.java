package app.core;

/**
 * Ad unit ids of the GAM slots and the debug switches of the ad slots' request paths (forced GAM
 * failures, requests that never answer, test units). Nothing in this build turns a switch on, so
 * every request goes out normally to the production units.
 */
public class AdTestConfig {
    private static final String BANNER_UNIT_ID = "/YOUR_NETWORK_CODE/example_app/example_app_banner_bottom_android";
    private static final String MREC_UNIT_ID = "/YOUR_NETWORK_CODE/example_app/example_app_mrec_android";

    private static boolean gamTestIds = false;
    /** 0 = off; N > 0 fails every N-th GAM request on purpose so the Nimbus fallback can be watched. */
    private static int forceGamFailEveryN = 0;
    private static boolean gamNoCallback = false;
    private static boolean nimbusNoCallback = false;
    private static int gamRequestCount = 0;

    public static String getBannerUnitId() {
        return BANNER_UNIT_ID;
    }

    public static String getMrecAdUnitId() {
        return MREC_UNIT_ID;
    }

    public static boolean getGamTestIds() {
        return gamTestIds;
    }

    public static int getForceGamFailEveryN() {
        return forceGamFailEveryN;
    }

    /**
     * Counts GAM requests; true for every N-th one while forceGamFailEveryN is set.
     */
    public static boolean isForcedFail() {
        if (forceGamFailEveryN <= 0) {
            return false;
        }
        gamRequestCount++;
        return gamRequestCount % forceGamFailEveryN == 0;
    }

    public static boolean isGamForcedFailEnabled() {
        return isForcedFail();
    }

    public static boolean isSimulateNoCallback() {
        return gamNoCallback;
    }

    public static boolean isGamNoCallbackSimulated() {
        return gamNoCallback;
    }

    public static boolean isNimbusNoCallbackSimulated() {
        return nimbusNoCallback;
    }
}

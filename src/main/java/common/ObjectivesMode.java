package common;

import x.RtlUtils;

/**
 * The right-to-left order of the objectives tabs: tabs run the other way and the screen opens on
 * the last one.
 */
public final class ObjectivesMode {

    private ObjectivesMode() {
    }

    public static boolean isSupported() {
        return RtlUtils.isRtlSupported();
    }

    public static boolean isEnabled() {
        return RtlUtils.isRtlLanguage();
    }
}

package x;

import android.content.pm.ApplicationInfo;

import com.renvevan.FbApplication;

import app.core.LocaleUtils;

/**
 * Right-to-left checks. The language says whether texts run right to left; support says whether
 * the app lets Android mirror its layouts; screens that page horizontally reverse their order
 * only when both hold.
 */
public final class RtlUtils {

    private RtlUtils() {
    }

    /** The app language is written right to left. */
    public static boolean isRtl() {
        return LocaleUtils.isRtl();
    }

    public static boolean isRtlLanguage() {
        return LocaleUtils.isRtl();
    }

    /** The app declares right-to-left support, so its layouts are mirrored. */
    public static boolean isRtlSupported() {
        ApplicationInfo info = FbApplication.getInstance().getApplicationInfo();
        return (info.flags & ApplicationInfo.FLAG_SUPPORTS_RTL) != 0;
    }

    /** Layouts are actually mirrored: a right-to-left language with support on. */
    public static boolean isReversed() {
        return isRtl() && isRtlSupported();
    }
}

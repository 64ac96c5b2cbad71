package com.calsavex.ads.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.webkit.WebView;

/**
 * Device checks and geometry of the ad SDK.
 */
public final class Utils {

    private static final String DEFAULT_WEBVIEW_PACKAGE = "com.google.android.webview";

    private Utils() {
    }

    /** Whether a WebView implementation is installed, so HTML ads can be shown. */
    public static boolean isWebViewPackageExisted(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WebView.getCurrentWebViewPackage() != null;
        }
        try {
            context.getPackageManager().getPackageInfo(DEFAULT_WEBVIEW_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
        }
    }

    /** The memory still available on the device, in MB. */
    public static long getMemorySizeMB(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.availMem / (1024L * 1024L);
    }

    /** The rectangle moved back by the offset, e.g. from window to view coordinates. */
    public static Rect subsRectOffset(Rect rect, Point offset) {
        if (rect == null) {
            return null;
        }
        Rect result = new Rect(rect);
        if (offset != null) {
            result.offset(-offset.x, -offset.y);
        }
        return result;
    }
}

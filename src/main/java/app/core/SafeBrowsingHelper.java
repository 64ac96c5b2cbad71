/*
 * Each method forwards its arguments unchanged to one Android WebView Safe Browsing call, either
 * on a SafeBrowsingResponse from a safe-browsing hit or on WebView statically; the class keeps no
 * state.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.webkit.SafeBrowsingResponse;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * WebView 安全浏览相关调用的静态封装。
 */
public class SafeBrowsingHelper {
    public static void goBackToSafety(@NonNull SafeBrowsingResponse response, boolean report) {
        response.backToSafety(report);
    }

    @NonNull
    public static Uri getPrivacyPolicyUrl() {
        return WebView.getSafeBrowsingPrivacyPolicyUrl();
    }

    /**
     * Loads the flagged page anyway; report chooses whether the hit is reported.
     */
    public static void proceedUnsafe(@NonNull SafeBrowsingResponse response, boolean report) {
        response.proceed(report);
    }

    /**
     * The callback, if given, is told whether the allowlist was applied.
     */
    public static void setWhitelist(@NonNull List<String> hosts, @Nullable ValueCallback<Boolean> callback) {
        WebView.setSafeBrowsingWhitelist(hosts, callback);
    }

    public static void showInterstitial(@NonNull SafeBrowsingResponse response, boolean allowDangerous) {
        response.showInterstitial(allowDangerous);
    }

    /**
     * The callback, if given, reports whether Safe Browsing was initialized.
     */
    public static void startSafeBrowsing(@NonNull Context context, @Nullable ValueCallback<Boolean> callback) {
        WebView.startSafeBrowsing(context, callback);
    }
}

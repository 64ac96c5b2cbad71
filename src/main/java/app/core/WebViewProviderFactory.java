/*
 * Gives access to the WebView support library boundary interfaces. It provides a per-WebView
 * provider, the static entry points, a converter from framework webkit objects to compat ones, the
 * profile store and the supported feature names, each declared non-null.
 */
package app.core;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewProviderFactory {
    @NonNull
    WebViewProviderBoundaryInterface createWebView(@NonNull WebView webView);

    @NonNull
    StaticsBoundaryInterface getStatics();

    @NonNull
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    @NonNull
    ProfileStoreBoundaryInterface getProfileStore();

    @NonNull
    String[] getSupportedFeatures();
}

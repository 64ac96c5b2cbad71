/*
 * Adapts a WebView provider factory boundary object for the lke interface. Feature names come
 * straight from the delegate. Each created WebView provider, and the profile store, statics and
 * converter objects, are wrapped by BoundaryProxyFactory.createProxy as the named boundary
 * interface type before being returned. The adapter holds no state beyond the delegate given at
 * construction.
 */
package app.core;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebViewFactoryAdapter implements lke {
    /**
     * Final and set once in the constructor; every method forwards to it.
     */
    final WebViewProviderFactoryBoundaryInterface delegate;

    public WebViewFactoryAdapter(@NonNull WebViewProviderFactoryBoundaryInterface delegate) {
        this.delegate = delegate;
    }

    @Override
    @NonNull
    public String[] a() {
        return delegate.getSupportedFeatures();
    }

    @Override
    @NonNull
    public WebViewProviderBoundaryInterface createWebView(@NonNull WebView webView) {
        // Wraps the delegate's WebView provider for this WebView as a
        // WebViewProviderBoundaryInterface proxy.
        return BoundaryProxyFactory.createProxy(org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface.class, delegate.createWebView(webView));
    }

    @Override
    @NonNull
    public ProfileStoreBoundaryInterface getProfileStore() {
        return BoundaryProxyFactory.createProxy(ProfileStoreBoundaryInterface.class, delegate.getProfileStore());
    }

    @Override
    @NonNull
    public StaticsBoundaryInterface getStatics() {
        return BoundaryProxyFactory.createProxy(StaticsBoundaryInterface.class, delegate.getStatics());
    }

    @Override
    @NonNull
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return BoundaryProxyFactory.createProxy(WebkitToCompatConverterBoundaryInterface.class,
                delegate.getWebkitToCompatConverter());
    }
}

/*
 * Wraps a WebView resource error given either as a framework WebResourceError or as a
 * support-library boundary InvocationHandler, and answers description and error code from
 * whichever side the running system supports. Each constructor fills one side. The other side is
 * converted through WebViewGlue's converter the first time it is needed and then cached. Each
 * getter tries the framework first, then the WebView provider, and throws the
 * unsupported-operation exception when neither supports the feature.
 */
package app.core;

import android.webkit.WebResourceError;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

public class WebResourceErrorAdapter extends WebResourceErrorBase {
    private WebResourceError frameworkError;
    private WebResourceErrorBoundaryInterface boundaryInterface;

    public WebResourceErrorAdapter(@NonNull InvocationHandler boundaryInterface) {
        this.boundaryInterface = BoundaryProxyFactory.createProxy(WebResourceErrorBoundaryInterface.class, boundaryInterface);
    }

    public WebResourceErrorAdapter(@NonNull WebResourceError frameworkError) {
        this.frameworkError = frameworkError;
    }

    /**
     * Already set when built from an InvocationHandler; otherwise it converts the framework error
     * once and caches the proxy.
     */
    private WebResourceErrorBoundaryInterface getBoundaryInterface() {
        if (this.boundaryInterface == null) {
            this.boundaryInterface = BoundaryProxyFactory.createProxy(WebResourceErrorBoundaryInterface.class, WebViewGlue.getConverter().toInvocationHandler(this.frameworkError));
        }
        return this.boundaryInterface;
    }

    /**
     * The reverse path: it takes the proxy's InvocationHandler, converts it to a framework error
     * and caches the result.
     */
    private WebResourceError getFrameworkError() {
        if (this.frameworkError == null) {
            this.frameworkError = WebViewGlue.getConverter().toWebResourceError(Proxy.getInvocationHandler(this.boundaryInterface));
        }
        return this.frameworkError;
    }

    @Override
    @NonNull
    public CharSequence getDescription2() {
        WebApiFeature.VersionedFeature feature = WebFeatureSupport.RESOURCE_ERROR_DESCRIPTION;
        if (feature.isSupportedByFramework()) {
            return FrameworkErrorHelper.getDescription(getFrameworkError());
        }
        if (feature.isSupportedByWebView()) {
            return getBoundaryInterface().getDescription();
        }
        throw WebFeatureSupport.getUnsupportedOperationException();
    }

    @Override
    public int getErrorCode2() {
        WebApiFeature.VersionedFeature feature = WebFeatureSupport.RESOURCE_ERROR_CODE;
        if (feature.isSupportedByFramework()) {
            return FrameworkErrorHelper.getErrorCode(getFrameworkError());
        }
        if (feature.isSupportedByWebView()) {
            return getBoundaryInterface().getErrorCode();
        }
        throw WebFeatureSupport.getUnsupportedOperationException();
    }
}

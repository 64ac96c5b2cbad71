package app.core;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

/**
 * Implements WebMessagePortCompat using WebMessagePortBoundaryInterface.
 */
public class WebMessagePortAdapter extends WebMessagePortCompat {

    /**
     * Constructor.
     * @param port the web message port of the framework.
     */
    public WebMessagePortAdapter(@NonNull final WebMessagePort port) {
        // Wraps an existing framework port, so no boundary proxy is created on this path.
        mPort = port;
    }

    private WebMessagePort mPort;

    /**
     * Wraps a boundary proxy, and the framework port is converted from it only when first needed.
     */
    public WebMessagePortAdapter(@NonNull final InvocationHandler invocationHandler) {
        mBoundaryInterface = BoundaryProxyFactory.createProxy(
                WebMessagePortBoundaryInterface.class, invocationHandler);
    }

    /**
     * On the proxy path mPort starts null, is filled on the first call, and is reused afterwards.
     */
    private WebMessagePort getOrCreatePort() {
        if (mPort == null) {
            mPort = WebMessagePortFactory.getConverter()
                    .convertWebMessagePort(Proxy.getInvocationHandler(mBoundaryInterface));
        }
        return mPort;
    }

    private WebMessagePortBoundaryInterface mBoundaryInterface;

    @NonNull
    @Override
    public WebMessagePort getWebMessagePort() {
        return getOrCreatePort();
    }

    /**
     * @param messagePortCompats an array of {@link WebMessagePortCompat}s. This should be
     *                           convertable to framework WebMessagePorts.
     * @return an array of framework web message ports.
     */
    @Nullable
    public static WebMessagePort[] toFrameworkPorts(
            @Nullable WebMessagePortCompat[] messagePortCompats) {
        // Null in gives null out, and a null element throws NullPointerException. Order and length
        // are kept.
        if (messagePortCompats == null) {
            return null;
        }
        int length = messagePortCompats.length;
        WebMessagePort[] ports = new WebMessagePort[length];
        for (int i = 0; i < length; ++i) {
            ports[i] = messagePortCompats[i].getWebMessagePort();
        }
        return ports;
    }

    /**
     * @param webMessagePorts an array of framework web message ports.
     * @return an array of {@link WebMessagePortCompat}s.
     */
    @Nullable
    public static WebMessagePortCompat[] fromFrameworkPorts(
            @Nullable WebMessagePort[] webMessagePorts) {
        // Each framework port gets a new adapter directly, so no conversion happens here.
        if (webMessagePorts == null) {
            return null;
        }
        int length = webMessagePorts.length;
        WebMessagePortCompat[] messagePorts = new WebMessagePortCompat[length];
        for (int i = 0; i < length; ++i) {
            messagePorts[i] = new WebMessagePortAdapter(webMessagePorts[i]);
        }
        return messagePorts;
    }

    /**
     * Converts a framework web message to the compat version.
     * @param message to be converted.
     * @return an equivalent WebMessageCompat
     */
    @NonNull
    public static WebMessageCompat toCompatMessage(@NonNull WebMessage message) {
        // The whole conversion is delegated to WebMessageConverter.
        return WebMessageConverter.fromFrameworkMessage(message);
    }
}

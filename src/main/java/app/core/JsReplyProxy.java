/*
 * Wraps a reflective invocation handler in a typed boundary interface and returns the JsReplyProxy
 * peer attached to that interface; create is the entry point, and the constructor only stores the
 * interface.
 */
package app.core;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class JsReplyProxy extends ReplyProxy {

  private JsReplyProxyBoundaryInterface boundaryInterface;

  /**
   * Returns the proxy peer for the given invocation handler, creating it if needed.
   */
  @NonNull
  public static JsReplyProxy create(
          @NonNull final InvocationHandler invocationHandler) {
    final JsReplyProxyBoundaryInterface boundaryInterface = BoundaryProxyFactory.createProxy(
            JsReplyProxyBoundaryInterface.class, invocationHandler);
    // The cast holds because the callable below builds a JsReplyProxy; it runs only when the
    // boundary object needs a new peer.
    return (JsReplyProxy) boundaryInterface.getOrCreatePeer(new Callable<Object>() {
      @Override
      public Object call() {
        return new JsReplyProxy(boundaryInterface);
      }
    });
  }

  public JsReplyProxy(
          @NonNull JsReplyProxyBoundaryInterface boundaryInterface) {
    this.boundaryInterface = boundaryInterface;
  }

}

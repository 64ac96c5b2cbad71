/*
 * Declares one method that turns a Handler and four callback objects into an rga array.
 */
package app.core;

import android.os.Handler;

public interface RendererFactory2 {

  /**
   * Creates the {@link rga}s.
   */
  rga[] createRenderers(
          Handler handler,
          vce videoRendererEventListener,
          lx audioRendererEventListener,
          g8d textRendererOutput,
          rx7 metadataRendererOutput);
}

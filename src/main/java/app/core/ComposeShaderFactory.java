/*
 * Builds a ComposeShader from destination and source shaders and a BlendMode, passing all three
 * through unchanged.
 */
package app.core;

import android.graphics.BlendMode;
import android.graphics.ComposeShader;
import android.graphics.Shader;

public final class ComposeShaderFactory {
   public static ComposeShader create(Shader dstShader, Shader srcShader, BlendMode blendMode) {
      return new ComposeShader(dstShader, srcShader, blendMode);
   }
}

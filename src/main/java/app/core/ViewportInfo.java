/*
 * Holds a Size and a density behind getters only; EMPTY, made by the private constructor, has a
 * null size and density 0, while the public constructor takes a size marked non-null.
 */
package app.core;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewportInfo {
  @NonNull public static final ViewportInfo EMPTY = new ViewportInfo();

  @Nullable private Size size;
  private int density;

  private ViewportInfo() {
    size = null;
    density = 0;
  }

  @Nullable
  public Size getSize() {
    return size;
  }

  public int getDensity() {
    return density;
  }

  public ViewportInfo(@NonNull Size size, int density) {
    this.size = size;
    this.density = density;
  }
}

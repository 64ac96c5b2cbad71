/*
 * Reads a typed Parcelable from a Bundle across API levels. On API 34 and above it uses the
 * class-checked getParcelable overload through Api34Helper. Below that it reads the untyped value
 * and returns it only if it is an instance of the requested class, otherwise null.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class ParcelableCompat {

  /** Return the parcelable object from the bundle using the key. */
  @Nullable
  public static <T> T getParcelableCompat(Bundle bundle, String key, Class<T> clazz) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return Api34Helper.getParcelable(bundle, key, clazz);
    }
    @SuppressWarnings("deprecation")
    Object object = bundle.getParcelable(key);
    if (clazz.isInstance(object)) {
      return clazz.cast(object);
    }
    return null;
  }

  @RequiresApi(34)
  static class Api34Helper {
    static <T> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
      return bundle.getParcelable(key, clazz);
    }
  }
}

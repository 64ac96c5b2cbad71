/*
 * Closes a DataSource2 if one is given and discards any IOException, so cleanup code can call it
 * without checks or a catch.
 */
package app.core;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class IoUtils {

  public static void closeQuietly(@Nullable DataSource2 closeable) {
    try {
      if (closeable != null) {
        closeable.close();
      }
    } catch (IOException ignored) {
      // Do nothing.
    }
  }
}

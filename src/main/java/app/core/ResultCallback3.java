/*
 * Callback that receives one StringCallback result, which may be null.
 */
package app.core;

import androidx.annotation.Nullable;

public interface ResultCallback3 {

  void onResult(@Nullable StringCallback title);
}

/*
 * Final exception that only passes a message, a cause or both to BaseAppException, with no state
 * or behaviour of its own.
 */
package app.core;

import androidx.annotation.Nullable;

public final class AppException2 extends BaseAppException {

  public AppException2(String message) {
    super(message);
  }


  public AppException2(@Nullable Throwable cause) {
    super(cause);
  }

  public AppException2(@Nullable String message, @Nullable Throwable cause) {
    super(message, cause);
  }

}

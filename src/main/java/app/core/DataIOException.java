/*
 * Checked I/O exception that carries only a message string.
 */
package app.core;

import java.io.IOException;

public final class DataIOException extends IOException {

  public DataIOException(String message) {
    super(message);
  }

}

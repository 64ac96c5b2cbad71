/*
 * Static string helpers in a class that cannot be instantiated; emptyIfNull turns null into an
 * empty string, and the held strategy is always the no-op implementation.
 */
package app.core;

import java.util.logging.Logger;

final class StringUtils {

  private static final Logger logger = Logger.getLogger(StringUtils.class.getName());
  private static final StringUtilsStrategy instance = createInstance();

  private static StringUtilsStrategy createInstance() {
    return new NoOpImplementation();
  }

  private StringUtils() {}

  static String emptyIfNull(String str) {
    return str == null ? "" : str;
  }

  private static final class NoOpImplementation implements StringUtilsStrategy {
  }
}

/*
 * Holds two fixed int constants, assigned once in the static initializer.
 */
package app.core;

public final class ColorResources {

  public static final int PRIMARY_COLOR;

  public static final int ACCENT_COLOR;

  static {
    PRIMARY_COLOR = 2131099825;
    ACCENT_COLOR = 2131099826;
  }
}

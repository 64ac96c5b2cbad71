/*
 * Holds four fixed integer resource ids, assigned once in the static initializer.
 */
package app.core;

public final class ResourceIds7 {
  public static final int titleId;
  public static final int iconId;
  public static final int badgeId;
  public static final int footerId;

  static {
    titleId = 2131365521;
    iconId = 2131367508;
    badgeId = 2131367509;
    footerId = 2131367512;
  }
}

/*
 * Two index constants that select entries from a fixed two-element table of layout resource ids.
 */
package app.core;

public final class ResourceIds {
  public static final int INDEX_FIRST = 0;
  public static final int INDEX_SECOND = 1;
  public static final int[] LAYOUT_IDS = new int[] {2130969299, 2130969736};
}

package app.core;

/**
 * An interface for marking objects that can be refreshed.
 */
public interface Refreshable3 {
  /**
   * Called to refresh the object; what that means is left to each implementation.
   */
  void refresh();
}

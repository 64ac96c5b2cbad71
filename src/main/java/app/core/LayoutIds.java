/*
 * Holds a single integer constant, layoutId, for code that refers to it.
 */
package app.core;

public final class LayoutIds {
    public static final int layoutId = 2130969009;
}

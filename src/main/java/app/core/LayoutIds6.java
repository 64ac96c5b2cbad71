/*
 * Holds a single compile-time int constant named dialogLayout.
 */
package app.core;

public final class LayoutIds6 {
    public static final int dialogLayout = 2131886127;
}

/*
 * Holds one integer resource constant named id.
 */
package app.core;

public final class LayoutIds2 {
    public static final int id = 2131367820;
}

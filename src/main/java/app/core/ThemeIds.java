/*
 * Holds two integer resource constants, firstId and secondId.
 */
package app.core;

public final class ThemeIds {
    public static final int firstId = 2131427341;
    public static final int secondId = 2131427342;
}

/*
 * Holds a single compile-time integer constant for other code to reference.
 */
package app.core;

public final class DialogThemeRes {

    public static final int dialogThemeRes = 2132017568;
}

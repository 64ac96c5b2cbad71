/*
 * Holds a single integer constant, drawableId, for code that refers to it.
 */
package app.core;

public final class DrawableIds {
    public static final int drawableId = 2131230877;
}

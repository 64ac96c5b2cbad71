/*
 * Holds one layout resource id, set once in the static initializer.
 */
package app.core;

public final class LayoutIds5 {

    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 2131559422;
    }
}

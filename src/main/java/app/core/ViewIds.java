/*
 * Holds two int view id constants, set in a static initializer block.
 */
package app.core;

public final class ViewIds {
    public static final int firstViewId;
    public static final int secondViewId;

    static {
        firstViewId = 2131363768;
        secondViewId = 2131365327;
    }
}

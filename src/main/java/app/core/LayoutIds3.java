/*
 * Holds two constant integer ids, each assigned once in a static initializer.
 */
package app.core;

public final class LayoutIds3 {
    public static final int itemResId;
    public static final int layoutResId;

    static {
        layoutResId = 2131559044;
        itemResId = 2131559834;
    }
}

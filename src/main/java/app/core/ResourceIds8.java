/*
 * Holds one constant integer id, assigned once in a static initializer.
 */
package app.core;

public final class ResourceIds8 {
    public static final int resourceId;

    static {
        resourceId = 2131362299;
    }
}

/*
 * Holds a single version constant, set to 2 in a static initializer.
 */
package app.core;

public class IntConstants2 {
    public static final int VERSION;

    static {
        VERSION = 2;
    }
}

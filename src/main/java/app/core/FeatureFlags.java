/*
 * Holds one private static flag, read through isEnabled. It has no setter, so it keeps its default
 * false.
 */
package app.core;

@Deprecated
public class FeatureFlags {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}

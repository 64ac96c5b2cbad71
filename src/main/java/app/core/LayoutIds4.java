/*
 * Exposes one integer constant, bannerLayoutId, set once in a static initializer.
 */
package app.core;

public final class LayoutIds4 {
    public static final int bannerLayoutId;

    static {
        bannerLayoutId = 2131165438;
    }
}

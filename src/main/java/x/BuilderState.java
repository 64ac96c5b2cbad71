package x;

/**
 * Whether an older builder screen is showing its squad; its squad menu acts only while it is.
 */
public final class BuilderState {

    private static boolean active;

    private BuilderState() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean active) {
        BuilderState.active = active;
    }
}

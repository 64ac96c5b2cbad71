/*
 * Holds one process-wide PlatformHolder, created once during class initialization and only when
 * PlatformFactory reports that the platform is available; otherwise it is null. isInstalled
 * reports whether it was created, and getInstance may therefore return null.
 */
package app.core;

public abstract class PlatformHolder {

    private static final PlatformHolder instance = PlatformFactory.isAvailable() ? PlatformFactory.create() : null;

    public final PlatformComponent primary;

    public final PrimaryPlatform secondary;

    public PlatformHolder(PlatformComponent primary, PrimaryPlatform secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public static boolean isInstalled() {
        return instance != null;
    }

    public static PlatformHolder getInstance() {
        return instance;
    }
}

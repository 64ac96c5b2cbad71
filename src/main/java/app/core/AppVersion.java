package app.core;

import androidx.annotation.NonNull;

public class AppVersion {

    /**
     * Fixed at 1.4.0; the static isAtLeast check always compares against this shared instance.
     */
    private static AppVersion current = new AppVersion("1.4.0");

    private final SemanticVersion version;

    /**
     * Create {@link AppVersion} instance.
     *
     * @param version version string
     */
    public AppVersion(@NonNull String version) {
        this.version = SemanticVersion.parse(version);
    }

    /**
     * Get the shared instance.
     *
     * @return instance
     */
    @NonNull
    public static AppVersion getCurrent() {
        return current;
    }

    /**
     * Check if the major and minor of the current version are at least those of the argument.
     *
     * @param version version to compare
     * @return {@code true} if version is at least, {@code false} otherwise
     */
    public static boolean isAtLeast(@NonNull SemanticVersion version) {
        // Only major and minor are compared. With 1.4.0, a required 1.4.9 passes and 1.5.0 fails.
        return getCurrent().version.compareMajorMinor(version.getMajor(), version.getMinor()) >= 0;
    }

    /**
     * Get version as {@link SemanticVersion}.
     *
     * @return version
     */
    @NonNull
    public SemanticVersion getVersion() {
        return version;
    }

    /**
     * Get version as string.
     *
     * @return version
     */
    @NonNull
    public String getVersionString() {
        return version.toString();
    }
}

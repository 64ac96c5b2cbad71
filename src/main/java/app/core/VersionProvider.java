package app.core;

/**
 * The game version the tracker screens show: the version of the screen being shown, or the
 * current one.
 */
public final class VersionProvider {

    private VersionProvider() {
    }

    public static String getVersion() {
        String year = com.renvevan.FbApplication.getInstance().getCurrentScreenYear();
        return year == null || year.isEmpty() ? RenvevanUrls.getVersion() : year;
    }
}

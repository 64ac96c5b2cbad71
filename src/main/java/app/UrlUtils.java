package app;

import app.core.RenvevanUrls;

/**
 * Image addresses used by the play style views; built by the app's URL builders.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /** The icon of a play style (its plus variant when plus) for the year. */
    public static String playStyleIconUrl(String name, String year, boolean plus) {
        return RenvevanUrls.playStyleIconUrl(name, year, plus);
    }
}

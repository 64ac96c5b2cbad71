package app;

import app.core.RenvevanUrls;

/**
 * The game year screens fall back to when they were opened without one.
 */
public class YearConfig {

    public static String getDefaultYear() {
        return RenvevanUrls.getVersion();
    }
}

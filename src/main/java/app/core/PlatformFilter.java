/*
 * Filter parameter sent under the key platform, holding one platform string fixed at construction.
 */
package app.core;

/**
 * Items of one platform.
 */
public class PlatformFilter extends FilterParam {

    private final String platform;

    public PlatformFilter(String platform) {
        this.platform = platform;
    }

    @Override
    public String getKey() {
        return "platform";
    }

    /**
     * Id, name and value are all the same string.
     */
    @Override
    public String getLeagueId() {
        return platform;
    }

    @Override
    public String getLeagueName() {
        return platform;
    }

    public String getValue() {
        return platform;
    }
}

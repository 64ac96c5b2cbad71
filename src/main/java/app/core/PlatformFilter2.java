package app.core;

/**
 * Trades on one platform ("pc", "xbox", ...).
 */
public class PlatformFilter2 extends FilterParam {

    private final String platform;

    public PlatformFilter2(String platform) {
        this.platform = platform;
    }

    @Override
    public String getKey() {
        return "platform";
    }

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

/*
 * Filters under the key "tier", holding one string that it returns unchanged as the league id,
 * league name and value.
 */
package app.core;

/**
 * Items whose tier is the value.
 */
public class TierFilter extends FilterParam {

    private final String value;

    /**
     * The value is stored without any check, so a null is kept and returned as is.
     */
    public TierFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "tier";
    }

    @Override
    public String getLeagueId() {
        return value;
    }

    @Override
    public String getLeagueName() {
        return value;
    }

    public String getValue() {
        return value;
    }
}

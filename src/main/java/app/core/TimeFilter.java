/*
 * Filters under the key "time", holding one string that it returns unchanged as the league id,
 * league name and value.
 */
package app.core;

/**
 * Items whose time is the value.
 */
public class TimeFilter extends FilterParam {

    private final String value;

    /**
     * The value is stored without any check, so a null is kept and returned as is.
     */
    public TimeFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "time";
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

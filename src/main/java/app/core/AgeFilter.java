/*
 * A filter on player age under the key "age"; its one value is returned both as league id and as
 * league name.
 */
package app.core;

/**
 * Players of this age.
 */
public class AgeFilter extends FilterParam {

    private final String value;

    public AgeFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "age";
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

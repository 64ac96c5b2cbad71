/*
 * A FilterParam under the key "extra"; its single value answers as both the league id and the
 * league name.
 */
package app.core;

/**
 * Items with this extra value.
 */
public class ExtraFilter extends FilterParam {

    private final String value;

    public ExtraFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "extra";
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

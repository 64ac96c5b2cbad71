/*
 * A filter keyed "country" whose one string is returned as its league id, its league name and its
 * value.
 */
package app.core;

/**
 * Items of this country.
 */
public class CountryFilter extends FilterParam {

    private final String value;

    public CountryFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "country";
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

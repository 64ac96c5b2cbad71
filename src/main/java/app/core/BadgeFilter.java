/*
 * A filter param keyed "badge" that reports its one value as its league id, name and value alike.
 */
package app.core;

/**
 * Players with this club badge.
 */
public class BadgeFilter extends FilterParam {

    private final String value;

    public BadgeFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "badge";
    }

    /**
     * Search sends it as badge=value, and removal matches on it.
     */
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

/*
 * A filter under the key "team" that keeps one string, given at construction, and returns that
 * same string from getValue, getLeagueId and getLeagueName.
 */
package app.core;

/**
 * Items whose team is the value.
 */
public class TeamFilter extends FilterParam {

    private final String value;

    public TeamFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "team";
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

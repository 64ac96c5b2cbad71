/*
 * Filter under the query key "chemstyle". The one style name serves as its id, label and value, so
 * callers that read getLeagueId send that name.
 */
package app.core;

/**
 * Players with this chemistry style.
 */
public class ChemStyleFilter extends FilterParam {

    private final String value;

    public ChemStyleFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "chemstyle";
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

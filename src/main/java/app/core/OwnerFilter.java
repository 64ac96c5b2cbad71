/*
 * A filter parameter sent under the key "owner"; its league id, league name and value getters all
 * return the one string passed in.
 */
package app.core;

/**
 * Items whose owner is the value.
 */
public class OwnerFilter extends FilterParam {

    private final String value;

    public OwnerFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "owner";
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

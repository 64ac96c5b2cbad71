/*
 * A filter parameter with key mode whose id, shown name and value are all the same string.
 */
package app.core;

/**
 * Items whose mode is the value.
 */
public class ModeFilter extends FilterParam {

    /**
     * Set once in the constructor and returned unchanged by all three getters.
     */
    private final String value;

    public ModeFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "mode";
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

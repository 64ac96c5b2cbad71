/*
 * Filter parameter sent under the key price_type, holding one string fixed at construction.
 */
package app.core;

/**
 * Paid or free items ("Paid" / "Free").
 */
public class PaidFreeFilter extends FilterParam {

    private final String value;

    public PaidFreeFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "price_type";
    }

    /**
     * The same string is returned as id, display name and value.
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

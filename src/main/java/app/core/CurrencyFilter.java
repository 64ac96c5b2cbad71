/*
 * Filters store products by a single currency sent under the key "currency"; the same string
 * serves as the value, the league id and the league name.
 */
package app.core;

/**
 * Store products priced in one currency, sent under "currency".
 */
public class CurrencyFilter extends FilterParam {

    private final String currency;

    public CurrencyFilter(String currency) {
        this.currency = currency;
    }

    @Override
    public String getKey() {
        return "currency";
    }

    @Override
    public String getLeagueId() {
        return currency;
    }

    @Override
    public String getLeagueName() {
        return currency;
    }

    public String getValue() {
        return currency;
    }
}

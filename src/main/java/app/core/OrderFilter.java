/*
 * A filter parameter sent under the key "order"; its league id, league name and value getters all
 * return the one order string given at construction.
 */
package app.core;

/**
 * The order of a list, e.g. "desc".
 */
public class OrderFilter extends FilterParam {

    private final String order;

    public OrderFilter(String order) {
        this.order = order;
    }

    @Override
    public String getKey() {
        return "order";
    }

    @Override
    public String getLeagueId() {
        return order;
    }

    @Override
    public String getLeagueName() {
        return order;
    }

    public String getValue() {
        return order;
    }
}

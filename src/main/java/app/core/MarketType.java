package app.core;

/**
 * A market (index) type offered when adding a market alert: its shown name and its key.
 */
public class MarketType extends MarketIndex {

    public MarketType(String name, String value) {
        super(name, value);
    }

    public String getValue() {
        return getTitle();
    }
}

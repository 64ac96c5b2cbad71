/*
 * Constructors set the protected fields inherited from ComparePriceData: a title with a value, the
 * same with a row type, or a typed price history over a period.
 */
package app.core;

import java.util.List;

/**
 * The ways a compare card builds its price rows.
 */
public class ComparePrice extends ComparePriceData {

    public ComparePrice(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public ComparePrice(String title, String value, int type) {
        this(title, value);
        this.type = type;
    }

    public ComparePrice(String title, List<PriceHistoryEntry> prices, int period, int type) {
        this.title = title;
        this.prices = prices;
        this.period = period;
        this.type = type;
    }
}

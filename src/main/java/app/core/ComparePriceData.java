package app.core;

import java.util.List;

import lombok.Getter;

/**
 * One price row of a compare card: a title with a value, or a price graph over the last
 * period days (type 721).
 */
@Getter
public class ComparePriceData {

    protected String title;
    protected String value;
    protected int type;
    protected int period;
    protected List<PriceHistoryEntry> prices;
}

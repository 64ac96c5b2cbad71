package app.core;

import androidx.annotation.Nullable;

/**
 * Field names cross over: price holds "date", date holds "avg_price".
 */
public class PriceHistoryEntry {
    @jpb("date")
    @Nullable
    @r24
    String price;

    @jpb("avg_price")
    @Nullable
    @r24
    String date;

    @jpb("hour")
    @Nullable
    @r24
    String hour;

    /**
     * Returns the "avg_price" value.
     */
    public String getAvgPrice() {
        return date;
    }

    public String getDate() {
        return price;
    }

    /** The average price, as the graphs read it. */
    public String getPrice() {
        return getAvgPrice();
    }

    @Nullable
    public String getHour() {
        return hour;
    }
}

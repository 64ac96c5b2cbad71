/*
 * Gson model of one price-history point, built from the "date", "avg_price" and "hour" keys.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

public class PriceHistoryEntry {
    /**
     * The field named price holds "date", and the field named date holds "avg_price". The getters
     * follow the keys, so getDate returns the date and getAvgPrice returns the average price.
     */
    @SerializedName("date")
    @Nullable
    @Expose
    String price;

    @SerializedName("avg_price")
    @Nullable
    @Expose
    String date;

    @SerializedName("hour")
    @Nullable
    @Expose
    String hour;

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

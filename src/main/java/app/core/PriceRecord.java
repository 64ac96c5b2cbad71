/*
 * Gson model for one price entry, mapped from the short JSON keys p, b, ud, s and u. Any field
 * whose key is missing from the JSON keeps its Java default of zero or null.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public class PriceRecord {
    @SerializedName("p")
    private float price;

    @SerializedName("b")
    private float bid;

    @SerializedName("ud")
    private long updateTime;

    @SerializedName("s")
    private String source;

    @SerializedName("u")
    private String unit;

    public float getBid() {
        return bid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public float getPrice() {
        return price;
    }

    public String getSource() {
        return source;
    }
}

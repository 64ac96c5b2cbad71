/*
 * Gson model of a price block: four exposed fields filled from the JSON keys originalPrice,
 * currentPrice, discount and currency, and read through plain getters. getPrice reduces the
 * current price to its display text.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PriceInfo {

    @Expose
    @SerializedName("originalPrice")
    private PriceValue originalPrice;

    @Expose
    @SerializedName("currentPrice")
    private DisplayValueItem currentPrice;

    @Expose
    @SerializedName("discount")
    private StatDisplay discount;

    @Expose
    @SerializedName("currency")
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public DisplayValueItem getCurrentPrice() {
        return currentPrice;
    }

    public StatDisplay getDiscount() {
        return discount;
    }

    public PriceValue getOriginalPrice() {
        return originalPrice;
    }

    /**
     * The price text shown: the current price's display value, null without a current price.
     */
    public String getPrice() {
        return currentPrice != null ? currentPrice.getDisplay() : null;
    }
}

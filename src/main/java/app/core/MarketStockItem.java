/*
 * Gson model for one market stock entry, with each field filled from the JSON key in its
 * annotation: resource id, tradable and untradable quantities, LC and total prices, type and
 * subtype. Accessors cover only the tradable quantity, type, subtype and LC price, and the LC
 * price alone can be overwritten after parsing.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketStockItem {

    @SerializedName("ResourceID")
    @Expose
    private String resourceId;

    @SerializedName("quantity_tradable")
    @Expose
    private int tradableQuantity;

    @SerializedName("quantity_untradable")
    @Expose
    private int untradableQuantity;

    @SerializedName("LCPrice")
    @Expose
    private int lcPrice;

    @SerializedName("TotalPrice")
    @Expose
    private int totalPrice;

    @SerializedName("Type")
    @Expose
    private String type;

    @SerializedName("SubType")
    @Expose
    private String subType;

    public int getTradableQuantity() {
        return tradableQuantity;
    }

    public String getSubType() {
        return subType;
    }

    public String getType() {
        return type;
    }

    public int getLcPrice() {
        return lcPrice;
    }

    public void setLcPrice(int lcPrice) {
        this.lcPrice = lcPrice;
    }
}

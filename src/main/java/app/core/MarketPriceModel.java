package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A price entry of a player's market types: the price with its trend and when it was updated.
 */
@Getter
@Setter
public class MarketPriceModel extends BaseMarketModel {

    @SerializedName("priceTrend")
    private PriceTrend priceTrend;
    @SerializedName("price")
    private String price;
    @SerializedName("price2")
    private String price2;
    @SerializedName("price3")
    private String price3;
    @SerializedName("price4")
    private String price4;
    @SerializedName("price5")
    private String price5;
    @SerializedName("updated")
    private String updated;
}

package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * A price entry of a player's market types: the price with its trend and when it was updated.
 */
@Getter
@Setter
public class MarketPriceModel extends BaseMarketModel {

    @JsonName("priceTrend")
    private PriceTrend priceTrend;
    @JsonName("price")
    private String price;
    @JsonName("price2")
    private String price2;
    @JsonName("price3")
    private String price3;
    @JsonName("price4")
    private String price4;
    @JsonName("price5")
    private String price5;
    @JsonName("updated")
    private String updated;
}

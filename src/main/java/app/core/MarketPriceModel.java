package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MarketPriceModel {

    private String priceTrend;
    private String price;
    private String price2;
    private String price3;
    private String price4;
    private String price5;
    private String updated;
}

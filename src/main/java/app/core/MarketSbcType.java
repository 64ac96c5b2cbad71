package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MarketSbcType {

    private String numberOfChallenges;
    private String sbcId;
    private String estimatedPricePs;
    private String estimatedPriceXbox;
    private String estimatedPricePc;
    private String itemScore;
    private String endTime;
    private String sbcImage;
    private String coinImage;
}

package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Fields are public and also get Lombok getters. Prices and dates stay strings as received, and
 * boxed numbers stay null when absent.
 */
@Getter
@EqualsAndHashCode
@ToString
public class MarketTypeSbc extends BaseMarketModel {
    @JsonName("sbcID")
    public String sbcID;
    @JsonName("challengeID")
    public String challengeID;
    @JsonName("estimatedPricePs")
    public String estimatedPricePs;
    @JsonName("estimatedPriceXbox")
    public String estimatedPriceXbox;
    @JsonName("estimatedPricePc")
    public String estimatedPricePc;
    @JsonName("numberOfChallenges")
    public Integer numberOfChallenges;
    @JsonName("coinImage")
    public CardImage2 coinImage;
    @JsonName("sbcImage")
    public CardImage2 sbcImage;
    @JsonName("active")
    public Boolean active;
    @JsonName("releaseDate")
    public String releaseDate;
    @JsonName("endtime")
    public String endtime;
    @JsonName("itemScore")
    public Float itemScore;
}

package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Lombok generates getters, toString and an equals and hashCode over this class's fields only,
 * ignoring BaseMarketModel's. Wrapper types stay null when JSON omits a field.
 */
@Getter
@EqualsAndHashCode
@ToString
public class MarketTypeSbc extends BaseMarketModel {
    @SerializedName("sbcID")
    public String sbcID;
    @SerializedName("challengeID")
    public String challengeID;
    /**
     * One estimated price string per platform.
     */
    @SerializedName("estimatedPricePs")
    public String estimatedPricePs;
    @SerializedName("estimatedPriceXbox")
    public String estimatedPriceXbox;
    @SerializedName("estimatedPricePc")
    public String estimatedPricePc;
    @SerializedName("numberOfChallenges")
    public Integer numberOfChallenges;
    @SerializedName("coinImage")
    public CardImage2 coinImage;
    @SerializedName("sbcImage")
    public CardImage2 sbcImage;
    @SerializedName("active")
    public Boolean active;
    @SerializedName("releaseDate")
    public String releaseDate;
    @SerializedName("endtime")
    public String endtime;
    @SerializedName("itemScore")
    public Float itemScore;
}

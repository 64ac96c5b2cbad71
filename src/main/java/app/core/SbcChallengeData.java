/*
 * Gson model for one SBC challenge row together with its set, price data and awards. Each field is
 * bound to a JSON key by @SerializedName. @Expose only takes effect when the Gson instance is set
 * to exclude fields without it. Every scalar value, including price, quantity and the graph data,
 * arrives as a String, so any numeric use needs parsing by the caller. Only some fields have
 * getters; the others are filled by Gson but not read through this class.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SbcChallengeData {

    @SerializedName("chal_name")
    @Expose
    private String challengeName;

    @SerializedName("chal_img")
    @Expose
    private String challengeImage;

    @SerializedName("chal_trophy")
    @Expose
    private String challengeTrophy;

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("set_name")
    @Expose
    private String setName;

    @SerializedName("set_img")
    @Expose
    private String setImage;

    @SerializedName("set_trophy")
    @Expose
    private String setTrophy;

    @SerializedName("set_id")
    @Expose
    private String setId;

    /**
     * The row's own key "ID" is kept apart from "ChallengeID" below; only the challenge id has a
     * getter.
     */
    @SerializedName("ID")
    @Expose
    private String rowId;

    @SerializedName("ChallengeID")
    @Expose
    private String challengeId;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("quantity")
    @Expose
    private String quantity;

    @SerializedName("halId")
    @Expose
    private String halId;

    @SerializedName("untradeable")
    @Expose
    private String untradeable;

    /**
     * The a_ fields repeat the type, value, quantity, halId and untradeable group under keys with
     * an a_ prefix, and are stored the same way as plain strings.
     */
    @SerializedName("a_type")
    @Expose
    private String aType;

    @SerializedName("a_value")
    @Expose
    private String aValue;

    @SerializedName("a_quantity")
    @Expose
    private String aQuantity;

    @SerializedName("a_halId")
    @Expose
    private String aHalId;

    @SerializedName("a_untradeable")
    @Expose
    private String aUntradeable;

    /**
     * Dates and average prices each come as one string rather than as a JSON array, so any pairing
     * of the two is done by the code that reads them.
     */
    @SerializedName("graph_dates")
    @Expose
    private String graphDates;

    @SerializedName("graph_avg_prices")
    @Expose
    private String graphAvgPrices;

    @SerializedName("reward_value")
    @Expose
    private String rewardValue;

    @SerializedName("VFC")
    @Expose
    private String vfc;

    /**
     * The only nested object in the model; Gson parses it into SbcAwards.
     */
    @SerializedName("awards")
    @Expose
    private SbcAwards awards;

    public SbcAwards getAwards() {
        return awards;
    }

    public String getChallengeImage() {
        return challengeImage;
    }

    public String getChallengeName() {
        return challengeName;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public String getGraphAvgPrices() {
        return graphAvgPrices;
    }

    public String getGraphDates() {
        return graphDates;
    }

    public String getPrice() {
        return price;
    }

    public String getRewardValue() {
        return rewardValue;
    }

    public String getSetId() {
        return setId;
    }

    public String getSetImage() {
        return setImage;
    }

    public String getSetName() {
        return setName;
    }

    public String getVfc() {
        return vfc;
    }

}

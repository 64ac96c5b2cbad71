/*
 * Gson model of one saved card-set entry, with ids, names, images, prices, rating and dates all
 * kept as strings. Gson fills each field by the name in its @SerializedName and leaves it null
 * when that key is missing, so any getter may return null. @Expose only matters if the Gson
 * instance excludes fields that lack it.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PlayerCardRecord {
    @SerializedName(value="id")
    @Expose
    private String cardId;
    /**
     * Prices arrive as strings per platform (ps_price, xbox_price, pc_price) and must be parsed
     * before any numeric use.
     */
    @SerializedName(value="ps_price")
    @Expose
    private String psPrice;
    @SerializedName(value="rating")
    @Expose
    private String rating;
    @SerializedName(value="set_id")
    @Expose
    private String setId;
    @SerializedName(value="set_img")
    @Expose
    private String setImage;
    @SerializedName(value="set_name")
    @Expose
    private String setName;
    @SerializedName(value="squad_name")
    @Expose
    private String squadName;
    @SerializedName(value="xbox_price")
    @Expose
    private String xboxPrice;

    /**
     * These challenge getters sit above their fields; field order makes no difference to Gson.
     */
    public String getChallengeImage() {
        return this.challengeImage;
    }

    public String getChallengeName() {
        return this.challengeName;
    }

    public String getChallengeId() {
        return this.challengeId;
    }

    @SerializedName(value="chal_img")
    @Expose
    private String challengeImage;
    @SerializedName(value="chal_name")
    @Expose
    private String challengeName;
    /**
     * Gson matches this key case-sensitively, and its style differs from the other keys, so it
     * must stay exactly ChallengeID.
     */
    @SerializedName(value="ChallengeID")
    @Expose
    private String challengeId;
    @SerializedName(value="chemistry")
    @Expose
    private String chemistry;
    @SerializedName(value="pc_price")
    @Expose
    private String pcPrice;
    @SerializedName(value="formation")
    @Expose
    private String formation;
    @SerializedName(value="save_date")
    @Expose
    private String saveDate;
    @SerializedName(value="modified_date")
    @Expose
    private String modifiedDate;
    @SerializedName(value="set_trophy")
    @Expose
    private String setTrophy;
    @SerializedName(value="chal_trophy")
    @Expose
    private String challengeTrophy;

    public String getChemistry() {
        return this.chemistry;
    }

    public String getCardId() {
        return this.cardId;
    }

    public String getPcPrice() {
        return this.pcPrice;
    }

    public String getPsPrice() {
        return this.psPrice;
    }

    public String getRating() {
        return this.rating;
    }

    public String getSetId() {
        return this.setId;
    }

    public String getSetImage() {
        return this.setImage;
    }

    public String getSetName() {
        return this.setName;
    }

    public String getSquadName() {
        return this.squadName;
    }

    public String getXboxPrice() {
        return this.xboxPrice;
    }
}

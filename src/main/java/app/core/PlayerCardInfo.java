/*
 * Gson model of a player card, filled from the JSON keys in the annotations: name and image
 * strings, plus nested nation and league objects. The fields are marked @Expose so that a Gson
 * instance set to require that annotation still maps them. Accessors exist for name, large card
 * image, nation, league and rarity id; image, small card image and negotiation are parsed but have
 * no getter here.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerCardInfo {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("smallCardImage")
    @Expose
    private String smallCardImage;

    @SerializedName("largeCardImage")
    @Expose
    private String largeCardImage;

    @SerializedName("nation")
    @Expose
    private PlayerRef nation;

    @SerializedName("league")
    @Expose
    private LeagueModel league;

    @SerializedName("negotiation")
    @Expose
    private String negotiation;

    @SerializedName("itemRarityId")
    @Expose
    private String itemRarityId;

    public String getItemRarityId() {
        return itemRarityId;
    }

    public String getLargeCardImage() {
        return largeCardImage;
    }

    public LeagueModel getLeague() {
        return league;
    }

    public String getName() {
        return name;
    }

    public PlayerRef getNation() {
        return nation;
    }
}

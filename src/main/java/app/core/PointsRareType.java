package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * How a rarity of the builder's settings counts towards the chemistry links: how many times it
 * counts for its club, league and nation, and the chemistry bonus it gives its links (null when
 * none).
 */
@Getter
public class PointsRareType {

    @SerializedName("rareType")
    @Expose
    private String rareType;

    @SerializedName("clubCount")
    @Expose
    private Integer clubCount;

    @SerializedName("leagueCount")
    @Expose
    private Integer leagueCount;

    @SerializedName("nationCount")
    @Expose
    private Integer nationCount;

    @SerializedName("chemistryBonus")
    @Expose
    private ChemistryBonus chemistryBonus;
}

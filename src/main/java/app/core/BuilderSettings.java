package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The squad builder's rules for one game year, kept as JSON in the preferences: which rarities
 * count as heroes, icons or premium cards, which get full chemistry, which count one or two
 * points towards the chemistry links, and whether alternative positions are allowed.
 */
@Getter
public class BuilderSettings {

    @SerializedName("pointsRareTypes")
    @Expose
    private List<PointsRareType> pointsRareTypes;

    @SerializedName("twoPointsRareTypes")
    @Expose
    private String[] twoPointsRareTypes;

    @SerializedName("fullChemistryRareTypes")
    @Expose
    private String[] fullChemistryRareTypes;

    @SerializedName("heroRareTypes")
    @Expose
    private String[] heroRareTypes;

    @SerializedName("iconRareTypes")
    @Expose
    private String[] iconRareTypes;

    @SerializedName("premRareTypes")
    @Expose
    private String[] premRareTypes;

    @SerializedName("altPositionsEnabled")
    @Expose
    private Boolean altPositionsEnabled;
}

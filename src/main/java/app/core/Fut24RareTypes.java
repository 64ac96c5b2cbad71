/*
 * Gson parses this from snake_case keys into fields that have only Lombok getters. Next to the
 * three lists the 23 year also has, it adds two-point, points and full-chemistry lists.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import lombok.Getter;

/**
 * The squad builder's rare type lists for the 24 game year.
 */
@Getter
public class Fut24RareTypes {

    @SerializedName("hero_rare_types")
    @Expose
    private String[] heroRareTypes;

    @SerializedName("icon_rare_types")
    @Expose
    private String[] iconRareTypes;

    @SerializedName("prem_rare_types")
    @Expose
    private String[] premRareTypes;

    @SerializedName("two_points_rare_types")
    @Expose
    private String[] twoPointsRareTypes;

    /**
     * This is a boxed Boolean, so it is null rather than false when the key is missing.
     */
    @SerializedName("alt_positions")
    @Expose
    private Boolean altPositions;

    /**
     * Unlike the other lists, each element here is an object parsed as a PointsRareType, not a
     * plain string.
     */
    @SerializedName("points_rare_types")
    @Expose
    private List<PointsRareType> pointsRareTypes;

    @SerializedName("full_chemistry_rare_types")
    @Expose
    private String[] fullChemistryRareTypes;
}

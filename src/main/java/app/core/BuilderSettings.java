package app.core;

import java.util.List;

import lombok.Getter;

/**
 * The squad builder's rules for one game year, kept as JSON in the preferences: which rarities
 * count as heroes, icons or premium cards, which get full chemistry, which count one or two
 * points towards the chemistry links, and whether alternative positions are allowed.
 */
@Getter
public class BuilderSettings {

    @JsonName("pointsRareTypes")
    @ApiField
    private List<PointsRareType> pointsRareTypes;

    @JsonName("twoPointsRareTypes")
    @ApiField
    private String[] twoPointsRareTypes;

    @JsonName("fullChemistryRareTypes")
    @ApiField
    private String[] fullChemistryRareTypes;

    @JsonName("heroRareTypes")
    @ApiField
    private String[] heroRareTypes;

    @JsonName("iconRareTypes")
    @ApiField
    private String[] iconRareTypes;

    @JsonName("premRareTypes")
    @ApiField
    private String[] premRareTypes;

    @JsonName("altPositionsEnabled")
    @ApiField
    private Boolean altPositionsEnabled;
}

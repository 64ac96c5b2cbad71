package app.core;

import lombok.Getter;

/**
 * How a rarity of the builder's settings counts towards the chemistry links: how many times it
 * counts for its club, league and nation, and the chemistry bonus it gives its links (null when
 * none).
 */
@Getter
public class PointsRareType {

    @JsonName("rareType")
    @ApiField
    private String rareType;

    @JsonName("clubCount")
    @ApiField
    private Integer clubCount;

    @JsonName("leagueCount")
    @ApiField
    private Integer leagueCount;

    @JsonName("nationCount")
    @ApiField
    private Integer nationCount;

    @JsonName("chemistryBonus")
    @ApiField
    private ChemistryBonus chemistryBonus;
}

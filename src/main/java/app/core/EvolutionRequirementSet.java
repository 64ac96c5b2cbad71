package app.core;

import java.util.List;

import lombok.Getter;

/**
 * One evolution as the evolutions lists return it: its name, title and description, when it
 * expires and unlocks, its cost in coins and points, its requirements and upgrades, its votes, its
 * levels, how often it can be repeated, and the example cards shown with it (before and after, or
 * a single one).
 */
@Getter
public class EvolutionRequirementSet {

    @JsonName("id")
    @ApiField
    private String id;

    @JsonName("category")
    @ApiField
    private String category;

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("title")
    @ApiField
    private String title;

    @JsonName("description")
    @ApiField
    private String description;

    @JsonName("expires")
    @ApiField
    private String expires;

    @JsonName("unlockWithin")
    @ApiField
    private String unlockWithin;

    @JsonName("coins")
    @ApiField
    private String price;

    @JsonName("points")
    @ApiField
    private String points;

    @JsonName("likes")
    @ApiField
    private String likes;

    @JsonName("dislikes")
    @ApiField
    private String dislikes;

    @JsonName("levels")
    @ApiField
    private String levels;

    @JsonName("repeatable")
    @ApiField
    private RepeatLimit repeatable;

    @JsonName("requirements")
    @ApiField
    private List<EvolutionRequirement> requirements;

    @JsonName("upgrades")
    @ApiField
    private List<EvolutionReward> upgrades;

    @JsonName("player")
    @ApiField
    private PlayerInformationData player;

    @JsonName("leftPlayer")
    @ApiField
    private PlayerInformationData leftPlayer;

    @JsonName("rightPlayer")
    @ApiField
    private PlayerInformationData rightPlayer;

    @JsonName("linkedPlayer")
    @ApiField
    private PlayerInformationData linkedPlayer;

    @JsonName("hasPathways")
    @ApiField
    private Boolean pathways;

    public Boolean hasPathways() {
        return pathways;
    }
}

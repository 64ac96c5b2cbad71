package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("expires")
    @Expose
    private String expires;

    @SerializedName("unlockWithin")
    @Expose
    private String unlockWithin;

    @SerializedName("coins")
    @Expose
    private String price;

    @SerializedName("points")
    @Expose
    private String points;

    @SerializedName("likes")
    @Expose
    private String likes;

    @SerializedName("dislikes")
    @Expose
    private String dislikes;

    @SerializedName("levels")
    @Expose
    private String levels;

    @SerializedName("repeatable")
    @Expose
    private RepeatLimit repeatable;

    @SerializedName("requirements")
    @Expose
    private List<EvolutionRequirement> requirements;

    @SerializedName("upgrades")
    @Expose
    private List<EvolutionReward> upgrades;

    @SerializedName("player")
    @Expose
    private PlayerInformationData player;

    @SerializedName("leftPlayer")
    @Expose
    private PlayerInformationData leftPlayer;

    @SerializedName("rightPlayer")
    @Expose
    private PlayerInformationData rightPlayer;

    @SerializedName("linkedPlayer")
    @Expose
    private PlayerInformationData linkedPlayer;

    @SerializedName("hasPathways")
    @Expose
    private Boolean pathways;

    public Boolean hasPathways() {
        return pathways;
    }
}

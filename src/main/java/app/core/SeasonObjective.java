package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates the getters, and equals/hashCode over all five fields.
 */
@Getter
@EqualsAndHashCode
public class SeasonObjective {

    String title;
    int xp;
    String description;
    int currentStatus;
    int statusTotal;

    // The objectives season as a feed story shows it.
    @JsonName("id")
    @ApiField
    String id;

    @JsonName("name")
    @ApiField
    String name;

    @JsonName("subtitle")
    @ApiField
    String subtitle;

    @JsonName("players")
    @ApiField
    java.util.List<CardData2> players;

    // The season objective as the season objectives list shows it: its objectives, the count
    // that completes it, the time left, its reward, the "1" new flag and the requirement text.
    @JsonName("objectives")
    @ApiField
    java.util.List<Objective> objectives;

    @JsonName("target")
    @ApiField
    Integer target;

    @JsonName("remaining")
    @ApiField
    String remainingText;

    @JsonName("reward")
    @ApiField
    ObjectiveReward reward;

    @JsonName("new")
    @ApiField
    String newFlag;

    @JsonName("requirement")
    @ApiField
    String requirement;

    @JsonName("completed")
    @ApiField
    boolean completed;

    // What the user did with the row: starred it, opened its objectives.
    @Setter
    @EqualsAndHashCode.Exclude
    boolean favorite;

    @Setter
    @EqualsAndHashCode.Exclude
    boolean expanded;

    @Override
    public String toString() {
        return "SeasonObjectiveInnerOld(title=" + getTitle() + ", xp=" + getXp() + ", description=" + getDescription()
                + ", currentStatus=" + getCurrentStatus() + ", statusTotal=" + getStatusTotal() + ")";
    }

}

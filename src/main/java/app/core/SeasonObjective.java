package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;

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

    @Override
    public String toString() {
        return "SeasonObjectiveInnerOld(title=" + getTitle() + ", xp=" + getXp() + ", description=" + getDescription()
                + ", currentStatus=" + getCurrentStatus() + ", statusTotal=" + getStatusTotal() + ")";
    }

}

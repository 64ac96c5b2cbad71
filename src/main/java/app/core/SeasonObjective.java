package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
    @SerializedName("id")
    @Expose
    String id;

    @SerializedName("name")
    @Expose
    String name;

    @SerializedName("subtitle")
    @Expose
    String subtitle;

    @SerializedName("players")
    @Expose
    java.util.List<CardData2> players;

    // The season objective as the season objectives list shows it: its objectives, the count
    // that completes it, the time left, its reward, the "1" new flag and the requirement text.
    @SerializedName("objectives")
    @Expose
    java.util.List<Objective> objectives;

    @SerializedName("target")
    @Expose
    Integer target;

    @SerializedName("remaining")
    @Expose
    String remainingText;

    @SerializedName("reward")
    @Expose
    ObjectiveReward reward;

    @SerializedName("new")
    @Expose
    String newFlag;

    @SerializedName("requirement")
    @Expose
    String requirement;

    @SerializedName("completed")
    @Expose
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

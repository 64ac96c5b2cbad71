package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.Reward;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One objective of an objective group or season: its name and description, the group it belongs
 * to, how far the user got (progress) towards its target (multiplier), and its rewards.
 */
@Getter
public class ChallengeObjective {

    @SerializedName("objectiveId")
    @Expose
    private String objectiveId;

    @SerializedName("groupId")
    @Expose
    private String groupId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("multiplier")
    @Expose
    private Integer multiplier;

    @Setter
    @SerializedName("progress")
    @Expose
    private int progress;

    @SerializedName("rewards")
    @Expose
    private Rewards rewards;

    /**
     * The rewards of an objective and the text line shown for each.
     */
    @Getter
    public static class Rewards {

        @SerializedName("items")
        @Expose
        private List<Reward> items;

        @SerializedName("texts")
        @Expose
        private List<String> texts;
    }
}

package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.Reward;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

/**
 * An objective group (a milestone of the objectives screens): its title and description,
 * whether it is new, its objectives or SBC challenges, the reward for the whole group and the
 * rewards of its parts, and whether its row is expanded.
 */
@Getter
public class ChallengeGroup {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("newFlag")
    @Expose
    private String newFlag;

    @SerializedName("objectives")
    @Expose
    private List<ChallengeObjective> objectives;

    @SerializedName("challenges")
    @Expose
    private List<SbcChallenge> challenges;

    @SerializedName("reward")
    @Expose
    private GroupReward reward;

    @SerializedName("rewards")
    @Expose
    private List<Reward> rewards;

    @Setter
    private boolean expanded;

    /**
     * The reward for completing the whole group: a card and its text.
     */
    @Getter
    public static class GroupReward {

        @SerializedName("card")
        @Expose
        private Reward card;

        @SerializedName("text")
        @Expose
        private String text;
    }
}

package app.core;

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

    @JsonName("title")
    @ApiField
    private String title;

    @JsonName("description")
    @ApiField
    private String description;

    @JsonName("newFlag")
    @ApiField
    private String newFlag;

    @JsonName("objectives")
    @ApiField
    private List<ChallengeObjective> objectives;

    @JsonName("challenges")
    @ApiField
    private List<SbcChallenge> challenges;

    @JsonName("reward")
    @ApiField
    private GroupReward reward;

    @JsonName("rewards")
    @ApiField
    private List<Reward> rewards;

    @Setter
    private boolean expanded;

    /**
     * The reward for completing the whole group: a card and its text.
     */
    @Getter
    public static class GroupReward {

        @JsonName("card")
        @ApiField
        private Reward card;

        @JsonName("text")
        @ApiField
        private String text;
    }
}

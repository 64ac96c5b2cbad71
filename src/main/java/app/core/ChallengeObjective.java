package app.core;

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

    @JsonName("objectiveId")
    @ApiField
    private String objectiveId;

    @JsonName("groupId")
    @ApiField
    private String groupId;

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("description")
    @ApiField
    private String description;

    @JsonName("multiplier")
    @ApiField
    private Integer multiplier;

    @Setter
    @JsonName("progress")
    @ApiField
    private int progress;

    @JsonName("rewards")
    @ApiField
    private Rewards rewards;

    /**
     * The rewards of an objective and the text line shown for each.
     */
    @Getter
    public static class Rewards {

        @JsonName("items")
        @ApiField
        private List<Reward> items;

        @JsonName("texts")
        @ApiField
        private List<String> texts;
    }
}

package app.core;

import java.util.List;

import core.Reward;
import lombok.Getter;
import lombok.Setter;

/**
 * The rewards of an SBC or objective challenge: the rewards one by one (items) with a text line
 * for each (texts), their descriptions, whether they come as a bundle, the player reward and the
 * title.
 */
@Getter
@Setter
public class RewardsInfo {

    @JsonName("items")
    @ApiField
    private List<Reward> items;

    @JsonName("description")
    @ApiField
    private String description;

    @JsonName("enabled")
    @ApiField
    private Boolean enabled;

    @JsonName("texts")
    @ApiField
    private List<String> texts;

    @JsonName("descriptions")
    @ApiField
    private List<String> descriptions;

    @JsonName("bundle")
    @ApiField
    private Boolean bundle;

    @JsonName("player")
    @ApiField
    private Reward player;

    @JsonName("title")
    @ApiField
    private String title;

    /**
     * The rewards of an objective one by one; a player reward carries its card.
     */
    @JsonName("entries")
    @ApiField
    private List<PlayerReward> entries;

    public Boolean isBundle() {
        return bundle;
    }

    /** The rewards one by one, as the home objectives show them. */
    public List<Reward> getRewardItems() {
        return items;
    }

    /** The text line of each reward, as the home objectives show them. */
    public List<String> getRewardTexts() {
        return texts;
    }
}

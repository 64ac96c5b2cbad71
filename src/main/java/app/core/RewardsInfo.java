package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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

    @SerializedName("items")
    @Expose
    private List<Reward> items;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("enabled")
    @Expose
    private Boolean enabled;

    @SerializedName("texts")
    @Expose
    private List<String> texts;

    @SerializedName("descriptions")
    @Expose
    private List<String> descriptions;

    @SerializedName("bundle")
    @Expose
    private Boolean bundle;

    @SerializedName("player")
    @Expose
    private Reward player;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * The rewards of an objective one by one; a player reward carries its card.
     */
    @SerializedName("entries")
    @Expose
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

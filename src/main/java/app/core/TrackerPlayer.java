package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A player of the evolution tracker: the card before and after its upgrade (base and upgrade
 * source), the requirements it met, the achievements earned on the way and the revision it came
 * with.
 */
@Getter
@Setter
public class TrackerPlayer {

    @SerializedName("playerId")
    private String playerId;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("versionName")
    private String versionName;
    @SerializedName("baseSource")
    private PlayerDto baseSource;
    @SerializedName("upgradeSource")
    private PlayerDto upgradeSource;
    @SerializedName("basePlayer")
    private PlayerDto basePlayer;
    @SerializedName("upgradedPlayer")
    private PlayerDto upgradedPlayer;
    @SerializedName("revisionName")
    private String revisionName;
    @SerializedName("revisionInfo")
    private String revisionInfo;
    @SerializedName("requirements")
    private List<UpgradeRequirement> requirements;
    @SerializedName("achievements")
    private List<AchievementToken> achievements;

    /**
     * The id to open the player page with.
     */
    public String getPlayerPageId() {
        return playerId != null ? playerId : id;
    }
}

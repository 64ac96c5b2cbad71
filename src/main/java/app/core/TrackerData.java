package app.core;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A tracked player's upgrade requirements and the fixtures of its club, with the card it started
 * from and the achievements its upgrades were earned by.
 */
@Getter
@Setter
public class TrackerData {

    @SerializedName("requirements")
    private List<UpgradeRequirement> requirements;
    @SerializedName("fixtures")
    private List<TrackerFixture> fixtures;
    @SerializedName("baseCard")
    private CardData2 baseCard;
    @SerializedName("achievements")
    private List<String> achievements;
}

package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One fixture of a tracked player's club: the match, its date, the upgrades it counts towards
 * and the win, draw and lose odds before it is played.
 */
@Getter
@Setter
public class TrackerFixture extends MatchResult {

    @SerializedName("date")
    private String date;
    @SerializedName("upgrades")
    private List<UpgradeItem> status;
    @SerializedName("winOdds")
    private String goals;
    @SerializedName("drawOdds")
    private String assists;
    @SerializedName("loseOdds")
    private String rating;

    public Boolean getPlayed() {
        return isCompleted();
    }
}

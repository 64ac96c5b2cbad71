package core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A Squad Battles reward tier: its rank, how it is reached (LB_PERCENTAGE_TYPE: a share of the
 * leaderboard, from rangeStart to rangeEnd percent, with the points that takes), its rewards and
 * how many of each pack (comma-separated, in the packs' order).
 */
@Getter
public class SquadBattlesRewardTier {

    @SerializedName("rank")
    private SquadBattlesRank rank;
    @SerializedName("type")
    private String type;
    @SerializedName("range_start")
    private int rangeStart;
    @SerializedName("range_end")
    private int rangeEnd;
    @SerializedName("points")
    private String points;
    @SerializedName("rewards")
    private SquadBattlesRewards rewards;
    @SerializedName("quantities")
    private String quantities;
}

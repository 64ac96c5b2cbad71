package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The user's swap deals: the deals, the rewards (players and packs) and how many are completed.
 */
@Getter
@Setter
public class ObjectiveSwapResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("completed")
    @Expose
    private Integer completed;

    @SerializedName("all")
    @Expose
    private Integer all;

    @SerializedName("players")
    @Expose
    private List<SwapPlayer> players;

    @SerializedName("reward_players")
    @Expose
    private List<SwapRewardsPlayer> rewardPlayers;

    @SerializedName("reward_packs")
    @Expose
    private List<SwapPack> rewardPacks;
}

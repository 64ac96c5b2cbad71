package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * One challenge the SBC analyser found the user's club can complete: the challenge and its set
 * (names and image ids), its rewards, whether the rewards are untradeable (1) or not (0), the
 * cheapest price, and the squads that complete it as comma-separated lists (names, ids and the
 * prices on each platform).
 */
@Getter
public class AnalyzedItem {

    @SerializedName("setId")
    @Expose
    private String setId;

    @SerializedName("setName")
    @Expose
    private String setName;

    @SerializedName("setImageId")
    @Expose
    private String setImageId;

    @SerializedName("challengeId")
    @Expose
    private String challengeId;

    @SerializedName("challengeName")
    @Expose
    private String challengeName;

    @SerializedName("challengeImageId")
    @Expose
    private String challengeImageId;

    @SerializedName("rewards")
    @Expose
    private Rewards rewards;

    @SerializedName("untradeable")
    @Expose
    private int untradeable;

    @SerializedName("cheapestPrice")
    @Expose
    private String cheapestPrice;

    @SerializedName("squadNames")
    @Expose
    private String squadNames;

    @SerializedName("squadIds")
    @Expose
    private String squadIds;

    @SerializedName("prices")
    @Expose
    private String prices;

    @SerializedName("pricesAh")
    @Expose
    private String pricesAh;

    @SerializedName("pricesPc")
    @Expose
    private String pricesPc;

    public String getName() {
        return challengeName;
    }

    /**
     * The rewards of the challenge; reward is the one shown on the row.
     */
    @Getter
    public static class Rewards {

        @SerializedName("reward")
        @Expose
        private SbcReward reward;
    }
}

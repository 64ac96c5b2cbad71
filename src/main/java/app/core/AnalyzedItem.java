package app.core;

import lombok.Getter;

/**
 * One challenge the SBC analyser found the user's club can complete: the challenge and its set
 * (names and image ids), its rewards, whether the rewards are untradeable (1) or not (0), the
 * cheapest price, and the squads that complete it as comma-separated lists (names, ids and the
 * prices on each platform).
 */
@Getter
public class AnalyzedItem {

    @JsonName("setId")
    @ApiField
    private String setId;

    @JsonName("setName")
    @ApiField
    private String setName;

    @JsonName("setImageId")
    @ApiField
    private String setImageId;

    @JsonName("challengeId")
    @ApiField
    private String challengeId;

    @JsonName("challengeName")
    @ApiField
    private String challengeName;

    @JsonName("challengeImageId")
    @ApiField
    private String challengeImageId;

    @JsonName("rewards")
    @ApiField
    private Rewards rewards;

    @JsonName("untradeable")
    @ApiField
    private int untradeable;

    @JsonName("cheapestPrice")
    @ApiField
    private String cheapestPrice;

    @JsonName("squadNames")
    @ApiField
    private String squadNames;

    @JsonName("squadIds")
    @ApiField
    private String squadIds;

    @JsonName("prices")
    @ApiField
    private String prices;

    @JsonName("pricesAh")
    @ApiField
    private String pricesAh;

    @JsonName("pricesPc")
    @ApiField
    private String pricesPc;

    public String getName() {
        return challengeName;
    }

    /**
     * The rewards of the challenge; reward is the one shown on the row.
     */
    @Getter
    public static class Rewards {

        @JsonName("reward")
        @ApiField
        private SbcReward reward;
    }
}

package app.core;

/**
 * The reward type picked in the import analyzer's filters, sent under "reward".
 */
public class RewardFilterParam extends FilterParam {
    private String rewardType;

    public RewardFilterParam(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getRewardType() {
        return rewardType;
    }

    @Override
    public String getKey() {
        return "reward";
    }

    @Override
    public String getLeagueId() {
        return rewardType;
    }

    @Override
    public String getLeagueName() {
        return rewardType;
    }
}

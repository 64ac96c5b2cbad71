package app.core;

/**
 * The coins picked in the import analyzer's filters, sent under "coins" by its id.
 */
public class CoinsFilterParam extends FilterParam {
    private SbcCoinsFilter coins;

    public CoinsFilterParam(SbcCoinsFilter coins) {
        this.coins = coins;
    }

    public SbcCoinsFilter getCoins() {
        return coins;
    }

    @Override
    public String getKey() {
        return "coins";
    }

    @Override
    public String getLeagueId() {
        return coins == null ? null : coins.getId();
    }

    @Override
    public String getLeagueName() {
        return coins == null ? null : coins.getName();
    }
}

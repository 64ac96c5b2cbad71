package app.core;

/**
 * The filter on the minimum number of leagues in a community squad, sent as the number.
 */
public class LeaguesCountFilter extends FilterParam {

    private final int count;

    public LeaguesCountFilter(int count) {
        this.count = count;
    }

    public String getValue() {
        return String.valueOf(count);
    }

    @Override
    public String getKey() {
        return "leagues";
    }

    @Override
    public String getLeagueId() {
        return getValue();
    }

    @Override
    public String getLeagueName() {
        return getValue();
    }
}

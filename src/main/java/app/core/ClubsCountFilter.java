package app.core;

/**
 * The filter on the minimum number of clubs in a community squad, sent as the number.
 */
public class ClubsCountFilter extends FilterParam {

    private final int count;

    public ClubsCountFilter(int count) {
        this.count = count;
    }

    public String getValue() {
        return String.valueOf(count);
    }

    @Override
    public String getKey() {
        return "clubs";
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

package app.core;

/**
 * The sort order picked in a list, e.g. "Name Z-A".
 */
public class SortFilter extends FilterParam {

    private final String value;

    public SortFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "sort";
    }

    @Override
    public String getLeagueId() {
        return value;
    }

    @Override
    public String getLeagueName() {
        return value;
    }

    public String getValue() {
        return value;
    }
}

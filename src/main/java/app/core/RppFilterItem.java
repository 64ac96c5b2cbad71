package app.core;

/**
 * Players with at least this RPP at a position.
 */
public class RppFilterItem extends FilterParam {

    private final String position;
    private final String range;

    public RppFilterItem(String position, String range) {
        this.position = position;
        this.range = range;
    }

    @Override
    public String getKey() {
        return "rpp";
    }

    @Override
    public String getLeagueId() {
        return position + ":" + range;
    }

    @Override
    public String getLeagueName() {
        return position + " " + range;
    }

    public String getPosition() {
        return position;
    }

    public String getRange() {
        return range;
    }

    /**
     * The first of the pair shown by the RPP selector: the position.
     */
    public String getFirstValue() {
        return position;
    }

    /**
     * The second of the pair shown by the RPP selector: the range.
     */
    public String getSecondValue() {
        return range;
    }
}

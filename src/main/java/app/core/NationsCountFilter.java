/*
 * Filter parameter under the key "nations" that holds a count of nations.
 */
package app.core;

/**
 * Squads with this many nations.
 */
public class NationsCountFilter extends FilterParam {

    private final int count;

    public NationsCountFilter(int count) {
        this.count = count;
    }

    @Override
    public String getKey() {
        return "nations";
    }

    /**
     * Id, name and getValue all give the count as decimal text, so 3 becomes "3".
     */
    @Override
    public String getLeagueId() {
        return String.valueOf(count);
    }

    @Override
    public String getLeagueName() {
        return String.valueOf(count);
    }

    public String getValue() {
        return String.valueOf(count);
    }
}

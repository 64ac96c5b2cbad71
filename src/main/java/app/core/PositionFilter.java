/*
 * Filter for one position: its key is "position", and getLeagueId, getLeagueName and getPosition
 * all return the position string given at construction.
 */
package app.core;

/**
 * Players who play a position.
 */
public class PositionFilter extends FilterParam {

    private final String position;

    public PositionFilter(String position) {
        this.position = position;
    }

    @Override
    public String getKey() {
        return "position";
    }

    @Override
    public String getLeagueId() {
        return position;
    }

    @Override
    public String getLeagueName() {
        return position;
    }

    public String getPosition() {
        return position;
    }
}

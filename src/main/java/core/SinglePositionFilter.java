/*
 * Sends the position under the key "single_position". Both the id and the display name that
 * FilterParam reads are the same position string, so "ST" is sent and shown as "ST".
 */
package core;

import app.core.FilterParam;

/**
 * Players whose main position is this one.
 */
public class SinglePositionFilter extends FilterParam {

    private final String position;

    public SinglePositionFilter(String position) {
        this.position = position;
    }

    @Override
    public String getKey() {
        return "single_position";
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

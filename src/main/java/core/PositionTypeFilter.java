/*
 * Filter keyed "position_type" whose id, label and value are all the same type string passed in.
 */
package core;

import app.core.FilterParam;

/**
 * Players of a position group (defenders, midfielders, ...).
 */
public class PositionTypeFilter extends FilterParam {

    private final String type;

    /**
     * A null type gives a null id, label and value.
     */
    public PositionTypeFilter(String type) {
        this.type = type;
    }

    @Override
    public String getKey() {
        return "position_type";
    }

    @Override
    public String getLeagueId() {
        return type;
    }

    @Override
    public String getLeagueName() {
        return type;
    }

    public String getValue() {
        return type;
    }
}

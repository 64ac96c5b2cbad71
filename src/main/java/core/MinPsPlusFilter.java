/*
 * Filter parameter for a minimum count of PlayStyles+, keyed min_ps_plus, carrying the minimum in
 * the league id slot.
 */
package core;

import app.core.FilterParam;

/**
 * At least this many PlayStyles+.
 */
public class MinPsPlusFilter extends FilterParam {

    private final String minValue;

    public MinPsPlusFilter(String minValue) {
        this.minValue = minValue;
    }

    @Override
    public String getKey() {
        return "min_ps_plus";
    }

    @Override
    public String getLeagueId() {
        return minValue;
    }

    /**
     * The label prefixes a plus, so "3" is shown as "+3".
     */
    @Override
    public String getLeagueName() {
        return "+" + minValue;
    }

    public String getValue() {
        return minValue;
    }
}

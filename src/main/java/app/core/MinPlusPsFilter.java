/*
 * A filter parameter with key min_plus_ps whose id and value are the minValue string, shown with a
 * leading plus sign.
 */
package app.core;

/**
 * At least this many PlayStyles+.
 */
public class MinPlusPsFilter extends FilterParam {

    private final String minValue;

    public MinPlusPsFilter(String minValue) {
        this.minValue = minValue;
    }

    @Override
    public String getKey() {
        return "min_plus_ps";
    }

    @Override
    public String getLeagueId() {
        return minValue;
    }

    @Override
    public String getLeagueName() {
        // For example, minValue "3" is shown as "+3".
        return "+" + minValue;
    }

    public String getValue() {
        return minValue;
    }
}

/*
 * A filter parameter for the attacking work rate: its key is att_workrate, its id is the value
 * itself, and its label puts "Att. WR: " before the value.
 */
package app.core;



/**
 * Players with this attacking work rate.
 */
public class AttWorkRateFilterItem extends FilterParam {

    private final String value;

    public AttWorkRateFilterItem(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getKey() {
        return "att_workrate";
    }

    @Override
    public String getLeagueId() {
        // String.valueOf turns a null value into the text "null".
        return String.valueOf(value);
    }

    @Override
    public String getLeagueName() {
        return "Att. WR: " + value;
    }
}

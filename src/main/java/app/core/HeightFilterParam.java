/*
 * Turns a minimum and maximum height into a filter parameter under the key "height".
 */
package app.core;

import lombok.Getter;

/**
 * The height filter: a range in centimetres, sent as "min-max".
 */
@Getter
public class HeightFilterParam extends FilterParam {

    private final int min;
    private final int max;

    public HeightFilterParam(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public String getKey() {
        return "height";
    }

    @Override
    public String getLeagueId() {
        // The value sent for the filter: min 170 and max 190 give "170-190".
        return min + "-" + max;
    }

    @Override
    public String getLeagueName() {
        // The label shown to the user, e.g. "170 - 190 cm".
        return min + " - " + max + " cm";
    }
}

/*
 * Filter on a weight range in grams, sent under the key "weight" as "min-max" and labelled in
 * whole kilograms.
 */
package app.core;

/**
 * Players whose weight in grams lies in the range.
 */
public class WeightFilterParam extends FilterParam {

    private final int minWeight;
    private final int maxWeight;

    public WeightFilterParam(int minWeight, int maxWeight) {
        this.minWeight = minWeight;
        this.maxWeight = maxWeight;
    }

    @Override
    public String getKey() {
        return "weight";
    }

    @Override
    public String getLeagueId() {
        return minWeight + "-" + maxWeight;
    }

    @Override
    public String getLeagueName() {
        // Integer division truncates, so 72500 to 80999 grams gives "72-80 kg".
        return (minWeight / 1000) + "-" + (maxWeight / 1000) + " kg";
    }

    public int getMinWeight() {
        return minWeight;
    }

    public int getMaxWeight() {
        return maxWeight;
    }

    /**
     * getMin and getMax return the same values as getMinWeight and getMaxWeight.
     */
    public int getMin() {
        return minWeight;
    }

    public int getMax() {
        return maxWeight;
    }
}

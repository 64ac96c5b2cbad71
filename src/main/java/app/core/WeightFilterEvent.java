package app.core;

/**
 * A weight range picked in the height and weight row of the filters list.
 */
public class WeightFilterEvent extends WeightFilterParam {

    public WeightFilterEvent(int from, int to) {
        super(from, to);
    }
}

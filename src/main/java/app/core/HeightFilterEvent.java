package app.core;

/**
 * A height range picked in the height and weight row of the filters list.
 */
public class HeightFilterEvent extends HeightFilterParam {

    public HeightFilterEvent(int from, int to) {
        super(from, to);
    }
}

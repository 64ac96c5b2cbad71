package app.core;

import java.util.Comparator;

/**
 * Orders market players by their price change, biggest fall first (the reverse of ScoreComparator).
 */
public class AgeComparator implements Comparator<ImageSource2> {
    private final ScoreComparator byScore = new ScoreComparator();

    @Override
    public int compare(ImageSource2 o1, ImageSource2 o2) {
        return byScore.compare(o2, o1);
    }
}

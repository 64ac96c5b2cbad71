/*
 * Orders items by ascending score: the lower score sorts first, and equal scores compare as 0.
 */
package app.core;

import java.util.Comparator;

public class ScoreComparator2 implements Comparator<ScoredItem> {
    @Override
    public int compare(ScoredItem left, ScoredItem right) {
        if (right.getScore() < left.getScore()) {
            return 1;
        } else if (right.getScore() > left.getScore()) {
            return -1;
        } else {
            return 0;
        }
    }
}

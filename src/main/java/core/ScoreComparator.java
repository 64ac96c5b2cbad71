package core;

import java.util.Comparator;

/**
 * Orders SBC rating selections from the highest rating down.
 */
public class ScoreComparator implements Comparator<SbcRatingSelection> {

    @Override
    public int compare(SbcRatingSelection first, SbcRatingSelection second) {
        return Integer.compare(second.getRating(), first.getRating());
    }
}

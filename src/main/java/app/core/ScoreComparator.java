package app.core;

import java.util.Comparator;

/**
 * Sorts higher parsed scores first.
 */
public class ScoreComparator implements Comparator<ImageSource2> {
    @Override
    public int compare(ImageSource2 o1, ImageSource2 o2) {
        // Returns -1 whichever side is null or has a null score, so swapping the arguments gives
        // the same result.
        if (o1 == null || o1.getScore() == null || o2 == null || o2.getScore() == null) {
            return -1;
        }

        float score1 = ViewUtils3.parseFloat(o1.getScore());
        float score2 = ViewUtils3.parseFloat(o2.getScore());

        if (score1 < score2) {
            return 1;
        } else if (score1 > score2) {
            return -1;
        }
        return 0;
    }
}

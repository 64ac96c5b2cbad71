package app.core;

import java.util.Comparator;

/**
 * Sorts higher parsed scores first.
 */
public class ScoreComparator implements Comparator<ImageSource2> {
    @Override
    public int compare(ImageSource2 o1, ImageSource2 o2) {
        // Items that are null or have a null score sort after all others and are equal to each
        // other.
        boolean missing1 = o1 == null || o1.getScore() == null;
        boolean missing2 = o2 == null || o2.getScore() == null;
        if (missing1 || missing2) {
            return missing1 == missing2 ? 0 : (missing1 ? 1 : -1);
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

/*
 * Sorts players by numeric rating, highest first. When o1's value is lower, compare returns 1, so
 * o1 goes after o2; equal values return 0.
 */
package app.core;

import java.util.Comparator;

public class RatingComparator implements Comparator<ScannedPlayer> {
    @Override
    public int compare(ScannedPlayer o1, ScannedPlayer o2) {
        if(TextUtils2.numericValue(o1.getRatingValue())< TextUtils2.numericValue(o2.getRatingValue()))
            return 1;
        else if(TextUtils2.numericValue(o1.getRatingValue())> TextUtils2.numericValue(o2.getRatingValue()))
            return -1;
        else
            return 0;
    }
}

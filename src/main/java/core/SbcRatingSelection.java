/*
 * A rating paired with a count; ScoreComparator sorts these by rating, highest first.
 */
package core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SbcRatingSelection {

    private int rating;
    private int count;

    public SbcRatingSelection(int rating, int count) {
        this.rating = rating;
        this.count = count;
    }
}

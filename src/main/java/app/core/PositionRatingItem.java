/*
 * List row wrapping one PositionRating; getRpp and the Lombok getter return the same object, and
 * getCount gives a layout id, not a count.
 */
package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PositionRatingItem implements Countable {

    private PositionRating rating;

    public PositionRatingItem(PositionRating rating) {
        this.rating = rating;
    }

    /**
     * The row the compare screen's rpp list shows.
     */
    public PositionRating getRpp() {
        return rating;
    }

    @Override
    public int getCount() {
        return R.layout.item_compare_rpp;
    }
}

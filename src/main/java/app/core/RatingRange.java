package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A rating band of the rating filter (e.g. 40-64), or a single rating when min equals max.
 */
@Getter
@Setter
public class RatingRange implements Countable {

    private int min;
    private int max;
    private boolean selected;
    private int[] values;

    public RatingRange(int min, int max, boolean selected) {
        this.min = min;
        this.max = max;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return R.layout.item_filter_rating;
    }

    /**
     * The ratings of the range, from min to max unless set otherwise.
     */
    public int[] getValues() {
        if (values == null && max >= min) {
            int[] all = new int[max - min + 1];
            for (int i = 0; i < all.length; i++) {
                all[i] = min + i;
            }
            return all;
        }
        return values;
    }
}

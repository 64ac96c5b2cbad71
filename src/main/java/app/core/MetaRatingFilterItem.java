/*
 * Mutable list item holding a minimum and a maximum PlayerRole bound for a meta-rating filter;
 * getCount returns the layout resource item_filter_meta_rating_2_items rather than a count.
 */
package app.core;

import com.renvevan.R;

public class MetaRatingFilterItem implements Countable {
    private PlayerRole minRating;
    private PlayerRole maxRating;

    /**
     * Leaves both bounds null until the setters run.
     */
    public MetaRatingFilterItem() {
    }

    public MetaRatingFilterItem(PlayerRole minRating, PlayerRole maxRating) {
        this.minRating = minRating;
        this.maxRating = maxRating;
    }

    @Override
    public int getCount() {
        return R.layout.item_filter_meta_rating_2_items;
    }

    public PlayerRole getMinRating() {
        return minRating;
    }

    public PlayerRole getMaxRating() {
        return maxRating;
    }

    public void setMinRating(PlayerRole minRating) {
        this.minRating = minRating;
    }

    public void setMaxRating(PlayerRole maxRating) {
        this.maxRating = maxRating;
    }
}

package app.core;

import com.renvevan.R;

/**
 * A review row (layout item_review) of the reviews screen and the player's reviews tab.
 */
public class ReviewItem implements Countable, Filter<Object> {

    private final PlayerReview review;

    public ReviewItem(PlayerReview review) {
        this.review = review;
    }

    @Override
    public PlayerReview getReview() {
        return review;
    }

    /** A review row draws no loaded image itself. */
    @Override
    public boolean accepts(Object resource, FilterContext context) {
        return false;
    }

    @Override
    public int getCount() {
        return R.layout.item_review;
    }
}

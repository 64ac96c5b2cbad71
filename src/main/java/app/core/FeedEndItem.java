package app.core;

import com.renvevan.R;

/**
 * Marks the end of the feed (no older stories); it shows as an empty row.
 */
public class FeedEndItem implements Countable {

    @Override
    public int getCount() {
        return R.layout.item_feed_empty;
    }
}

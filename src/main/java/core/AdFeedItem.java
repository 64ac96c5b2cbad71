package core;

import com.renvevan.R;

import app.core.Countable;

/**
 * A native ad row of the feed.
 */
public class AdFeedItem implements Countable {

    @Override
    public int getCount() {
        return R.layout.item_feed_ad;
    }
}

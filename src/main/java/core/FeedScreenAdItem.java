package core;

import app.core.ListItem;
import com.renvevan.R;
import lombok.Getter;
import lombok.Setter;

/**
 * The ad row of the feed; it shows an ad while ads are enabled for it.
 */
@Getter
@Setter
public class FeedScreenAdItem implements ListItem {

    private boolean adEnabled;

    public boolean shouldShowAds() {
        return adEnabled;
    }

    @Override
    public int getCount() {
        return R.layout.item_feed_screen_ads;
    }
}

package x;

import app.core.ListItem;
import com.renvevan.R;
import lombok.Getter;
import lombok.Setter;

/**
 * An ad row of the feed; flagged while it shows an ad.
 */
@Getter
@Setter
public class FlaggedItem implements ListItem {

    private boolean flagged;

    @Override
    public int getCount() {
        return R.layout.item_feed_screen_ads;
    }
}
